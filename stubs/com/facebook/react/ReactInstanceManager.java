// Stand-in for React Native's ReactInstanceManager: creates the native modules; no JavaScript runs.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final Context context;
    private final List<ReactPackage> packages;
    private ReactApplicationContext reactContext;

    ReactInstanceManager(Context context, List<ReactPackage> packages, String bundle, String mainModule) {
        this.context = context;
        this.packages = packages;
        Log.i("ReactNative", "bundle " + bundle + ", main module " + mainModule);
    }

    /**
     * React Native builds this context in the background and loads JavaScript; this stub builds it
     * at once and only creates and logs modules.
     */
    ReactApplicationContext createReactContextIfNeeded() {
        if (reactContext == null) {
            reactContext = new ReactApplicationContext(context);
            List<String> names = new ArrayList<>();
            for (ReactPackage reactPackage : packages) {
                for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                    names.add(module.getName());
                }
            }
            Log.i("ReactNative", "native modules " + names);
        }
        return reactContext;
    }

    public void onHostResume(Activity activity) {
        createReactContextIfNeeded().onHostResume(activity);
    }
}
