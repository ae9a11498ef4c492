/*
 * Ideal-weight screen: it reads age, height (cm, or feet plus inches) and gender, then shows a
 * healthy weight range and four formula estimates in kg or lbs. The unit and gender choices and
 * the typed values are stored through WeightPrefs under *_IDEAL keys and are restored in onCreate
 * before the text watchers are attached. Input edits, unit switches and gender taps lead to
 * updateResults, which reads the fields and the three mode strings and writes the result views, or
 * to clearResults, which blanks them. A banner ad follows the activity lifecycle, and the menu
 * offers reset and back navigation.
 */
package com.ixvonex.idealweightcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class IdealWeightActivity extends AppCompatActivity {

    private TextView devineText, robinsonText, bmiResultText, hamwiText, millerText;
    /**
     * Each mode field holds one element of these arrays and is tested with equals against index 0
     * or 1, so those array entries are also the values saved to and loaded from WeightPrefs.
     */
    private String[] weightUnits, heightUnits, gender;
    private String weightMode, heightMode, genderMode;
    private TextView ageText, heightText, inchText;
    private Button cmButton, feetButton, kgButton, lbsButton;
    private ImageView femaleImage, maleImage;
    private TextView unitText;
    /**
     * Each row holds BMI values times 100 for one age, and the row index is age minus 2, so the 19
     * rows cover ages 2 to 20. updateResults reads columns 0 and 1 as the low and high BMI; for
     * example, a 10-year-old boy reads row 8 and gets 14.20 to 19.40.
     */
    private int[][] menTable = {{1480, 1820, 1930}, {1440, 1740, 1830}, {1400, 1690, 1800},
            {1380, 1680, 1810}, {1370, 1700, 1860},
            {1360, 1740, 1920}, {1370, 1780, 2000}, {1400, 1860, 2110},
            {1420, 1940, 2220}, {1450, 2000, 2320},
            {1500, 2100, 2420}, {1550, 2180, 2540}, {1600, 2260, 2600},
            {1650, 2350, 2680}, {1710, 2420, 2770},
            {1760, 2480, 2830}, {1830, 2560, 2900}, {1850, 2640, 2980},
            {1850, 2720, 3070}};

    /**
     * Same layout as menTable (row = age - 2, values = BMI x 100), used when genderMode is female.
     */
    private int[][] womenTable = {{1440, 1800, 1910}, {1400, 1720, 1830},
            {1370, 1680, 1800}, {1350, 1680, 1830}, {1340, 1720, 1880},
            {1350, 1760, 1960}, {1360, 1840, 2060}, {1380, 1920, 2180},
            {1400, 2000, 2300}, {1440, 2080, 2410},
            {1480, 2170, 2520}, {1540, 2260, 2640}, {1580, 2340, 2720},
            {1640, 2410, 2810}, {1680, 2460, 2890},
            {1720, 2520, 2960}, {1760, 2560, 3040}, {1780, 2620, 3100},
            {1790, 2650, 3170}};
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ideal_weight);

        weightUnits = new String[]{"kg", "lbs"};
        heightUnits = new String[]{"cm", "ft"};
        gender = new String[]{"male", "female"};

        weightMode = weightUnits[0];
        heightMode = heightUnits[0];
        genderMode = gender[0];

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        adView = findViewById(R.id.adViewIdeal);
        AdRequest adRequest  = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ageText = findViewById(R.id.edittext_age_ideal_age);
        heightText = findViewById(R.id.edittext_heightinft_ideal_weight);
        inchText = findViewById(R.id.edittext_heightinInch_ideal_weight);
        bmiResultText = findViewById(R.id.text_ideal_weight_value_bmi);
        robinsonText = findViewById(R.id.text_ideal_weight_value_robinsan);
        millerText = findViewById(R.id.text_ideal_weight_value_miller);
        devineText = findViewById(R.id.text_ideal_weight_value_devine);
        hamwiText = findViewById(R.id.text_ideal_weight_value_hanwi);

        unitText = findViewById(R.id.TextViewMethodValue);

        cmButton = findViewById(R.id.Cm_idealweight);
        feetButton = findViewById(R.id.Feet_idealweight);
        kgButton = findViewById(R.id.kg);
        lbsButton = findViewById(R.id.lbs);
        femaleImage = findViewById(R.id.female);
        maleImage = findViewById(R.id.male);

        // The saved modes replace the defaults assigned above, and the buttons, images and unit
        // label are painted to match.
        weightMode = WeightPrefs.loadWeightMode(this, "WEIGHT_MODE_IDEAL");
        if (weightMode.equals(weightUnits[0])) {
            unitText.setText(getResources().getString(R.string.kg));
            kgButton.setBackgroundResource(R.drawable.btn_selected);
            lbsButton.setBackgroundResource(R.drawable.btn_unselected);
        } else {
            unitText.setText(getResources().getString(R.string.lbs));
            kgButton.setBackgroundResource(R.drawable.btn_unselected);
            lbsButton.setBackgroundResource(R.drawable.btn_selected);
        }
        genderMode = WeightPrefs.loadGenderMode(this, "GENDER_MODE_IDEAL");

        if (genderMode.equals(gender[0])) {
            maleImage.setImageResource(R.drawable.ic_man_selected);
            femaleImage.setImageResource(R.drawable.ic_woman_unselected);
            // The else branch maps any saved value other than "male" to gender[1], so genderMode
            // always ends up as one of the two array strings.
            genderMode = gender[0];
        } else {
            maleImage.setImageResource(R.drawable.ic_man_unselected);
            femaleImage.setImageResource(R.drawable.ic_woman_selected);
            genderMode = gender[1];

        }

        heightMode = WeightPrefs.loadHeightMode(this, "HEIGHT_MODE_IDEAL");

        if (heightMode.equals(heightUnits[0])) {
            heightText.setHint(getResources().getString(R.string.cm));
            cmButton.setBackgroundResource(R.drawable.btn_selected);
            feetButton.setBackgroundResource(R.drawable.btn_unselected);
            inchText.setVisibility(View.GONE);

            heightText.setText(WeightPrefs.loadHeightCm(this, "HEIGHTCM_IDEAL_WEIGHT"));
            heightText.setHint(heightUnits[0]);
            // In cm mode, five characters allow a value such as "172.5"; in feet mode the field
            // takes a single digit and the inches go in inchText.
            heightText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        } else {
            heightText.setHint(getResources().getString(R.string.ft));
            feetButton.setBackgroundResource(R.drawable.btn_selected);
            cmButton.setBackgroundResource(R.drawable.btn_unselected);
            inchText.setVisibility(View.VISIBLE);

            heightText.setText(WeightPrefs.loadHeightFt(this, "HEIGHTFT_IDEAL_WEIGHT"));
            inchText.setText(WeightPrefs.loadHeightInch(this, "HEIGHTINCH_IDEAL_WEIGHT"));
            heightText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        }

        ageText.setText(WeightPrefs.loadAge(this, "AGE_IDEAL_WEIGHT"));
        // This loads the cm value whatever the mode; the check below overwrites it with the feet
        // and inch values when the inch field is visible, which happens only in feet mode.
        heightText.setText(WeightPrefs.loadHeightCm(this, "HEIGHTCM_IDEAL_WEIGHT"));

        if (inchText.getVisibility() == View.VISIBLE) {
            heightText.setText(WeightPrefs.loadHeightFt(this, "HEIGHTFT_IDEAL_WEIGHT"));
            inchText.setText(WeightPrefs.loadHeightInch(this, "HEIGHTINCH_IDEAL_WEIGHT"));
        }

        updateResults();

        // The watchers are attached only after the saved text has been restored and the results
        // computed, so the setText calls above neither re-save values nor trigger extra updates.
        heightText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each height edit is saved under the key for the current unit, so cm and feet
                // values are kept separately and each comes back when its unit is picked again.
                if (heightMode.equals(heightUnits[1])) {

                    WeightPrefs.saveHeightFt(IdealWeightActivity.this, heightText.getText().toString(), "HEIGHTFT_IDEAL_WEIGHT");

                    if (!heightText.getText().toString().isEmpty() && !ageText.getText().toString().isEmpty())
                        updateResults();
                    else
                        clearResults();
                } else {
                    WeightPrefs.saveHeightCm(IdealWeightActivity.this, heightText.getText().toString(), "HEIGHTCM_IDEAL_WEIGHT");

                    if (!heightText.getText().toString().isEmpty() && !ageText.getText().toString().isEmpty())
                        updateResults();
                    else
                        clearResults();

                }

            }
        });

        inchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the other two watchers, this one only recomputes, and only when height
                // and age are both filled in; an empty field leaves the old results on screen.
                WeightPrefs.saveHeightInch(IdealWeightActivity.this, inchText.getText().toString(), "HEIGHTINCH_IDEAL_WEIGHT");

                if (!heightText.getText().toString().isEmpty()) {
                    if (!heightText.getText().toString().isEmpty() && !ageText.getText().toString().isEmpty())
                        updateResults();
                }

            }
        });

        ageText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (heightMode.equals(heightUnits[1])) {

                    // In feet mode, the inch field must also be filled in before results are
                    // recomputed.
                    if (!heightText.getText().toString().isEmpty() && !inchText.getText().toString().isEmpty()
                            && !ageText.getText().toString().isEmpty())
                        updateResults();
                    else
                        clearResults();
                } else {
                    if (!heightText.getText().toString().isEmpty() && !ageText.getText().toString().isEmpty())
                        updateResults();
                    else
                        clearResults();
                }
                // The age is saved after the results are updated, including an empty string when
                // the field is cleared.
                WeightPrefs.saveAge(IdealWeightActivity.this, ageText.getText().toString(), "AGE_IDEAL_WEIGHT");

            }
        });

        ageText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ageText.setCursorVisible(true);
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                // Returning false leaves the touch unconsumed, so the field still handles it as
                // usual for focus, cursor placement and the keyboard.
                return false;
            }
        });
        heightText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                heightText.setCursorVisible(true);
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                return false;
            }
        });
        inchText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                inchText.setCursorVisible(true);
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    /**
     * Computes every result from the current field text and modes. The BMI range uses height in
     * metres; the four formulas use height in inches; results are multiplied by unitType for lbs.
     * Nothing is written unless age and height are both non-empty.
     */
    private void updateResults() {

        double bmi_min = 0, bmi_max = 0, weight_min = 0, weight_max = 0;
        double height = 0;

        double heightInCm = 0;

        if (!ageText.getText().toString().isEmpty() && !heightText.getText().toString().isEmpty()) {

            int age = Integer.parseInt(ageText.getText().toString());

            // This parse only checks that the height field is numeric: if it is not, results are
            // cleared; in feet mode the parsed value is replaced just below.
            try {
                heightInCm = Double.parseDouble(heightText.getText().toString());
            } catch (NumberFormatException nfe) {
                clearResults();
                return;
            }

            // height is in inches for the formula methods
            if (heightMode.equals(heightUnits[1])) {
                // For example, 5 ft 10 in converts to 177.8 cm and then to 70 inches for the
                // formulas.
                heightInCm = WeightPrefs.feetInchesToCm(heightText.getText().toString(), inchText.getText().toString());

                height = heightInCm / 2.54;

            } else
                height = WeightPrefs.cmToInches(heightText.getText().toString());

            // height in metres from here on
            heightInCm = heightInCm / 100;

            // 1.00 leaves kilograms as they are; 2.20462 converts kilograms to pounds.
            double unitType;
            if (weightMode.equals(weightUnits[0]))
                unitType = 1.00;
            else
                unitType = 2.20462;

            //BMI

            if (age >= 2 && age <= 20) {


                // Ages 2 to 20 take their BMI bounds from the gender's table; other ages skip the
                // table and clear the results.
                int bmiMale_min = 0, bmiMale_max = 0;
                int bmiFemale_min = 0, bmiFemale_max = 0;

                if (genderMode.equals(gender[0])) {

                    bmiMale_min = menTable[age - 2][0];
                    bmiMale_max = menTable[age - 2][1];

                    bmi_min = bmiMale_min / 100.00;
                    bmi_max = bmiMale_max / 100.00;


                } else {

                    bmiFemale_min = womenTable[age - 2][0];
                    bmiFemale_max = womenTable[age - 2][1];

                    bmi_min = bmiFemale_min / 100.00;
                    bmi_max = bmiFemale_max / 100.00;


                }

                // Weight = BMI x metres squared. For example, a 10-year-old boy at 140 cm gives
                // 14.2 x 1.96 = 27.8 to 19.4 x 1.96 = 38.0 kg.
                weight_min = (bmi_min) * (Math.pow(heightInCm, 2));
                weight_max = (bmi_max) * (Math.pow(heightInCm, 2));

                // The results are cleared first, so formula values from an earlier input do not
                // stay next to the new range.
                clearResults();
                bmiResultText.setText(
                        String.format("%.1f", bmi_min * Math.pow(heightInCm, 2) * unitType)
                                + " - " + String.format("%.1f", bmi_max * Math.pow(heightInCm, 2) * unitType));
            } else
                clearResults();

            if (age >= 18) {

                // Above age 20 the range uses BMI 18.5 to 25; ages 18 to 20 keep the table values
                // computed above. For example, at 170 cm: 18.5 x 2.89 = 53.5 and 25 x 2.89 = 72.3
                // kg.
                if (age > 20) {
                    weight_min = (18.5) * (Math.pow(heightInCm, 2));
                    weight_max = (25.00) * (Math.pow(heightInCm, 2));
                }

                double ideal;

                // 59.84 inches equals 152 cm; the four formulas, which all count from 60 inches,
                // are shown only at or above this height.
                if (height >= 59.84) {

                    robinsonText.setVisibility(View.VISIBLE);
                    millerText.setVisibility(View.VISIBLE);
                    hamwiText.setVisibility(View.VISIBLE);
                    devineText.setVisibility(View.VISIBLE);

                    //Robinson Method
                    ideal = robinson(height);
                    ideal = ideal * unitType;
                    robinsonText.setText(String.format("%.1f", ideal));

                    //Miller Method
                    ideal = miller(height);
                    ideal = ideal * unitType;
                    millerText.setText(String.format("%.1f", ideal));

                    // Hamwi Method
                    ideal = hamwi(height);
                    ideal = ideal * unitType;
                    hamwiText.setText(String.format("%.1f", ideal));

                    //Devine Method
                    ideal = devine(height);
                    ideal = ideal * unitType;
                    devineText.setText(String.format("%.1f", ideal));

                } else {
                    clearResults();

                    bmiResultText.setText(
                            String.format("%.1f", weight_min * unitType)
                                    + " - " + String.format("%.1f", weight_max * unitType));

                    // A zero bound means no range was computed, and the range text is blanked.
                    if (weight_max == 0 || weight_min == 0)
                        bmiResultText.setText(getResources().getString(R.string.emptystring));

                }

                // This final write sets the range shown for ages 18 and up, whichever height
                // branch ran above.
                bmiResultText.setText(
                        String.format("%.1f", weight_min * unitType)
                                + " - " + String.format("%.1f", weight_max * unitType));

            }

        }

    }

    /**
     * Clearing the fields fires their watchers, which save empty strings for the current unit; the
     * explicit saves below also blank the other unit's keys.
     */
    private void reset() {
        ageText.setText("");
        heightText.setText("");
        if (inchText.getVisibility() == View.VISIBLE)
            inchText.setText("");

        WeightPrefs.saveAge(this, "", "AGE_IDEAL_WEIGHT");
        WeightPrefs.saveHeightCm(this, "", "HEIGHTCM_IDEAL_WEIGHT");
        WeightPrefs.saveHeightFt(this, "", "HEIGHTFT_IDEAL_WEIGHT");
        WeightPrefs.saveHeightInch(this, "", "HEIGHTINCH_IDEAL_WEIGHT");

        clearResults();

    }

    /**
     * All five result views are set to the emptystring resource; the share action compares
     * bmiResultText against that value to tell whether a result exists.
     */
    public void clearResults() {

        robinsonText.setText(getResources().getString(R.string.emptystring));
        millerText.setText(getResources().getString(R.string.emptystring));
        hamwiText.setText(getResources().getString(R.string.emptystring));
        devineText.setText(getResources().getString(R.string.emptystring));

        bmiResultText.setText(getResources().getString(R.string.emptystring));

    }

    /**
     * Each formula takes height in inches and returns kilograms: a base value at 60 inches plus a
     * per-inch increment for each inch above that. For a 70-inch man, Robinson gives 52 + 1.9 x 10
     * = 71.0.
     */
    private double robinson(double height) {
        return genderMode.equals(gender[0]) ? 52 + (1.9 * (height - 60)) : 49 + (1.7 * (height - 60));
    }

    /**
     * For a 70-inch man: 56.2 + 1.41 x 10 = 70.3 kg.
     */
    private double miller(double height) {
        return genderMode.equals(gender[0]) ? (56.2 + (1.41 * (height - 60)))
                : (53.1 + (1.36 * (height - 60)));
    }

    /**
     * For a 70-inch man: 48 + 2.7 x 10 = 75.0 kg.
     */
    private double hamwi(double height) {
        return genderMode.equals(gender[0]) ? 48.00 + (2.7 * (height - 60))
                : 45.50 + (2.2 * (height - 60));
    }

    /**
     * For a 70-inch man: 50 + 2.3 x 10 = 73.0 kg.
     */
    private double devine(double height) {
        return genderMode.equals(gender[0]) ? (50 + (2.3 * (height - 60)))
                : (45.5 + (2.3 * (height - 60)));
    }

    /**
     * The banner ad is resumed, paused and destroyed together with the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        //  untuk AdView
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

    /**
     * Reset clears the inputs, the stored values and the results; the home arrow behaves like
     * Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_reset:
                reset();
                return true;

            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Dispatches on the tapped view's id: unit buttons, gender images and the share icon.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.Feet_idealweight:
                feetButton.setBackgroundResource(R.drawable.btn_selected);
                cmButton.setBackgroundResource(R.drawable.btn_unselected);
                heightText.setHint(getResources().getString(R.string.ft));
                // heightMode is changed before the setText below, so the height watcher it fires
                // saves the restored value under the feet key and not the cm key.
                heightMode = heightUnits[1];
                inchText.setVisibility(View.VISIBLE);
                heightText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});

                heightText.setText(WeightPrefs.loadHeightFt(IdealWeightActivity.this, "HEIGHTFT_IDEAL_WEIGHT"));
                inchText.setText(WeightPrefs.loadHeightInch(IdealWeightActivity.this, "HEIGHTINCH_IDEAL_WEIGHT"));

                WeightPrefs.saveHeightMode(this, heightUnits[1], "HEIGHT_MODE_IDEAL");

                updateResults();
                break;

            case R.id.Cm_idealweight:
                feetButton.setBackgroundResource(R.drawable.btn_unselected);
                cmButton.setBackgroundResource(R.drawable.btn_selected);
                inchText.setVisibility(View.GONE);
                heightText.setHint(getResources().getString(R.string.cm));
                // As in the feet case, the mode is set before setText so the watcher saves under
                // the cm key.
                heightMode = heightUnits[0];

                heightText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

                heightText.setText(WeightPrefs.loadHeightCm(IdealWeightActivity.this, "HEIGHTCM_IDEAL_WEIGHT"));

                WeightPrefs.saveHeightMode(this, heightUnits[0], "HEIGHT_MODE_IDEAL");

                updateResults();
                break;

            case R.id.kg:
                // Only the display multiplier changes; the inputs stay in their own units.
                weightMode = weightUnits[0];
                kgButton.setBackgroundResource(R.drawable.btn_selected);
                lbsButton.setBackgroundResource(R.drawable.btn_unselected);
                unitText.setText(getResources().getString(R.string.kg));

                WeightPrefs.saveWeightMode(this, weightUnits[0], "WEIGHT_MODE_IDEAL");
                updateResults();
                break;

            case R.id.lbs:
                weightMode = weightUnits[1];
                kgButton.setBackgroundResource(R.drawable.btn_unselected);
                lbsButton.setBackgroundResource(R.drawable.btn_selected);
                unitText.setText(getResources().getString(R.string.lbs));

                WeightPrefs.saveWeightMode(this, weightUnits[1], "WEIGHT_MODE_IDEAL");
                updateResults();

                break;

            case R.id.female:
                maleImage.setImageResource(R.drawable.ic_man_unselected);
                femaleImage.setImageResource(R.drawable.ic_woman_selected);
                WeightPrefs.saveGenderMode(this, gender[1], "GENDER_MODE_IDEAL");

                // genderMode is read by the formula helpers and by updateResults to pick a BMI
                // table, so it is set before recomputing.
                genderMode = gender[1];
                updateResults();
                break;

            case R.id.male:
                maleImage.setImageResource(R.drawable.ic_man_selected);
                femaleImage.setImageResource(R.drawable.ic_woman_unselected);
                WeightPrefs.saveGenderMode(this, gender[0], "GENDER_MODE_IDEAL");

                genderMode = gender[0];
                updateResults();
                break;

            case R.id.imageView_share_ideal:

                try {

                    String weight_unit_value;
                    String request;
                    // Sharing needs a computed range; otherwise a toast is shown and the break
                    // leaves the switch before any intent is built.
                    if (!bmiResultText.getText().toString().equals(getResources().getString(R.string.emptystring))) {

                        weight_unit_value = " " + getResources().getString(R.string.lbs);

                        if (weightMode.equals(weightUnits[0])) {
                            weight_unit_value = " " + getResources().getString(R.string.kg);
                        }
                        // The message holds the shown range, the chosen weight unit and a store
                        // link built from app_link plus the package name.
                        request = getResources().getString(R.string.ideal_weight_range) + " " + bmiResultText.getText().toString()
                                + weight_unit_value
                                + "\n" + getResources().getString(R.string.checkout) + " " + getResources().getString(R.string.app_link) + getPackageName();
                    } else {
                        Toast.makeText(this, this.getResources().getString(R.string.get_ideal_weight), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.ideal_weight_calculator));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, request);

                    // Any exception from building or launching the chooser is caught and dropped.
                    startActivity(Intent.createChooser(sendIntent, "choose one"));

                } catch (Exception ignored) {
                }

                break;

        }

    }
}
