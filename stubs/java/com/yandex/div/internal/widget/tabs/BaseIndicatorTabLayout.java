// Stand-in for Yandex div-kit's BaseIndicatorTabLayout: an SDK-internal name that merged classes call; no behaviour of its own.
package com.yandex.div.internal.widget.tabs;

import android.animation.ValueAnimator;

public class BaseIndicatorTabLayout {
    public static void a(BaseIndicatorTabLayout layout, ValueAnimator animator) {
    }
}
