package ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;
import com.unity3d.ads.UnityAds;

import app.helpers.AdDismissHandler;
import app.helpers.AdShowListener;
import app.helpers.AdShowListenerAlt;
import app.helpers.InterstitialLoadListener;
import app.listeners.AdsInitNoOpListener;

/**
 * Interstitials: the Unity ad first, the AppLovin MAX ad as its fallback.
 */
public final class AdManager {
    // Made by InterstitialLoadListener when the Unity ad fails to load.
    public static MaxInterstitialAd maxInterstitialAd;

    /**
     * Construction starts loading at once.
     */
    public AdManager(Activity activity) {
        loadInterstitial(activity);
    }

    public static void loadInterstitial(Activity activity) {
        // Initialization repeats on every load, with the application context rather than the
        // activity.
        UnityAds.initialize(activity.getApplicationContext(), Constant.yandexAppId, false, new AdsInitNoOpListener());
        UnityAds.load(Constant.interstitialAdType, new InterstitialLoadListener());
    }

    /**
     * Every outcome ends in handler.onAdDismissed(requestCode); alt picks AdShowListenerAlt.
     */
    public void showAd(Activity activity, boolean alt, AdDismissHandler handler, int requestCode) {
        // Shows the same placement loaded above; the listener gets this manager, the activity, the
        // handler and the request code.
        UnityAds.show(activity, Constant.interstitialAdType, alt
                ? new AdShowListenerAlt(this, activity, handler, requestCode)
                : new AdShowListener(this, activity, handler, requestCode));
    }
}
