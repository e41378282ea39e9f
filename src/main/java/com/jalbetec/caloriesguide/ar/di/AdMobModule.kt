/*
 * Hilt module that supplies a single app-wide AdMobInterstitial, built with the application
 * context so the instance is not tied to any one activity's lifetime.
 */
package com.jalbetec.caloriesguide.ar.di

import android.content.Context
import com.jalbetec.caloriesguide.ar.ui.ads.AdMobInterstitial
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AdMobModule {

    @Singleton
    @Provides
    fun provideAdMobInterstitial(@ApplicationContext context: Context) =
        AdMobInterstitial(context)
}
