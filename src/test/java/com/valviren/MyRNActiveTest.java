/*
 * Checks app start and file opening in MyRNActive by searching log output, since no JavaScript
 * runs and the stub React classes log what would reach it. The first test follows start-up from
 * MainApplication through the host to the activity's root view and its native modules. The other
 * two hand the activity a file URI at launch and content URIs through onNewIntent. They then look
 * for the AndroidToRnMessage the bridge emits.
 */
package com.valviren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import expo.modules.updates.UpdatesController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyRNActiveTest {

    /**
     * Joins every logged message regardless of tag, so a check is a plain substring search over
     * all output so far.
     */
    static String log() {
        return ShadowLog.getLogs().stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    /**
     * Writes a zero-filled file of the given size in the app cache; the size is what the emitted
     * message turns into its MB figure.
     */
    static File writeFile(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void appStartBuildsHostOnBundleAndReactScreenCreatesModules() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertNotNull(UpdatesController.getInstance());
        // The stub host logs this when it builds its instance manager; main module index differs
        // from the stub's default index.android.
        assertTrue(log().contains("bundle assets://index.android.bundle, main module index"));

        MyRNActive activity = Robolectric.buildActivity(MyRNActive.class).setup().get();

        // The stub instance manager logs module names only when the root view first creates the
        // React context, so this line appears after setup.
        assertTrue(log().contains("native modules [BridgeManager, ExitAppModule, DownloadApk, ReaderUtils]"));
        assertTrue(log().contains("16 Expo packages"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof RNGestureHandlerEnabledRootView);
        assertTrue(log().contains("running component main"));
        // The bridge's context holds this activity because the stub delegate's onResume passes it
        // to onHostResume.
        assertSame(activity, MainApplication.getReactPackage().rnBridgeManager.getReactApplicationContext().getCurrentActivity());
    }

    @Test
    public void fileUriAtLaunchIsSentByThePoll() throws Exception {
        // (1 << 20) + 10 is 1048586 bytes, just over 1 MiB, and the message shows 1MB; the 5-byte
        // file in the next test shows 0MB, so the figure is rounded down.
        File file = writeFile("report.pdf", (1 << 20) + 10);
        Robolectric.buildActivity(MyRNActive.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup();
        String message = "emit[AndroidToRnMessage, file://" + file.getPath() + ",1MB,report.pdf]";
        // Nothing is sent during setup; the message appears only after the main looper runs 500 ms
        // of posted work.
        assertFalse(log().contains(message));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(log().contains(message));
    }

    @Test
    public void contentUriOnNewIntentIsSent() throws Exception {
        Robolectric.setupContentProvider(NativeModulesTest.PathProvider.class, "paths");
        File file = writeFile("notes.txt", 5);
        ActivityController<MyRNActive> controller = Robolectric.buildActivity(MyRNActive.class).setup();
        // One second passes first, so any launch-time poll has run and, with no data in the
        // intent, sent nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(log().contains("AndroidToRnMessage"));

        // This row has only an _id column, so no path and no message result; only the second
        // intent's file is sent, and the split count checks it appears once.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("content://paths/_id?value=7")));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("content://paths/_data?value=" + file.getPath())));
        assertEquals(1, log().split("AndroidToRnMessage, file://" + file.getPath() + ",0MB,notes.txt]").length - 1);
    }
}
