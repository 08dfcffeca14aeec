/*
 * Handles AppLovin events for the fallback interstitial shown by an AdShowListenerAlt, using that
 * owner's handler, request code and activity. Hiding reports the dismissal, destroys and clears
 * the shared AdManager interstitial, then requests a new load. A load failure only reports the
 * dismissal.
 */
package app.helpers;

import ads.AdManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class InterstitialAdListenerAlt implements MaxAdListener {
    public final AdShowListenerAlt owner;

    public InterstitialAdListenerAlt(AdShowListenerAlt adShowListenerAlt) {
        this.owner = adShowListenerAlt;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        AdShowListenerAlt adShowListenerAlt = this.owner;
        adShowListenerAlt.dismissHandler.onAdDismissed(adShowListenerAlt.requestCode);
        AdManager.maxInterstitialAd.destroy();
        // Clearing the field lets InterstitialLoadListener build a new AppLovin ad, which it does
        // only while the field is null.
        AdManager.maxInterstitialAd = null;
        AdManager.loadInterstitial(this.owner.activity);
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        AdShowListenerAlt adShowListenerAlt = this.owner;
        adShowListenerAlt.dismissHandler.onAdDismissed(adShowListenerAlt.requestCode);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }
}
