/*
 * Listens to a MAX banner view in the image editor. Only a load failure does anything: it logs the
 * error, stops the view's auto refresh, changes its visibility, and loads the activity's fallback
 * banner into container. All other callbacks are empty.
 */
package app.listeners;

import android.util.Log;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.jalnovo.christmasgreetingcardmaker.activity.ImageEditorActivity;

public final class AdViewListener implements MaxAdViewAdListener {
    public final ImageEditorActivity activity;
    public final LinearLayout container;

    public AdViewListener(ImageEditorActivity imageEditorActivity, LinearLayout linearLayout) {
        this.activity = imageEditorActivity;
        this.container = linearLayout;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.e("EEEE", maxError.getMessage() + "==>" + maxError.getCode());
        ImageEditorActivity imageEditorActivity = activity;
        // Stops auto refresh so the failed view does not keep requesting ads while the fallback is
        // showing.
        imageEditorActivity.adView.stopAutoRefresh();
        imageEditorActivity.adView.setVisibility(8);
        // The fallback banner goes into the container given when this listener was built.
        imageEditorActivity.loadBanner(container);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }
}
