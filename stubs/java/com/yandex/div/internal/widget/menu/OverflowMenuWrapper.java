// Stand-in for Yandex div-kit's OverflowMenuWrapper: an SDK-internal name that merged classes call; no behaviour of its own.
package com.yandex.div.internal.widget.menu;

import android.view.View;

public class OverflowMenuWrapper {
    public static void a(OverflowMenuWrapper target, View view) {
    }
}
