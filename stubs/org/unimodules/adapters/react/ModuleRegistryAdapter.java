// Stand-in for Expo unimodules' ModuleRegistryAdapter: Expo modules need JavaScript, so it adds no module.
package org.unimodules.adapters.react;

import android.util.Log;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class ModuleRegistryAdapter implements ReactPackage {
    private final ReactModuleRegistryProvider provider;

    public ModuleRegistryAdapter(ReactModuleRegistryProvider provider) {
        this.provider = provider;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Only logs how many packages there are, unlike the Expo adapter, which builds native
        // modules from them.
        Log.i("ModuleRegistryAdapter", provider.packages.size() + " Expo packages");
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
