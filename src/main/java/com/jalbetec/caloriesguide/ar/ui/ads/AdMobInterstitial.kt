/*
 * Holds at most one loaded interstitial ad and shows it on demand. loadAd fetches an ad
 * asynchronously, using the unit ID from string resources, and stores it in mInterstitialAd.
 * showAd displays the stored ad if there is one; otherwise it only starts a load, so that call
 * shows nothing. Dismissing a shown ad clears the field and starts the next load, while a failed
 * show only clears it. AdMobModule provides one shared instance, so every caller sees the same ad
 * state.
 */
package com.jalbetec.caloriesguide.ar.ui.ads

import android.app.Activity
import android.content.Context
import com.jalbetec.caloriesguide.ar.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import javax.inject.Inject

class AdMobInterstitial @Inject constructor(private val context: Context) {
    /**
     * Null means no ad is ready: before the first load finishes, after a failed load, after a
     * dismissal or after a failed show.
     */
    var mInterstitialAd: InterstitialAd? = null

    /**
     * Loading is asynchronous. After a failed load the field stays null, and nothing retries until
     * the next showAd call.
     */
    fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            context.getString(R.string.InterstitialUID),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }
            })
    }


    fun showAd(activity: Activity) {
        if (mInterstitialAd != null) {
            // The callback is attached just before show, so its handlers clear and refresh the
            // field for this specific ad.
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    mInterstitialAd = null
                    loadAd()
                }

                // Unlike dismissal, this path does not reload; the next showAd call starts a new
                // load.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    mInterstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                }
            }
            mInterstitialAd?.show(activity)
        } else {
            // No ad is ready, so this call starts a load that a later showAd can use.
            loadAd()
        }
    }
}
