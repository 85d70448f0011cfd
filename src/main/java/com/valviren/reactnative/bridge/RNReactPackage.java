/*
 * Creates the single BridgeManager module and also stores it in a public field, which other code
 * reads to reach the live bridge. Each createNativeModules call replaces the field, so it holds
 * the module of the latest context. It is null until the first call.
 */
package com.valviren.reactnative.bridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Registers the BridgeManager module and keeps it, so native code (MyRNActive) can send messages
 * to JavaScript through it.
 */
public class RNReactPackage implements ReactPackage {
    public RNBridgeManager rnBridgeManager;

    @Override
    @Nonnull
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        rnBridgeManager = new RNBridgeManager(reactContext);
        modules.add(rnBridgeManager);
        return modules;
    }

    @Nonnull
    @Override
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
