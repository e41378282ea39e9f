/*
 * Shows an AdMob anchored adaptive banner inside a full-width Column. The AdView is created once
 * with the screen width of the current configuration, starts loading immediately, and is destroyed
 * when Compose releases the view.
 */
package com.jalbetec.caloriesguide.ar.ui.ads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@Composable
fun AdaptiveBanner(modifier: Modifier = Modifier, adUnit: String) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val context = LocalContext.current
    val applicationContext = context.applicationContext

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The factory runs only when the view is first created, and there is no update block, so
        // later changes to adUnit or width do not reach an existing AdView.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth(),
            factory = { _ ->
                AdView(applicationContext).apply {
                    // The SDK picks the banner height for the given dp width in the current
                    // orientation. For a 360 dp screen, the banner is 360 dp wide.
                    val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        applicationContext,
                        screenWidthDp
                    )

                    setAdSize(adSize)

                    adUnitId = adUnit
                    loadAd(AdRequest.Builder().build())
                }
            },
            onRelease = { it.destroy() },
        )
    }
}
