/*
 * Opens the info screen with the intent the home screen actually sends, then checks what each link
 * starts by reading the next started activity from the shadow. The rate test makes the store link
 * unresolvable to reach the web fallback. The back test idles the main looper so that the
 * interstitial's posted close callback can run.
 */
package com.ixvonex.idealweightcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    private final InfoActivity activity = openFromHome();
    /**
     * Declared after activity, since field initializers run in order and this one reads a string
     * and the package name from it.
     */
    private final String appLink = activity.getString(R.string.app_link) + activity.getPackageName();

    private static InfoActivity openFromHome() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.btn_info).performClick();
        return Robolectric.buildActivity(InfoActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareSendsAppLink() {
        Intent send = click(R.id.txt_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Ideal Weight Calculator", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(appLink));
    }

    @Test
    public void otherAppsOpensDevPage() {
        Intent view = click(R.id.txt_other_apps);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.dev), view.getDataString());
    }

    @Test
    public void rateUsOpensStoreOrFallsBackToWebLink() {
        Intent market = click(R.id.txt_rate_us);
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        // With no resolve check turned on, the market intent is started directly and carries these
        // three flags.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, market.getFlags());

        // Only a browser is there: the market link has no handler.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)), browser);
        // With this on, the shadow application refuses intents that nothing resolves, so the
        // market intent fails and only the registered browser link can start.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = click(R.id.txt_rate_us);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(appLink, web.getDataString());
    }

    @Test
    public void contactUsMailsWithSubject() {
        Intent chooser = click(R.id.txt_contact_us);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Ideal Weight Calculator", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void backShowsInterstitialThenFinishesWhenItCloses() {
        activity.onBackPressed();
        // The interstitial's show() posts onAdClosed to the main looper instead of calling it, so
        // nothing has finished yet.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the posted callback, and after that the activity is finishing.
        assertTrue(activity.isFinishing());
    }
}
