/*
 * Reacts to Unity interstitial load results: success is ignored, and failure starts an AppLovin
 * interstitial loading in AdManager's shared field.
 */
package app.helpers;

import ads.AdManager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class InterstitialLoadListener implements IUnityAdsLoadListener {
    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
    }

    // Falls back to an AppLovin interstitial when the Unity ad cannot be loaded.
    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        try {
            // An existing AppLovin ad, loaded or still loading, is kept rather than replaced; the
            // show listeners clear the field after that ad is hidden.
            if (AdManager.maxInterstitialAd == null) {
                AdManager.maxInterstitialAd = new MaxInterstitialAd(Constant.secondaryKey);
                AdManager.maxInterstitialAd.loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
