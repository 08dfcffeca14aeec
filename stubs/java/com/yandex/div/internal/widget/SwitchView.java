// Stand-in for Yandex div-kit's SwitchView: an SDK-internal name that merged classes call; no behaviour of its own.
package com.yandex.div.internal.widget;

import android.view.View;

public class SwitchView {
    public static void a(SwitchView target, View view) {
    }
}
