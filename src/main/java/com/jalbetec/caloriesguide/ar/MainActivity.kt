/*
 * Hosts the app's single Compose screen. On creation it starts the Mobile Ads SDK, registers a
 * test device and preloads an interstitial. It then sets themed content whose scaffold gets the
 * shared view model and a callback that shows that interstitial.
 */
package com.jalbetec.caloriesguide.ar

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import com.jalbetec.caloriesguide.ar.ui.ads.AdMobInterstitial
import com.jalbetec.caloriesguide.ar.ui.composables.LeftToRightLayout
import com.jalbetec.caloriesguide.ar.ui.scaffold.AppScaffold
import com.jalbetec.caloriesguide.ar.ui.theme.AppTheme
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Hilt fills this in during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var adMobInterstitial: AdMobInterstitial
    /**
     * Created lazily and scoped to this activity, so it survives configuration changes.
     */
    private val sharedViewModel by viewModels<SharedViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MobileAds.initialize(this) {
        }
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(
                listOf("47B34C0AC8820D9B724C9FAF84F6B005")
            ).build()
        )
        // Loading before setContent gives the ad time to arrive before the scaffold first asks to
        // show it.
        adMobInterstitial.loadAd()
        setContent {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    LeftToRightLayout() {
                        // The callback passes this activity so the ad can be shown over it;
                        // AppScaffold decides when it fires.
                        AppScaffold(sharedViewModel) {
                            adMobInterstitial.showAd(this@MainActivity)
                        }
                    }
                }
            }
        }
    }
}
