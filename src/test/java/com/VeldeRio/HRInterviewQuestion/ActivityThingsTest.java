/*
 * Robolectric test that opens the "Things to Remember" screen from its home card and checks its
 * title, its rows and the banner. It then checks that the screen still builds after
 * `MainActivity`'s ad manager is cleared. It reuses the helpers of `MainActivityTest` and
 * `ActivityDataTest`.
 */
package com.VeldeRio.HRInterviewQuestion;

import static com.VeldeRio.HRInterviewQuestion.MainActivityTest.click;
import static com.VeldeRio.HRInterviewQuestion.MainActivityTest.launch;
import static com.VeldeRio.HRInterviewQuestion.MainActivityTest.start;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.VeldeRio.HRInterviewQuestion.Activity.ActivityThings;
import com.VeldeRio.HRInterviewQuestion.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityThingsTest {

    @Test
    public void thingsCardListsTheThingsToRemember() throws Exception {
        // This class has no `@Before`, so the counter is reset here to give the card click a known
        // count.
        MainActivity.adCounter = 0;
        ActivityThings things = start(click(launch(), R.id.cardThings), ActivityThings.class);
        ActivityDataTest.assertListScreen(things, things.findViewById(R.id.listView), "Things to Remember",
                R.array.things);

        // Unlike on the data screen, `rlBack` here finishes the activity at once.
        things.findViewById(R.id.rlBack).performClick();
        assertTrue(things.isFinishing());

        // Restored in a new process, where the home screen has not run.
        MainActivity.faceBookAdsManagement = null;
        // It is built with no intent, so the list and banner come only from the activity's own
        // setup. The idle lets the banner's posted load report in.
        things = Robolectric.buildActivity(ActivityThings.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityDataTest.assertListScreen(things, things.findViewById(R.id.listView), "Things to Remember",
                R.array.things);
    }
}
