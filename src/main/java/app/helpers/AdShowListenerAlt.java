/*
 * Reports how a Unity interstitial showing ended to an AdDismissHandler, tagged with a fixed
 * request code, in the same way as AdShowListener. On completion the handler is told and AdManager
 * is asked to load the next interstitial. On failure, a ready AppLovin interstitial in AdManager's
 * shared static field is shown instead, and an InterstitialAdListenerAlt holding this object
 * reports its later dismissal.
 */
package app.helpers;

import ads.AdManager;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class AdShowListenerAlt implements IUnityAdsShowListener {
    public final Activity activity;
    public final AdDismissHandler dismissHandler;
    public final int requestCode;

    public AdShowListenerAlt(AdManager adManager, Activity activity, AdDismissHandler dismissHandler, int requestCode) {
        this.activity = activity;
        this.dismissHandler = dismissHandler;
        this.requestCode = requestCode;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        this.dismissHandler.onAdDismissed(this.requestCode);
        AdManager.loadInterstitial(this.activity);
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        MaxInterstitialAd maxInterstitialAd = AdManager.maxInterstitialAd;
        // A null or unready AppLovin ad leaves no fallback, so the caller is released at once with
        // its request code.
        if (maxInterstitialAd == null || !maxInterstitialAd.isReady()) {
            this.dismissHandler.onAdDismissed(this.requestCode);
            return;
        }
        AdManager.maxInterstitialAd.showAd(this.activity);
        AdManager.maxInterstitialAd.setListener(new InterstitialAdListenerAlt(this));
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }
}
