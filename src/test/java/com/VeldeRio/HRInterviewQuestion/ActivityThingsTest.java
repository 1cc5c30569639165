package com.VeldeRio.HRInterviewQuestion;

import static com.VeldeRio.HRInterviewQuestion.MainActivityTest.click;
import static com.VeldeRio.HRInterviewQuestion.MainActivityTest.launch;
import static com.VeldeRio.HRInterviewQuestion.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.VeldeRio.HRInterviewQuestion.Activity.ActivityThings;
import com.VeldeRio.HRInterviewQuestion.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityThingsTest {

    @Test
    public void thingsCardListsTheThingsToRemember() throws Exception {
        MainActivity.adCounter = 0;
        ActivityThings things = start(click(launch(), R.id.cardThings), ActivityThings.class);
        assertEquals("Things to Remember", ((TextView) things.findViewById(R.id.text_title)).getText().toString());
        String[] expected = things.getResources().getStringArray(R.array.things);
        ListView list = things.findViewById(R.id.listView);
        assertEquals(expected.length, list.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(expected[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        ActivityDataTest.assertBannerBelow(things, list);

        things.findViewById(R.id.rlBack).performClick();
        assertTrue(things.isFinishing());
    }
}
