/*
 * MAX native ad listener that puts a loaded ad view into layout and records the ad on owner.
 * Action 0 uses the secondNativeAd slot, and any other value uses nativeAd. On a failed load, both
 * actions log the error and fall back to a medium Unity banner in the same layout.
 */
package app.listeners;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdListener extends MaxNativeAdListener {
    public final int action;
    public final AdActivityBase owner;
    public final LinearLayout layout;

    public NativeAdListener(AdActivityBase activityBase, LinearLayout linearLayout, int action) {
        super();
        this.action = action;
        this.owner = activityBase;
        this.layout = linearLayout;
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
        // Both branches do the same thing.
        switch (action) {
            case 0:
                Log.e("EEEE", maxError.getMessage() + "==>" + maxError.getCode());
                // The medium banner is appended without clearing whatever the layout already
                // holds.
                owner.loadMediumBanner(layout);
                return;
            default:
                Log.e("EEEE", maxError.getMessage() + "==>" + maxError.getCode());
                owner.loadMediumBanner(layout);
                return;
        }
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        switch (action) {
            case 0:
                AdActivityBase activityBase = owner;
                MaxAd previousSecondAd = activityBase.secondNativeAd;
                // The earlier ad in this slot is destroyed before it is replaced, so each slot
                // holds at most one live ad; this needs secondNativeAdLoader to be set.
                if (previousSecondAd != null) {
                    activityBase.secondNativeAdLoader.destroy(previousSecondAd);
                }
                activityBase.secondNativeAd = maxAd;
                ViewGroup viewGroup = layout;
                // Clearing first leaves the new ad view as the layout's only child.
                viewGroup.removeAllViews();
                viewGroup.addView(maxNativeAdView);
                return;
            default:
                AdActivityBase activityBase2 = owner;
                MaxAd previousAd = activityBase2.nativeAd;
                if (previousAd != null) {
                    activityBase2.nativeAdLoader.destroy(previousAd);
                }
                activityBase2.nativeAd = maxAd;
                ViewGroup viewGroup2 = layout;
                viewGroup2.removeAllViews();
                viewGroup2.addView(maxNativeAdView);
                return;
        }
    }
}
