/*
 * Exposes one JavaScript-callable method, exit, under the name ExitAppModule; it logs the call and
 * finishes whichever activity is current, closing the visible screen instead of killing the
 * process.
 */
package com.valviren;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ExitAppModule  extends ReactContextBaseJavaModule{
    public ExitAppModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void exit(){
        Log.i("ExitAppModule", "Invoke react method exit!");
        this.getCurrentActivity().finish();
    }

    @Override
    public String getName() {
        return "ExitAppModule";
    }
}
