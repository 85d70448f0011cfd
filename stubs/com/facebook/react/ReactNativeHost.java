// Stand-in for React Native's ReactNativeHost: builds one instance manager from the app's settings.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
    private final Application application;
    private ReactInstanceManager reactInstanceManager;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) {
            String bundle = getJSBundleFile();
            reactInstanceManager = new ReactInstanceManager(application, getPackages(),
                    bundle != null ? bundle : "assets://" + getBundleAssetName(), getJSMainModuleName());
        }
        return reactInstanceManager;
    }

    protected abstract List<ReactPackage> getPackages();

    protected String getJSBundleFile() {
        return null;
    }

    protected String getBundleAssetName() {
        return "index.android.bundle";
    }

    protected String getJSMainModuleName() {
        return "index.android";
    }

    /**
     * Never read by this stub; React Native's host passes it to the instance manager it builds.
     */
    public abstract boolean getUseDeveloperSupport();
}
