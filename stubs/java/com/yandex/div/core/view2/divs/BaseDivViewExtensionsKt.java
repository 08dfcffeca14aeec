// Stand-in for Yandex div-kit's BaseDivViewExtensionsKt: an SDK-internal name that merged classes call; no behaviour of its own.
package com.yandex.div.core.view2.divs;

import android.view.MotionEvent;
import android.view.View;

import app.gesture.GestureTouchHandler;

public final class BaseDivViewExtensionsKt {
    public static boolean a(GestureTouchHandler handler, View view, MotionEvent event) {
        return false;
    }
}
