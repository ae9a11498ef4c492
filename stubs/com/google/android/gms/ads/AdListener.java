// Stand-in for the ad SDK's AdListener: only what InfoActivity overrides.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
