/*
 * Checks that each home button starts its own screen by reading the class name from the started
 * intent's component.
 */
package com.ixvonex.idealweightcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsOpenBothScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.btn_ideal_weight).performClick();
        assertEquals(IdealWeightActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The earlier read already took the first started intent, so this read sees only the info
        // button's intent.
        activity.findViewById(R.id.btn_info).performClick();
        assertEquals(InfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
