/*
 * Unity banner listener that, when the banner fails to load, replaces it with a Yandex inline
 * banner. The new banner is as wide as the container and a fixed 250 dp tall.
 */
package app.listeners;

import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.jalnovo.christmasgreetingcardmaker.utils.Constant;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

public final class FixedBannerFallbackListener extends BannerView.Listener {
    public final AdActivityBase owner;
    public final LinearLayout layout;
    public final BannerView bannerView;

    public FixedBannerFallbackListener(AdActivityBase owner, LinearLayout linearLayout, BannerView bannerView) {
        this.owner = owner;
        this.layout = linearLayout;
        this.bannerView = bannerView;
    }

    @Override
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        super.onBannerFailedToLoad(bannerView, bannerErrorInfo);
        LinearLayout linearLayout = layout;
        linearLayout.removeAllViews();
        // The layout is cleared and the failed Unity banner destroyed before the replacement is
        // added, so only the new banner remains.
        this.bannerView.destroy();
        BannerAdView yandexBanner = new BannerAdView(owner);
        DisplayMetrics displayMetrics = owner.getResources().getDisplayMetrics();
        int width = linearLayout.getWidth();
        // A width of 0 means the layout has not been measured yet, so the screen width in pixels
        // is used instead.
        if (width == 0) {
            width = displayMetrics.widthPixels;
        }
        // Converts pixels to dp; for example, 1080 px at density 3.0 gives 360 dp, so the ad is
        // 360 by 250 dp.
        yandexBanner.setAdSize(BannerAdSize.inlineSize(owner, Math.round(((float) width) / displayMetrics.density), 250));
        yandexBanner.setAdUnitId(Constant.yandexBannerUnitId);
        yandexBanner.loadAd(new AdRequest.Builder().build());
        linearLayout.addView(yandexBanner);
    }
}
