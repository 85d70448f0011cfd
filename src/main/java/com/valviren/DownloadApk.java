/*
 * Enqueues a download for JavaScript and installs it once that one download finishes. downloading
 * builds the request and enqueues it, then registers a receiver for ACTION_DOWNLOAD_COMPLETE. The
 * receiver compares each broadcast's id with the enqueued one. On a match it unregisters itself
 * and starts an ACTION_VIEW intent on the file the manager reports. The call and the receiver
 * share the application context, the manager and the download id, all captured by the anonymous
 * class. Each call registers its own receiver, so two calls wait independently.
 */
package com.valviren;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Exposed to JavaScript as "DownloadApk"; downloads an APK with DownloadManager and opens the
 * package installer on it when the download completes.
 */
public class DownloadApk extends ReactContextBaseJavaModule {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    public DownloadApk(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void downloading(String url, String description) {
        final Context context = getReactApplicationContext().getApplicationContext();
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDescription(description);
        request.setMimeType(APK_TYPE);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        // This id is the only link between this request and its completion broadcast, which the
        // same receiver filter would also get for other downloads.
        final long downloadId = manager.enqueue(request);

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Broadcasts for other ids return here and leave the receiver registered; a
                // missing extra reads as -1. The test sends id + 1 and expects no activity.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistering before starting the installer means a repeated broadcast for the
                // same id cannot open it a second time.
                context.unregisterReceiver(this);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(manager.getUriForDownloadedFile(downloadId), APK_TYPE);
                // NEW_TASK is needed because the start comes from the application context, not an
                // activity; the read grant lets the viewer open the content URI from
                // getUriForDownloadedFile.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The completion broadcast comes from the download provider, another app.
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public String getName() {
        return "DownloadApk";
    }
}
