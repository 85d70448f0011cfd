/*
 * Drives the consent screen, the policy screen and the WeChat callback screen through Robolectric.
 * MainActivity keeps its first-launch flag in the SharedPreferences file named MainActivity, which
 * the prefs field reads directly. Robolectric gives each test a fresh application, so the flag
 * starts unset and the consent text shows on the first build. Started intents are read from the
 * shadow activity to see where each button or link leads.
 */
package com.valviren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.valviren.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);

    /**
     * Class name of the next started activity; if none was started, getNextStartedActivity gives
     * null and this throws NullPointerException.
     */
    private static String startedClass(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsConsentAndAgreeOpensReactScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.tv_1)).getText();
        // The consent text has three lines.
        assertEquals(3, text.toString().split("\n").length);
        for (String title : new String[]{"《隐私政策》", "《用户协议》"}) {
            int start = text.toString().indexOf(title);
            // Each title is six characters with its brackets, as 《隐私政策》 is 1 + 4 + 1, so start to
            // start + 6 covers it exactly. The clickable span must end right after the closing
            // bracket.
            ForegroundColorSpan[] colors = text.getSpans(start, start + 6, ForegroundColorSpan.class);
            assertEquals(Color.RED, colors[0].getForegroundColor());
            assertEquals(start + 6, text.getSpanEnd(text.getSpans(start, start + 6, ClickableSpan.class)[0]));
        }
        assertFalse(activity.isFinishing());

        // Agreeing stores isFirstLogin false, finishes, and starts MyRNActive; a later launch
        // reads that flag and finishes at once into the same screen.
        activity.findViewById(R.id.btn_agree).performClick();
        assertFalse(prefs.getBoolean("isFirstLogin", true));
        assertTrue(activity.isFinishing());
        assertEquals(MyRNActive.class.getName(), startedClass(activity));

        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(later.isFinishing());
        assertEquals(MyRNActive.class.getName(), startedClass(later));
    }

    @Test
    public void cancelClosesAndStoresNothing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Cancel writes no key at all, so contains is false rather than the flag being stored.
        assertFalse(prefs.contains("isFirstLogin"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void policyLinksOpenTheChosenDocument() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView tv = activity.findViewById(R.id.tv_1);
        Spanned text = (Spanned) tv.getText();
        String[][] cases = {{"《隐私政策》", "隐私政策"}, {"《用户协议》", "用户协议"}};
        for (String[] c : cases) {
            int start = text.toString().indexOf(c[0]);
            // Calling the span's onClick acts as a tap; the resulting intent carries policy true
            // only for the privacy title.
            text.getSpans(start, start + 6, ClickableSpan.class)[0].onClick(tv);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(c[1].equals("隐私政策"), intent.getBooleanExtra("policy", false));

            // The same intent then launches PolicyActivity, whose title and body both follow that
            // extra.
            PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
            assertEquals(c[1], policy.getTitle().toString());
            int textId = c[1].equals("隐私政策") ? R.string.privacy_policy_text : R.string.user_agreement_text;
            assertEquals(policy.getString(textId), ((TextView) policy.findViewById(R.id.policy_text)).getText().toString());
        }
    }

    @Test
    public void weChatCallbackIsHandedOnAndScreenCloses() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("wx://callback?code=42"));
        // Only create is run; the screen is already finishing after it, with the intent handed on
        // as the log shows.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        assertTrue(MyRNActiveTest.log().contains("handleIntent Intent { act=android.intent.action.VIEW dat=wx://callback"));
        assertTrue(activity.isFinishing());
    }
}
