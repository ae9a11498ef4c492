/*
 * Drives the ideal weight screen through its own views: typing into a field updates the results
 * with no button press, clicks switch gender and units, and the options menu resets everything.
 * Expected strings are kilograms or pounds rounded to one decimal. Some tests build a second
 * activity to check that inputs and choices are read back from the preferences the first one
 * wrote.
 */
package com.ixvonex.idealweightcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IdealWeightActivityTest {

    private static final int AGE = R.id.edittext_age_ideal_age;
    private static final int HEIGHT = R.id.edittext_heightinft_ideal_weight;
    private static final int INCH = R.id.edittext_heightinInch_ideal_weight;
    private static final int RANGE = R.id.text_ideal_weight_value_bmi;
    private static final int ROBINSON = R.id.text_ideal_weight_value_robinsan;
    private static final int MILLER = R.id.text_ideal_weight_value_miller;
    private static final int HAMWI = R.id.text_ideal_weight_value_hanwi;
    private static final int DEVINE = R.id.text_ideal_weight_value_devine;

    /**
     * A field initializer, so every test method starts with its own activity already created,
     * started and resumed.
     */
    private IdealWeightActivity activity = Robolectric.setupActivity(IdealWeightActivity.class);

    /**
     * The assertions after each call rely on setText alone having refreshed the results.
     */
    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertFormulas(String robinson, String miller, String hamwi, String devine) {
        assertEquals(robinson, text(ROBINSON));
        assertEquals(miller, text(MILLER));
        assertEquals(hamwi, text(HAMWI));
        assertEquals(devine, text(DEVINE));
    }

    @Test
    public void adultInCmAndKgForBothGenders() {
        type(AGE, "30");
        type(HEIGHT, "175");
        // 175 cm is 1.75 m, and 18.5 and 25 times 1.75 squared (3.0625) give 56.66 and 76.56,
        // which match 56.7 - 76.6 at one decimal.
        assertEquals("56.7 - 76.6", text(RANGE));
        assertFormulas("68.9", "68.7", "72.0", "70.5");

        // Switching to female and back to male checks that each gender click recomputes, not only
        // the first one.
        click(R.id.female);
        assertFormulas("64.1", "65.2", "65.1", "66.0");
        click(R.id.male);
        assertFormulas("68.9", "68.7", "72.0", "70.5");
    }

    @Test
    public void childGetsTableRangeWithoutFormulas() {
        click(R.id.female);
        type(AGE, "10");
        type(HEIGHT, "140");
        assertEquals("27.4 - 39.2", text(RANGE));
        // For a 10-year-old only the range is filled, and all four formula fields stay empty.
        assertFormulas("", "", "", "");
    }

    @Test
    public void feetAndInches() {
        click(R.id.Feet_idealweight);
        type(HEIGHT, "5");
        type(INCH, "7");
        type(AGE, "40");
        // 5 ft 7 in is 170.18 cm, and 18.5 and 25 times 1.7018 squared give 53.58 and 72.40.
        assertEquals("53.6 - 72.4", text(RANGE));
        assertEquals("65.3", text(ROBINSON));
        assertEquals("66.1", text(DEVINE));
    }

    @Test
    public void pounds() {
        type(AGE, "30");
        type(HEIGHT, "175");
        click(R.id.lbs);
        // The kilogram bounds 56.66 and 76.56 times about 2.2046 give 124.9 and 168.8, and the
        // unit label switches to lbs.
        assertEquals("124.9 - 168.8", text(RANGE));
        assertEquals("158.8", text(HAMWI));
        assertEquals("lbs", text(R.id.TextViewMethodValue));
        click(R.id.kg);
        assertEquals("56.7 - 76.6", text(RANGE));
    }

    @Test
    public void inputsAndChoicesComeBack() {
        type(AGE, "40");
        type(HEIGHT, "175");
        // The cm text 175 is typed before switching to feet, so the last step can check that it
        // was kept under its own key.
        click(R.id.Feet_idealweight);
        type(HEIGHT, "5");
        type(INCH, "7");
        click(R.id.lbs);
        click(R.id.female);
        // Finishing before building a new instance means the second activity sees only what the
        // first one saved.
        activity.finish();

        activity = Robolectric.setupActivity(IdealWeightActivity.class);
        assertEquals("40", text(AGE));
        assertEquals("5", text(HEIGHT));
        assertEquals("7", text(INCH));
        assertEquals("lbs", text(R.id.TextViewMethodValue));
        // The restored feet and inch texts convert to 170.18 cm, and that height's 53.58 and 72.40
        // kg in pounds are 118.1 and 159.6.
        assertEquals("118.1 - 159.6", text(RANGE));
        assertEquals("134.3", text(ROBINSON));
        click(R.id.Cm_idealweight);
        assertEquals("175", text(HEIGHT));
    }

    @Test
    public void emptyingAgeOrHeightBlanksResults() {
        type(AGE, "30");
        type(HEIGHT, "175");
        type(AGE, "");
        assertEquals("", text(RANGE));
        assertFormulas("", "", "", "");

        type(AGE, "30");
        assertEquals("56.7 - 76.6", text(RANGE));
        type(HEIGHT, "");
        assertEquals("", text(RANGE));
        assertFormulas("", "", "", "");
    }

    @Test
    public void resetClearsFieldsStoredValuesAndResults() {
        type(AGE, "30");
        type(HEIGHT, "175");
        click(R.id.Feet_idealweight);
        type(HEIGHT, "5");
        type(INCH, "7");
        // onCreateOptionsMenu fills the menu so that findItem can return the reset item, which is
        // then handed to the handler as a tap would.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.action_reset));
        assertEquals("", text(AGE));
        assertEquals("", text(HEIGHT));
        assertEquals("", text(INCH));
        assertEquals("", text(RANGE));

        // A fresh instance proves that reset also cleared the stored values, including the cm text
        // that was hidden behind feet mode when reset ran.
        activity = Robolectric.setupActivity(IdealWeightActivity.class);
        assertEquals("", text(AGE));
        assertEquals("", text(HEIGHT));
        assertEquals("", text(INCH));
        click(R.id.Cm_idealweight);
        assertEquals("", text(HEIGHT));
    }

    @Test
    public void shareSendsRangeOrAsksForInput() {
        click(R.id.imageView_share_ideal);
        assertEquals(activity.getString(R.string.get_ideal_weight), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(AGE, "30");
        type(HEIGHT, "175");
        click(R.id.imageView_share_ideal);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must begin with the range label, the range and its unit on one line.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                activity.getString(R.string.ideal_weight_range) + " 56.7 - 76.6 kg\n"));
    }

    @Test
    public void upArrowFinishes() {
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tableRangeUpTo20AndFormulasFrom18() {
        type(HEIGHT, "175");
        type(AGE, "1");
        assertEquals("", text(RANGE));
        assertFormulas("", "", "", "");

        type(AGE, "19");
        // At 19 the range appears with an upper bound other than the adult 76.6, and all four
        // formulas appear as well.
        assertEquals("56.7 - 80.9", text(RANGE));
        assertFormulas("68.9", "68.7", "72.0", "70.5");
    }

    @Test
    public void adultUnder152CmGetsRangeWithoutFormulas() {
        type(AGE, "30");
        type(HEIGHT, "150");
        // 150 cm gives 18.5 and 25 times 2.25, that is 41.63 and 56.25, yet the formula fields
        // stay empty.
        assertEquals("41.6 - 56.3", text(RANGE));
        assertFormulas("", "", "", "");
    }

    @Test
    public void emptyOrUnreadableHeightPartsDoNotCrash() {
        click(R.id.Feet_idealweight);
        type(AGE, "30");
        type(HEIGHT, "6");
        // 6 ft with an empty inch field counts as 182.88 cm, and 18.5 and 25 times 1.8288 squared
        // give 61.87 and 83.61.
        assertEquals("61.9 - 83.6", text(RANGE));

        click(R.id.Cm_idealweight);
        // A lone dot cannot be read: the range blanks while the age and the dot stay as typed.
        type(HEIGHT, ".");
        assertEquals("30", text(AGE));
        assertEquals(".", text(HEIGHT));
        assertEquals("", text(RANGE));
        type(HEIGHT, "175");
        assertEquals("56.7 - 76.6", text(RANGE));
        click(R.id.Feet_idealweight);
        assertEquals("6", text(HEIGHT));
    }
}
