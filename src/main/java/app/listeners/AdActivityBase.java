/*
 * Base activity with ad helpers: AppLovin MAX native ads and Unity Ads banners shown inside a
 * LinearLayout. NativeAdListener records loaded native ads in nativeAd or secondNativeAd, and
 * onDestroy frees each one through the loader that is paired with its slot. When a Unity banner
 * fails to load, its listener replaces it with a Yandex banner.
 */
package app.listeners;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public abstract class AdActivityBase extends AppCompatActivity {
    /**
     * Set by NativeAdListener whenever a native ad loads for any action other than 0, and freed
     * through nativeAdLoader.
     */
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * Filled by NativeAdListener action 0, and freed through secondNativeAdLoader.
     */
    public MaxAd secondNativeAd;
    public MaxNativeAdLoader secondNativeAdLoader;

    public final MaxNativeAdView createNativeAdView() {
        // Binds view ids from the native_ad_view layout to the parts of the ad; each call builds a
        // new view.
        MaxNativeAdViewBinder build = new MaxNativeAdViewBinder.Builder(R.layout.native_ad_view).setTitleTextViewId(R.id.ad_title).setBodyTextViewId(R.id.ad_body).setAdvertiserTextViewId(R.id.ad_advertiser).setIconImageViewId(R.id.ad_icon).setMediaContentViewGroupId(R.id.ad_media).setOptionsContentViewGroupId(R.id.ad_options_view).setCallToActionButtonId(R.id.ad_cta_button).build();
        return new MaxNativeAdView(build, this);
    }

    public final void loadNativeAd(LinearLayout linearLayout) {
        nativeAdLoader = new MaxNativeAdLoader(Constant.tertiaryKey);
        // Action 1 stores the loaded ad in nativeAd, and a failed load falls back to a medium
        // banner in the same layout.
        nativeAdLoader.setNativeAdListener(new NativeAdListener(this, linearLayout, 1));
        nativeAdLoader.loadAd(createNativeAdView());
    }

    public final void loadBanner(LinearLayout linearLayout) {
        // Cleared first so the banner is the only child; loadMediumBanner adds its banner without
        // clearing.
        linearLayout.removeAllViews();
        BannerView bannerView = new BannerView(this, Constant.bannerAdType, new UnityBannerSize(320, 50));
        bannerView.load();
        bannerView.setListener(new ScaledBannerFallbackListener(this, linearLayout, bannerView));
        linearLayout.addView(bannerView);
    }

    public final void loadMediumBanner(LinearLayout linearLayout) {
        // A 300 by 250 banner whose failure listener swaps in a Yandex banner 250 dp tall.
        BannerView bannerView = new BannerView(this, Constant.bannerAdType, new UnityBannerSize(300, 250));
        bannerView.load();
        bannerView.setListener(new FixedBannerFallbackListener(this, linearLayout, bannerView));
        linearLayout.addView(bannerView);
    }

    @Override
    public void onDestroy() {
        // Each ad is destroyed only when it is set, which requires its loader to have been set
        // whenever the ad was stored.
        MaxAd maxAd = this.nativeAd;
        if (maxAd != null) {
            this.nativeAdLoader.destroy(maxAd);
        }
        maxAd = this.secondNativeAd;
        if (maxAd != null) {
            this.secondNativeAdLoader.destroy(maxAd);
        }
        super.onDestroy();
    }
}
