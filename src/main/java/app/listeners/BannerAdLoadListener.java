/*
 * Reacts to banner load failures for the work-gallery screen. On failure it logs the error, stops
 * the banner's auto-refresh, hides the banner view and asks the activity to load a banner again
 * into its ad container. Every other banner event is ignored.
 */
package app.listeners;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.jalnovo.christmasgreetingcardmaker.activity.MyWorkActivity;

public final class BannerAdLoadListener implements MaxAdViewAdListener {
    /**
     * The activity whose adView and adContainer fields the failure handler reaches directly; this
     * listener holds no views of its own.
     */
    public final MyWorkActivity activity;

    public BannerAdLoadListener(MyWorkActivity myWorkActivity) {
        this.activity = myWorkActivity;
    }

    @Override // com.applovin.mediation.MaxAdViewAdListener
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdViewAdListener
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdViewAdListener
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override // com.applovin.mediation.MaxAdViewAdListener
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdViewAdListener
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdViewAdListener
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdViewAdListener
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // Logs the message and the numeric error code, joined by an arrow, under a fixed tag.
        Log.e("EEEE", maxError.getMessage() + "==>" + maxError.getCode());
        MyWorkActivity myWorkActivity = this.activity;
        // Auto-refresh is stopped and the view set to 8 (View.GONE) before loadBanner is handed
        // the same container, so the failed view is neither refreshing nor visible when the
        // activity takes over.
        myWorkActivity.adView.stopAutoRefresh();
        myWorkActivity.adView.setVisibility(8);
        myWorkActivity.loadBanner(myWorkActivity.adContainer);
    }

    @Override // com.applovin.mediation.MaxAdViewAdListener
    public final void onAdLoaded(MaxAd maxAd) {
    }
}
