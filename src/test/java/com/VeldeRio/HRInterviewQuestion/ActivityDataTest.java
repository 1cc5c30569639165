/*
 * Robolectric tests that walk the question screens the way a user reaches them: launch the home
 * screen, click a card, then start the intent it sent. `openSet`, `list`, `row` and `tapQuestion`
 * drive the screen, while `assertListScreen` and `assertAnswers` check what it shows. Every test
 * depends on the static `MainActivity.adCounter`, because it decides whether a tap goes through
 * the interstitial first. Each tap that posts work is followed by idling the main looper before
 * the screen is read.
 */
package com.VeldeRio.HRInterviewQuestion;

import static com.VeldeRio.HRInterviewQuestion.MainActivityTest.STORE;
import static com.VeldeRio.HRInterviewQuestion.MainActivityTest.click;
import static com.VeldeRio.HRInterviewQuestion.MainActivityTest.launch;
import static com.VeldeRio.HRInterviewQuestion.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.VeldeRio.HRInterviewQuestion.Activity.ActivityData;
import com.VeldeRio.HRInterviewQuestion.Activity.MainActivity;
import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityDataTest {

    @Before
    public void resetCounter() {
        // `adCounter` is static and outlives each test, so without this reset a count left over
        // from another test would change which taps show the interstitial.
        MainActivity.adCounter = 0;
    }

    static ActivityData openSet(int cardId) throws Exception {
        // This is one click on the freshly launched home screen. At count 0 it goes through the
        // loaded interstitial, whose dismissal sends the intent, and `start` then checks the
        // intent's target.
        return start(click(launch(), cardId), ActivityData.class);
    }

    static ListView list(ActivityData data) {
        // The list is looked up inside `frame_container` on every call, so after a question tap
        // the same call returns the answer list that replaced the question list.
        return data.findViewById(R.id.frame_container).findViewById(R.id.listView);
    }

    static View row(ListView list, int position) {
        // A null convert view makes the adapter build a new row for any position, so rows far off
        // screen, such as 29, can be checked without scrolling.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps question N and returns the answer list that it opened. */
    static ListView tapQuestion(ActivityData data, int position) {
        // The click goes to the row's `llBackground` child, since that view carries the tap
        // handler that the tests rely on.
        row(list(data), position).findViewById(R.id.llBackground).performClick();
        // Idling runs what the tap posted to the main looper, so the answer list is in place
        // before `list(data)` reads it again.
        shadowOf(Looper.getMainLooper()).idle();
        return list(data);
    }

    /** A list screen: its title, one row per entry of the array, and the loaded banner below. */
    static void assertListScreen(Activity activity, ListView list, String title, int array) {
        assertEquals(title, ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        String[] entries = activity.getResources().getStringArray(array);
        assertEquals(entries.length, list.getAdapter().getCount());
        for (int i = 0; i < entries.length; i++) {
            assertEquals(entries[i], ((TextView) row(list, i).findViewById(R.id.title)).getText().toString());
        }
        // The banner is expected as the first child of `adsLayout`. Its size comes from `AdSize`,
        // and `AdView.onMeasure` turns 50 dp into pixels using the screen density.
        LinearLayout ads = activity.findViewById(R.id.adsLayout);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertTrue(ads.getChildAt(0) instanceof AdView);
        // A positive height shows that the list still gets room on screen next to the 50 dp
        // banner.
        assertTrue(list.getHeight() > 0);
    }

    @Test
    public void freshersCardListsTheFresherQuestions() throws Exception {
        ActivityData data = openSet(R.id.cardFreshers);
        // Fixing the size at 30 makes position 29, used by later tests, the last fresher question.
        assertEquals(30, data.getResources().getStringArray(R.array.fresher).length);
        assertListScreen(data, list(data), "Freshers Questions", R.array.fresher);
    }

    @Test
    public void experiencedCardListsTheExperiencedQuestions() throws Exception {
        ActivityData data = openSet(R.id.cardExperienced);
        // With 19 entries, position 18 is the last experienced question.
        assertEquals(19, data.getResources().getStringArray(R.array.experienced).length);
        assertListScreen(data, list(data), "Experienced Questions", R.array.experienced);
    }

    static void assertAnswers(ActivityData data, String question, ListView answers, String[] expected) {
        assertEquals(question, ((TextView) data.findViewById(R.id.tvQuestion)).getText().toString());
        assertEquals(expected.length, answers.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            View row = row(answers, i);
            // Labels count from 1, so row 0 reads "# 1 Answer".
            assertEquals("# " + (i + 1) + " Answer", ((TextView) row.findViewById(R.id.id)).getText().toString());
            // Answers are stored as HTML, so the expected text is the rendered form, not the raw
            // entry.
            assertEquals(Html.fromHtml(expected[i]).toString(), ((TextView) row.findViewById(R.id.title)).getText().toString());
        }
    }

    @Test
    public void questionNShowsTheAnswersOfItsArrayAndBackReturns() throws Exception {
        ActivityData data = openSet(R.id.cardFreshers);
        String[] questions = data.getResources().getStringArray(R.array.fresher);
        ListView answers = tapQuestion(data, 29);
        assertAnswers(data, questions[29], answers, data.getResources().getStringArray(R.array.f29));
        // The row's text differs from the adapter item's own `toString`, which shows the row
        // renders the item rather than printing it as is.
        assertFalse(answers.getAdapter().getItem(0).toString().equals(
                ((TextView) row(answers, 0).findViewById(R.id.title)).getText().toString()));

        // `rlBack` returns from the answers to the question list without finishing, while a system
        // back press on the list screen does finish.
        data.findViewById(R.id.rlBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(questions.length, list(data).getAdapter().getCount());
        assertEquals("Freshers Questions", ((TextView) data.findViewById(R.id.text_title)).getText().toString());
        assertFalse(data.isFinishing());
        data.onBackPressed();
        assertTrue(data.isFinishing());

        // The clicks above moved the counter on, so it is reset to make the second walk start at
        // the same count as the first.
        MainActivity.adCounter = 0;
        data = openSet(R.id.cardExperienced);
        String[] experienced = data.getResources().getStringArray(R.array.experienced);
        assertAnswers(data, experienced[18], tapQuestion(data, 18), data.getResources().getStringArray(R.array.e18));
    }

    @Test
    public void anOpenAnswerSurvivesRotationAndARestoreInANewProcess() throws Exception {
        ActivityController<ActivityData> controller = Robolectric.buildActivity(ActivityData.class,
                click(launch(), R.id.cardFreshers)).setup();
        String[] questions = controller.get().getResources().getStringArray(R.array.fresher);
        String[] answers = controller.get().getResources().getStringArray(R.array.f29);
        tapQuestion(controller.get(), 29);
        // `recreate` mimics a rotation: the activity is destroyed and rebuilt from its saved
        // state, with the answer screen still open.
        ActivityData data = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertAnswers(data, questions[29], list(data), answers);

        // In a new process only the saved state is left: the home screen has not run.
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // Clearing the statics that `MainActivity` fills mimics a process where the home screen
        // never ran, so the screen must rebuild from `state` alone.
        MainActivity.faceBookAdsManagement = null;
        MainActivity.interstitialAd = null;
        data = Robolectric.buildActivity(ActivityData.class, data.getIntent()).setup(state).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertAnswers(data, questions[29], list(data), answers);
        data.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertListScreen(data, list(data), "Freshers Questions", R.array.fresher);
        // After the restore, tapping still opens answers, here question 0 with the `f0` array.
        assertAnswers(data, questions[0], tapQuestion(data, 0), data.getResources().getStringArray(R.array.f0));
        data.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The first back press left answer 0 for the list, so this second one closes the screen.
        data.onBackPressed();
        assertTrue(data.isFinishing());
    }

    @Test
    public void questionTapsFollowTheInterstitialCadence() throws Exception {
        ActivityData data = openSet(R.id.cardFreshers);
        // A count of 4 puts this tap on the interstitial cadence.
        MainActivity.adCounter = 4;
        assertTrue(MainActivity.interstitialAd.isAdLoaded());
        // There is no idle before the check: `InterstitialAd.show` clears `loaded` and fires
        // displayed then dismissed at once, so the ad is used up immediately.
        row(list(data), 0).findViewById(R.id.llBackground).performClick();
        assertFalse(MainActivity.interstitialAd.isAdLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        // The answer opens when the ad is dismissed, and a new ad is loaded.
        assertEquals(data.getResources().getStringArray(R.array.fresher)[0],
                ((TextView) data.findViewById(R.id.tvQuestion)).getText().toString());
        // The reload that the dismissal started only completes because the idle above ran its
        // posted task.
        assertTrue(MainActivity.interstitialAd.isAdLoaded());
        data.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Count 5 opens the answer at once and leaves the ad loaded.
        assertEquals(2, tapQuestion(data, 1).getAdapter().getCount());
        assertTrue(MainActivity.interstitialAd.isAdLoaded());
        // Each tap adds one, so 4 becomes 5 and then 6.
        assertEquals(6, MainActivity.adCounter);
    }

    @Test
    public void shareSendsTheQuestionTheRawAnswerAndTheStoreLink() throws Exception {
        ActivityData data = openSet(R.id.cardFreshers);
        String question = data.getResources().getStringArray(R.array.fresher)[0];
        String answer = data.getResources().getStringArray(R.array.f0)[1];
        row(tapQuestion(data, 0), 1).findViewById(R.id.btnshare).performClick();
        Intent chooser = shadowOf(data).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the question, a newline, the raw HTML answer entry (not the rendered
        // one), three newlines and the store page.
        assertEquals(question + "\n" + answer + "\n\n\n" + STORE, send.getStringExtra(Intent.EXTRA_TEXT));

        // With `checkActivities(true)`, Robolectric throws `ActivityNotFoundException` when
        // nothing resolves the intent, and the screen is expected to catch it and show a toast.
        shadowOf(data.getApplication()).checkActivities(true);
        row(list(data), 1).findViewById(R.id.btnshare).performClick();
        assertEquals("Sharing Not supported", ShadowToast.getTextOfLatestToast());
    }
}
