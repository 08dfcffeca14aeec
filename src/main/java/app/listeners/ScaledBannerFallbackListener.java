/*
 * Unity banner listener that, when the banner fails to load, replaces it with a Yandex inline
 * banner. The new banner is as wide as the container and half the screen height tall.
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

public final class ScaledBannerFallbackListener extends BannerView.Listener {
    public final AdActivityBase owner;
    public final LinearLayout layout;
    public final BannerView bannerView;

    public ScaledBannerFallbackListener(AdActivityBase owner, LinearLayout linearLayout, BannerView bannerView) {
        this.owner = owner;
        this.layout = linearLayout;
        this.bannerView = bannerView;
    }

    @Override
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        super.onBannerFailedToLoad(bannerView, bannerErrorInfo);
        LinearLayout linearLayout = layout;
        linearLayout.removeAllViews();
        this.bannerView.destroy();
        BannerAdView yandexBanner = new BannerAdView(owner);
        DisplayMetrics displayMetrics = owner.getResources().getDisplayMetrics();
        // Screen height converted to dp; for example, 2400 px at density 3.0 gives 800 dp, so the
        // banner is 400 dp tall.
        int round = Math.round(((float) displayMetrics.heightPixels) / displayMetrics.density);
        int width = linearLayout.getWidth();
        // Before layout the width is 0, so the screen width in pixels is used instead.
        if (width == 0) {
            width = displayMetrics.widthPixels;
        }
        // Banner height is half the screen height in dp
        yandexBanner.setAdSize(BannerAdSize.inlineSize(owner, Math.round(((float) width) / displayMetrics.density), round / 2));
        yandexBanner.setAdUnitId(Constant.yandexBannerUnitId);
        yandexBanner.loadAd(new AdRequest.Builder().build());
        linearLayout.addView(yandexBanner);
    }
}
