// Stand-in for the ad SDK's AdListener: only what InfoActivity overrides.
package com.google.android.gms.ads;

public class AdListener {

    /** Called when the shown ad is closed. */
    public void a() {
    }
}
