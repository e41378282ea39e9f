/*
 * Stand-in for the Google Mobile Ads SDK, used only so the app builds and runs here.
 * No ad service exists behind it: nothing is requested over the network and no ad is ever shown.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
