// Stand-in for Yandex div-kit's PagerIndicatorView: an SDK-internal name that merged classes call; no behaviour of its own.
package com.yandex.div.internal.widget.indicator;

public class PagerIndicatorView {
    public static void a(PagerIndicatorView view) {
    }
}
