/*
 * Stand-in for the Google Mobile Ads SDK, used only so the app builds and runs here.
 * No ad service exists behind it: nothing is requested over the network and no ad is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in density-independent pixels. */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The given width with a fixed height of 50. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
