// Stand-in for the AppLovin MAX SDK's native ad view: an empty view; b is an SDK-internal member with no behaviour.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
    }

    public static void b(MaxNativeAd ad, View view) {
    }
}
