/*
 * Shows the home layout and starts one of two screens from a single click handler, chosen by the
 * id of the clicked view.
 */
package com.ixvonex.idealweightcalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen: opens the ideal weight calculator or the info screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void onClick(View targetView) {
        // Any id other than the two buttons falls to the default branch and does nothing.
        switch (targetView.getId()) {
            case R.id.btn_ideal_weight:
                startActivity(new Intent(this, IdealWeightActivity.class));
                break;
            case R.id.btn_info:
                startActivity(new Intent(this, InfoActivity.class));
                break;
            default:
                break;
        }
    }
}
