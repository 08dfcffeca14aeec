// Stand-in for Yandex div-kit's DivActionBinder: an SDK-internal name that merged classes call; no behaviour of its own.
package com.yandex.div.core.view2.divs;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class DivActionBinder {
    public static boolean g(ArrayList list, View view, MotionEvent event) {
        return false;
    }
}
