/*
 * Application entry that builds the React Native host. onCreate loads native libraries,
 * initialises expo-updates, then calls an empty Flipper hook. The host assembles the autolinked
 * packages plus the shared RNReactPackage, a unimodules registry adapter and the app's exit,
 * APK-download and reader packages, takes the JS bundle location from the updates controller, and
 * enables developer support only when BuildConfig.DEBUG is true.
 */
package com.valviren;

import android.app.Application;
import android.content.Context;

import com.valviren.generated.BasePackageList;
import com.valviren.reactnative.bridge.RNReactPackage;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;

import expo.modules.updates.UpdatesController;

import java.util.List;

import javax.annotation.Nullable;

import org.unimodules.adapters.react.ModuleRegistryAdapter;
import org.unimodules.adapters.react.ReactModuleRegistryProvider;

public class MainApplication extends Application implements ReactApplication {
    /**
     * Held statically so activities such as MyRNActive can reach its rnBridgeManager through
     * getReactPackage; the same instance is added to the host, so both sides see one bridge.
     */
    private static RNReactPackage reactPackage = new RNReactPackage();
    private final ReactModuleRegistryProvider mModuleRegistryProvider = new ReactModuleRegistryProvider(new BasePackageList().getPackageList());
    public static RNReactPackage getReactPackage() {
        return reactPackage;
    }
    private final ReactNativeHost mReactNativeHost =
            new ReactNativeHost(this) {
                @Override
                protected List<ReactPackage> getPackages() {
                    @SuppressWarnings("UnnecessaryLocalVariable")
                    List<ReactPackage> packages = new PackageList(this).getPackages();
                    // Recreates the shared package only if it was cleared; otherwise the instance
                    // created at class load is reused.
                    if (reactPackage == null) {
                        reactPackage = new RNReactPackage();
                    }
                    packages.add(reactPackage);
                    packages.add(new ModuleRegistryAdapter(mModuleRegistryProvider));
                    packages.add(new ExitAppPackage());
                    packages.add(new DownloadApkPackage());
                    packages.add(new ReaderUtilsPackage());
                    return packages;
                }

                @Nullable
                @Override
                protected String getJSBundleFile() {
                    // Bundle path and asset name both come from UpdatesController, so
                    // UpdatesController.initialize in onCreate must run before the host first asks
                    // for them.
                    return UpdatesController.getInstance().getLaunchAssetFile();
                }

                @Nullable
                @Override
                protected String getBundleAssetName() {
                    return UpdatesController.getInstance().getBundleAssetName();
                }

                @Override
                protected String getJSMainModuleName() {
                    return "index";
                }

                @Override
                public boolean getUseDeveloperSupport() {
                    return BuildConfig.DEBUG;
                }
            };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // SoLoader must be initialised before any React Native native library loads.
        SoLoader.init(this, /* native exopackage */ false);
        UpdatesController.initialize(this);
        initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
    }

    // Flipper is not set up in this build
    private static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
    }
}
