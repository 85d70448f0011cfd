/*
 * Calls the native modules and helpers directly from Java against a MyRNActive set up before each
 * test. Robolectric shadows record installed packages, DownloadManager requests and started
 * activities. PathProvider, registered under the authority paths, builds its cursor from the URI
 * itself. That lets each case choose whether a _data column exists, what it holds, or whether
 * there is any column at all. The bridge and its context come from the package that
 * MainApplication keeps. Callbacks write into the one-slot answer array that the assertions read.
 */
package com.valviren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.facebook.react.bridge.ReactApplicationContext;
import com.valviren.reactnative.bridge.RNBridgeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NativeModulesTest {
    /** content://paths/COLUMN?value=V gives one row whose only column COLUMN holds V; content://paths/ has no column. */
    public static class PathProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String column = uri.getLastPathSegment();
            MatrixCursor cursor = new MatrixCursor(column == null ? new String[0] : new String[]{column});
            if (column != null) {
                // A URI without a value parameter gives a null cell.
                cursor.addRow(new Object[]{uri.getQueryParameter("value")});
            }
            return cursor;
        }

        /**
         * true reports a successful load; the other operations do nothing and return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private MyRNActive activity;
    private RNBridgeManager bridge;
    private ReactApplicationContext context;
    /**
     * One slot shared by all callbacks in a test; each call overwrites it, so each assert sees
     * only the latest answer.
     */
    private final String[] answer = new String[1];

    @Before
    public void startReactScreen() {
        Robolectric.setupContentProvider(PathProvider.class, "paths");
        activity = Robolectric.buildActivity(MyRNActive.class).setup().get();
        // Read only after setup, since the package fills this field when the stub root view
        // creates the React context.
        bridge = MainApplication.getReactPackage().rnBridgeManager;
        context = bridge.getReactApplicationContext();
    }

    @Test
    public void bridgeManagerAnswersJavaScript() {
        // The assert right after each call expects the callback to have run before the method
        // returned.
        bridge.getAppVersion(args -> answer[0] = (String) args[0]);
        assertEquals("5.7.0", answer[0]);
        // The app's own package counts as installed and gives the string true; an absent package
        // gives false.
        bridge.getApplicationMarket("com.valviren", args -> answer[0] = (String) args[0]);
        assertEquals("true", answer[0]);
        bridge.getApplicationMarket("com.example.absent", args -> answer[0] = (String) args[0]);
        assertEquals("false", answer[0]);
        bridge.getStrogePath(args -> answer[0] = (String) args[0]);
        assertEquals("file://" + app.getCacheDir(), answer[0]);
    }

    @Test
    public void bridgeManagerStartsStoreAndContactPicker() {
        bridge.openMarket("com.android.vending");
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.valviren", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // pick starts the contact picker through the current activity, for a result with request
        // code 200.
        bridge.rnCallNative("pick");
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
    }

    @Test
    public void contentUriGivesDataPathOrDiagnostic() {
        // Modules are made through their packages, as React Native would make them, and each
        // package yields its module as element 0.
        ReaderUtils readerUtils = (ReaderUtils) new ReaderUtilsPackage().createNativeModules(context).get(0);
        String withData = "content://paths/_data?value=/sdcard/a.pdf";
        assertEquals("/sdcard/a.pdf", readerUtils.getRealPathFromUri(withData));
        assertEquals("/sdcard/a.pdf", readerUtils.getRealPathFromUri123(withData));
        assertEquals("/sdcard/a.pdf", bridge.getRealPathFromUri123(withData));
        assertEquals("/sdcard/a.pdf", FileUtil.getFilePathFromContentUri(Uri.parse(withData), app.getContentResolver()));

        String noData = "content://paths/_id?value=7";
        // Without a _data column the ...123 variants return a diagnostic string instead of null; a
        // URI with no column at all makes the bridge report an invalid cursor.
        assertTrue(readerUtils.getRealPathFromUri123(noData).startsWith("getRealPathFromUri failed: "));
        assertTrue(bridge.getRealPathFromUri123(noData).startsWith("getRealPathFromUri failed: "));
        assertTrue(bridge.getRealPathFromUri123("content://paths/").startsWith("getRealPathFromUri: invalid cursor="));

        // The three URIs give no _data, no column, and an authority with no registered provider;
        // every plain variant returns null for each.
        for (String noPath : new String[]{noData, "content://paths/", "content://absent/x"}) {
            assertNull(readerUtils.getRealPathFromUri(noPath));
            assertNull(FileUtil.getFilePathFromContentUri(Uri.parse(noPath), app.getContentResolver()));
        }
    }

    @Test
    public void fileNameHelpers() {
        assertEquals("b.txt", ReaderUtils.getFilenameWithExtension("/a/b.txt"));
        assertTrue(ReaderUtils.isFilePathWithExtension("/a/b.txt"));
        assertEquals("b.txt", RNBridgeManager.getFilenameWithExtension("/a/b.txt"));
        assertTrue(RNBridgeManager.isFilePathWithExtension("/a/b.txt"));
        // The empty path gives an empty name and no extension; a path whose last part has no dot
        // gives no extension.
        assertEquals("", ReaderUtils.getFilenameWithExtension(""));
        assertFalse(ReaderUtils.isFilePathWithExtension(""));
        assertEquals("", RNBridgeManager.getFilenameWithExtension(""));
        assertFalse(RNBridgeManager.isFilePathWithExtension("/a/b"));
    }

    @Test
    public void exitFinishesCurrentActivity() {
        ExitAppModule exit = (ExitAppModule) new ExitAppPackage().createNativeModules(context).get(0);
        // exit finishes the activity the context holds, which is the one from startReactScreen.
        exit.exit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadApkInstallsWhenItsDownloadCompletes() {
        DownloadApk downloadApk = (DownloadApk) new DownloadApkPackage().createNativeModules(context).get(0);
        // Robolectric's DownloadManager records the request instead of downloading; its id is read
        // back from a query.
        downloadApk.downloading("https://example.com/app.apk", "新版本");
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        Cursor downloads = manager.query(new DownloadManager.Query());
        downloads.moveToFirst();
        long id = downloads.getLong(downloads.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        assertEquals(Uri.parse("https://example.com/app.apk"), shadowOf(request).getUri());
        assertEquals("新版本", shadowOf(request).getDescription());

        // A broadcast for another id must be ignored: the receiver returns, stays registered, and
        // no activity starts.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        // Broadcast delivery is posted to the main looper, so it is idled before checking for a
        // started activity.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the status set to successful, the shadow's getUriForDownloadedFile gives a content
        // URI, and the install intent must carry exactly that with the APK type.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(manager.getUriForDownloadedFile(id), install.getData());
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void copyFileCopiesWholeFilesOnly() throws Exception {
        File source = new File(app.getCacheDir(), "source.bin");
        // "0123456789" repeated 300 times is 3000 bytes, compared byte for byte after the copy.
        Files.write(source.toPath(), "0123456789".repeat(300).getBytes());
        File copy = new File(app.getCacheDir(), "copy.bin");
        assertTrue(FileUtil.copyFile(source.getPath(), copy.getPath()));
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));
        // A missing source and a directory as source both return false rather than throwing.
        assertFalse(FileUtil.copyFile(new File(app.getCacheDir(), "missing").getPath(), copy.getPath()));
        assertFalse(FileUtil.copyFile(app.getCacheDir().getPath(), copy.getPath()));
    }
}
