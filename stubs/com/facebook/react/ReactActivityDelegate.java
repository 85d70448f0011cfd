// Stand-in for React Native's ReactActivityDelegate: shows the root view and starts the component in it.
package com.facebook.react;

import android.app.Activity;

public class ReactActivityDelegate {
    private final Activity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(activity);
    }

    private ReactInstanceManager getReactInstanceManager() {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    /**
     * Takes no saved state and passes no launch options; React Native's delegate onCreate receives
     * the saved Bundle.
     */
    void onCreate() {
        ReactRootView rootView = createRootView();
        rootView.startReactApplication(getReactInstanceManager(), mainComponentName);
        activity.setContentView(rootView);
    }

    void onResume() {
        getReactInstanceManager().onHostResume(activity);
    }
}
