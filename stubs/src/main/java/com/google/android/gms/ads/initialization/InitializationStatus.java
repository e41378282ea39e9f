/*
 * Stand-in for the Google Mobile Ads SDK, used only so the app builds and runs here.
 * No ad service exists behind it: nothing is requested over the network and no ad is ever shown.
 */
package com.google.android.gms.ads.initialization;

/** Carries no adapter details: there are no ad adapters here. */
public interface InitializationStatus {
}
