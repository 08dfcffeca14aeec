// Stand-in for Yandex Mobile Ads' banner size: sizes nothing, since nothing is shown.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    /**
     * Ignores width and maxHeight, which the SDK's inline size is built from.
     */
    public static BannerAdSize inlineSize(Context context, int width, int maxHeight) {
        return new BannerAdSize();
    }
}
