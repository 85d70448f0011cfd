// Stand-in for React Native's ReactApplicationContext: no JavaScript runs, so JS modules only log their calls.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.Arrays;

public class ReactApplicationContext extends ContextWrapper {
    private Activity currentActivity;

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Only stores the activity; React Native's context also notifies its lifecycle listeners here.
     */
    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public void startActivityForResult(Intent intent, int code, Bundle bundle) {
        currentActivity.startActivityForResult(intent, code, bundle);
    }

    public <T> T getJSModule(Class<T> module) {
        return module.cast(Proxy.newProxyInstance(module.getClassLoader(), new Class<?>[]{module},
                (proxy, method, args) -> {
                    Log.i("ReactNative", "to JavaScript: " + module.getSimpleName() + "."
                            + method.getName() + Arrays.toString(args));
                    return null;
                }));
    }
}
