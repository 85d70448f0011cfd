/*
 * Exposes native Android helpers to React Native JavaScript under the name BridgeManager. They
 * cover app version and installed-package checks, opening a store page, the contact picker, the
 * cache path, and resolving a content URI to a file path. Three methods answer through a
 * JavaScript callback, getRealPathFromUri123 returns its result synchronously, and sendMessage
 * pushes events from native code to JavaScript. Two static helpers split file names out of paths
 * without Android APIs.
 */
package com.valviren.reactnative.bridge;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.IllegalViewOperationException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RNBridgeManager extends ReactContextBaseJavaModule {
    private ReactApplicationContext mContext;

    public RNBridgeManager(ReactApplicationContext context) {
        super(context);
        mContext = context;
    }

    @Override
    public String getName() {
        return "BridgeManager";
    }

    @ReactMethod
    public void getAppVersion(final Callback callback) {
        try {
            // getPackageInfo yields null when the lookup fails, and the callback then receives an
            // empty string.
            PackageInfo packageInfo = getPackageInfo();
            if (packageInfo != null) {
                callback.invoke(packageInfo.versionName);
            } else {
                callback.invoke("");
            }
        } catch (IllegalViewOperationException e) {
        }

    }

    /**
     * Looks up this app's own package with flags 0, so only basic fields such as versionName are
     * filled. Any exception is printed, and the return in finally hands back null.
     */
    private PackageInfo getPackageInfo() {
        PackageManager packageManager = getReactApplicationContext().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getReactApplicationContext().getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return packageInfo;
        }
    }

    @ReactMethod
    public void getApplicationMarket(String packageName, final Callback callback) {
        // The answer is the string "true" or "false", not a boolean.
        callback.invoke(isPackageInstalled(packageName));
    }

    /**
     * Collects every installed package name, then tests membership: with com.example.a installed,
     * a query for com.example.b returns "false". A null package list also gives "false".
     */
    private String isPackageInstalled(String packageName) {
        List<String> packageNames = new ArrayList<String>();//用于装储获取的包名
        PackageManager pManager = getReactApplicationContext().getPackageManager();
        //获取手机内所有应用
        List<PackageInfo> paklist = pManager.getInstalledPackages(0);

        if (paklist != null) {
            for (int i = 0; i < paklist.size(); i++) {
                String pakName = paklist.get(i).packageName;
                packageNames.add(pakName);
            }
        }

        if (packageNames.contains(packageName)) {
            return "true";
        }
        return "false";
    }

    @ReactMethod
    public void openMarket(String packageName) {
        // The store page is always for com.valviren. packageName only picks which store app opens
        // it, and with no matching app startActivity throws.
        Uri uri = Uri.parse("market://details?id=com.valviren");
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(uri);
        marketIntent.setPackage(packageName);
        // Starting an activity from an application context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getReactApplicationContext().startActivity(marketIntent);
    }


    @ReactMethod
    public void rnCallNative(String message) {
        final int RequestCode = 200;
        // Opens the system contact picker. The chosen contact comes back through activity-result
        // handling under request code 200.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        Bundle bundle = new Bundle();
        mContext.startActivityForResult(intent, RequestCode, bundle);
    }

    @ReactMethod
    public void getStrogePath(final Callback callback) {
        callback.invoke("file://" + getReactApplicationContext().getCacheDir().toString());
    }

    /**
     * Android向RN发送消息
     */
    public void sendMessage(String message) {
        Log.d("sendMsg", "已发送消息: 1");

        // Native code calls this method directly. JavaScript receives the text by listening for
        // the AndroidToRnMessage device event.
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("AndroidToRnMessage", message);
        Log.d("sendMsg", "已发送消息2: ");
    }

    /**
     * Runs synchronously on the JS thread and never throws. On failure the returned string holds
     * an error description instead of a path.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getRealPathFromUri123(String contentUri) {
        String path = "";
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(contentUri);
            cursor = getReactApplicationContext().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.getColumnCount() > 0) {
                cursor.moveToFirst();
                // getColumnIndexOrThrow throws when the provider lacks the DATA column; the catch
                // turns that into the "failed" message.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
                return path;
            } else {
                path = "getRealPathFromUri: invalid cursor=" + cursor + ", contentUri=" + contentUri;
            }


        } catch (Exception e) {
            path = "getRealPathFromUri failed: " + e + ", contentUri=" + contentUri;
        } finally {
            // Runs on every exit, including the early return above, so the cursor is always
            // closed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 获取带扩展名的文件名
     */
    public static String getFilenameWithExtension(final String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return "";
        }
        // Keeps the text after the last separator, so "/sdcard/pics/a.jpg" gives "a.jpg". With no
        // separator, lastIndexOf returns -1 and the whole string comes back.
        return filePath.substring(filePath.lastIndexOf(File.separator) + 1);
    }

    /**
     * 文件路径是否包含文件名和扩展名
     */
    public static boolean isFilePathWithExtension(final String filePath) {
        // True when the last path segment has a dot, as in "dir/file.txt" but not "dir/file". Null
        // or empty input gives false.
        return getFilenameWithExtension(filePath).contains(".");
    }

}
