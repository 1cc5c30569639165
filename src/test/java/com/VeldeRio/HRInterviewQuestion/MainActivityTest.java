/*
 * Robolectric tests for the home screen, plus the shared helpers the other tests use: `launch`
 * resolves and starts the launcher activity, `click` returns the intent a view's click started,
 * and `start` runs that intent. The tests check the card labels, the font, every link's intent,
 * the fallbacks when no app can handle a link, and the interstitial cadence. That cadence depends
 * on the static `MainActivity.adCounter` and the loaded state of the static `interstitialAd`, so
 * each test begins from a reset count.
 */
package com.VeldeRio.HRInterviewQuestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.VeldeRio.HRInterviewQuestion.Activity.ActivityThings;
import com.VeldeRio.HRInterviewQuestion.Activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store page link. Shares are expected to end with it, and it is the web fallback for
     * rating.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.VeldeRio.HRInterviewQuestion";

    /** Starts the activity that the manifest's MAIN/LAUNCHER intent resolves to, ads loaded. */
    static MainActivity launch() throws Exception {
        // The activity is resolved through the package manager, so the test covers the manifest's
        // launcher entry. If that entry named another activity, the cast at the end would fail.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name)
                .asSubclass(Activity.class), launcher).setup().get();
        // Idling runs the interstitial load that was posted to the main looper, so callers start
        // with `isAdLoaded()` true.
        shadowOf(Looper.getMainLooper()).idle();
        return (MainActivity) activity;
    }

    /** Clicks a view and returns the intent of the activity that the click started. */
    static Intent click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // This returns the oldest intent not yet taken, or null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts an activity from the intent that the app sent, the way Android would. */
    static <T extends Activity> T start(Intent intent, Class<T> type) {
        // If the click did not start an activity, the intent is null and this line throws. A
        // different target fails the assert.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Before
    public void resetCounter() {
        MainActivity.adCounter = 0;
    }

    @Test
    public void launcherStartsTheHomeScreen() throws Exception {
        MainActivity main = launch();
        int[] cards = {R.id.cardFreshers, R.id.cardExperienced, R.id.cardThings, R.id.cardRateUs,
                R.id.cardMoreApp, R.id.cardShareApp, R.id.cardFeedBack};
        String[] labels = {"Freshers", "Experienced", "Things to Remember", "Rate Us", "More Apps",
                "Share App", "Feedback"};
        for (int i = 0; i < cards.length; i++) {
            CardView card = main.findViewById(cards[i]);
            assertEquals(labels[i], ((TextView) card.getChildAt(0)).getText().toString());
        }
        LinearLayout privacy = main.findViewById(R.id.privacyPolicy);
        assertEquals("Privacy Policy", ((TextView) privacy.getChildAt(0)).getText().toString());
        assertTrue(MainActivity.interstitialAd.isAdLoaded());
    }

    @Test
    public void textsUseTheAppFont() throws Exception {
        MyTextView label = (MyTextView) ((CardView) launch().findViewById(R.id.cardFreshers)).getChildAt(0);
        ShadowLegacyTypeface font = Shadow.extract(label.getTypeface());
        // The font is read from the typeface's shadow, which records the asset file it was created
        // from.
        assertEquals("Quicksand-Light.otf", font.getFontDescription().getFamilyName());
    }

    @Test
    public void everyFbInitClickthClickShowsTheLoadedInterstitialFirst() throws Exception {
        MainActivity main = launch();
        // With `fbInitClick` at 4, the clicks at counts 0, 4, 8 and so on try to show the
        // interstitial.
        assertEquals(4, MainActivity.faceBookAdsManagement.fbInitClick);
        // Click 0: through the ad, navigating when it is dismissed; the ad is used up.
        assertTrue(click(main, R.id.cardFreshers).getBooleanExtra("isFreshers", false));
        assertFalse(MainActivity.interstitialAd.isAdLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks 1 to 3, links included, go on at once and leave the reloaded ad alone.
        assertFalse(click(main, R.id.cardExperienced).getBooleanExtra("isFreshers", true));
        // The share and privacy clicks are counts 2 and 3, which shows that links advance the same
        // counter.
        main.findViewById(R.id.cardShareApp).performClick();
        main.findViewById(R.id.privacyPolicy).performClick();
        assertTrue(MainActivity.interstitialAd.isAdLoaded());
        // This discards the intents from share and privacy, so the next `click` returns the intent
        // for the things screen.
        shadowOf(main).clearNextStartedActivities();
        // Click 4 shows it again.
        assertEquals(ActivityThings.class.getName(), click(main, R.id.cardThings).getComponent().getClassName());
        assertFalse(MainActivity.interstitialAd.isAdLoaded());
        // Click 8 with no ad loaded navigates at once.
        MainActivity.adCounter = 8;
        assertEquals(ActivityThings.class.getName(), click(main, R.id.cardThings).getComponent().getClassName());
        assertEquals(9, MainActivity.adCounter);
    }

    @Test
    public void outsideLinksSendTheirIntents() throws Exception {
        MainActivity main = launch();
        Intent chooser = click(main, R.id.cardShareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the end of the text is checked: a newline followed by the store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + STORE));

        assertViews(main, R.id.cardRateUs, "market://details?id=com.VeldeRio.HRInterviewQuestion");
        assertViews(main, R.id.cardMoreApp, "market://developer?id=SampleDeveloper");
        assertViews(main, R.id.cardFeedBack, "mailto:feedback@mail.example");
        assertViews(main, R.id.privacyPolicy, "https://privacy.example/privacy-policy.html");
    }

    @Test
    public void withNoAppToHandleALinkItFallsBackOrTellsSo() throws Exception {
        MainActivity main = launch();
        // With this set, starting an intent that nothing resolves throws instead of being
        // recorded.
        shadowOf(main.getApplication()).checkActivities(true);
        String[] pages = {STORE, "https://play.google.com/store/apps/developer?id=SampleDeveloper"};
        for (String page : pages) {
            // Only the https pages get a handler, so the market links fail and the app is expected
            // to fall back to these pages.
            shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
        }
        assertViews(main, R.id.cardRateUs, pages[0]);
        assertViews(main, R.id.cardMoreApp, pages[1]);

        // The mailto link has no handler and no fallback, so only a toast is expected.
        main.findViewById(R.id.cardFeedBack).performClick();
        assertEquals("Please try after sometime!", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.privacyPolicy).performClick();
        assertEquals("No application can handle this request. Please install a web browser",
                ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.cardShareApp).performClick();
        assertEquals("Sharing Not supported", ShadowToast.getTextOfLatestToast());
    }

    static void assertViews(MainActivity main, int viewId, String uri) {
        // Each link must send a VIEW intent carrying exactly this URI.
        Intent view = click(main, viewId);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getDataString());
    }
}
