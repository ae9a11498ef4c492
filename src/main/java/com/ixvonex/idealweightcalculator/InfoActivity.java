/*
 * Info screen with a banner ad and entries to share the app, open other apps, rate it in the store
 * or send an email; onClick dispatches on the tapped view's id. An interstitial ad is requested in
 * onCreate and, if it has loaded by the time Back is pressed, is shown first, and the activity
 * finishes when it is closed.
 */
package com.ixvonex.idealweightcalculator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class InfoActivity extends Activity {

    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        adView = findViewById(R.id.adView);
        AdRequest adRequest  = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter_info));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // If the interstitial has not loaded, Back works as usual with no ad.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            // The listener is attached right after show and finishes the activity only when the ad
            // closes, so the screen stays open behind the ad.
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        }
        else
            super.onBackPressed();
    }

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
    public void onDestroy() {
        //  untuk AdView
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }
    public void onClick(View targetView) {
        Intent intent;
        switch (targetView.getId()) {

            case R.id.txt_share:
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Ideal Weight Calculator");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\nIdeal Weight Calculator - Find out your Ideal Weight\n\n"+getResources().getString(R.string.app_link) + getPackageName());
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception ignored) {
                }
                break;
            case R.id.txt_other_apps:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getResources().getString(R.string.dev)));
                startActivity(intent);

                break;

            case R.id.txt_rate_us:
                // This asks a store app to open the app's page, keeping it out of history and in
                // its own task.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getResources().getString(R.string.app_link) + getPackageName()));
                    startActivity(intent);

                }
                break;

            case R.id.txt_contact_us:
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps, and the
                // subject is filled in beforehand.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto: contact@mail.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Ideal Weight Calculator");
                Intent chooser = Intent.createChooser(emailIntent, "Send email..");
                startActivity(chooser);
                break;

            default:
                break;
        }

    }

}
