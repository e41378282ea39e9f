/*
 * Stand-in for the Google Mobile Ads SDK, used only so the app builds and runs here.
 * No ad service exists behind it: nothing is requested over the network and no ad is ever shown.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
