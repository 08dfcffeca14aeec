// Stand-in for Yandex div-kit's SelectView: an SDK-internal name that merged classes call; no behaviour of its own.
package com.yandex.div.internal.widget;

import android.view.View;

public class SelectView {
    public static void d(SelectView target, View view) {
    }
}
