// Stand-in for react-native-wechat's WeChatModule: the WeChat SDK is a sign-in service, so the intent is only logged.
package com.theweflex.react;

import android.content.Intent;
import android.util.Log;

public class WeChatModule {
    public static void handleIntent(Intent intent) {
        Log.i("WeChatModule", "handleIntent " + intent);
    }
}
