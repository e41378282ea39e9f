/*
 * Sets MainActivity's adMobInterstitial field from a provider: create wraps the provider, and
 * injectMembers pulls one instance per call and assigns it through the static helper.
 */
package com.jalbetec.caloriesguide.ar;

import com.jalbetec.caloriesguide.ar.ui.ads.AdMobInterstitial;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AdMobInterstitial> adMobInterstitialProvider;

  public MainActivity_MembersInjector(Provider<AdMobInterstitial> adMobInterstitialProvider) {
    this.adMobInterstitialProvider = adMobInterstitialProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AdMobInterstitial> adMobInterstitialProvider) {
    return new MainActivity_MembersInjector(adMobInterstitialProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Calls get once per injection; whether it returns a fresh or shared AdMobInterstitial depends
    // on how that type is scoped.
    injectAdMobInterstitial(instance, adMobInterstitialProvider.get());
  }

  public static void injectAdMobInterstitial(MainActivity instance,
      AdMobInterstitial adMobInterstitial) {
    // Writes the field directly, so MainActivity.adMobInterstitial must be visible from this
    // package.
    instance.adMobInterstitial = adMobInterstitial;
  }
}
