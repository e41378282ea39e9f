/*
 * Stand-in for the Google Mobile Ads SDK, used only so the app builds and runs here.
 * No ad service exists behind it: nothing is requested over the network and no ad is ever shown.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
