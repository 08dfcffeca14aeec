package appads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.jalnovo.christmasgreetingcardmaker.MyApplication;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;

import adshow.AdShowCallback;

/**
 * The app-open ad: a full-screen AppLovin MAX ad shown after the splash and when the app comes
 * back to the foreground. Every show ends in the callback's onShowAdComplete.
 */
public final class AppOpenAdManager implements MaxAdListener {
    public final MyApplication application;
    public MaxInterstitialAd appOpenAd;
    public AdShowCallback callback;
    public boolean isShowingAd;

    public AppOpenAdManager(MyApplication application) {
        this.application = application;
    }

    // Does nothing while an ad is loading or loaded.
    public void loadAd(Context context) {
        // A non-null ad is loading, loaded or showing. It is nulled after a failed load and after
        // each show, which lets the next call load again.
        if (appOpenAd == null) {
            appOpenAd = new MaxInterstitialAd(Constant.admobKey);
            appOpenAd.setListener(this);
            appOpenAd.loadAd();
        }
    }

    public void showAd(Activity activity, AdShowCallback callback) {
        showAdIfAvailable(activity, callback);
    }

    public void showAdIfAvailable(Activity activity, AdShowCallback callback) {
        // Without a ready ad the caller goes on at once and the next ad is asked for.
        if (isShowingAd || appOpenAd == null || !appOpenAd.isReady()) {
            callback.onShowAdComplete();
            loadAd(application);
            return;
        }
        // The callback is kept until adDone, which runs once the ad is hidden or fails to display.
        this.callback = callback;
        isShowingAd = true;
        appOpenAd.showAd(activity);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Nulling lets the next showAdIfAvailable start a fresh load. Nothing in this class
        // retries on its own.
        appOpenAd = null;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        adDone();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        adDone();
    }

    public void adDone() {
        // Each shown ad is destroyed and replaced, so one MaxInterstitialAd shows at most once.
        appOpenAd.destroy();
        appOpenAd = null;
        // The flag clears before the callback runs, so a show asked for from onShowAdComplete is
        // not turned away as busy.
        isShowingAd = false;
        callback.onShowAdComplete();
        loadAd(application);
    }
}
