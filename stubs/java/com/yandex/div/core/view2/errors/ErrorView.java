// Stand-in for Yandex div-kit's ErrorView: an SDK-internal name that merged classes call; no behaviour of its own.
package com.yandex.div.core.view2.errors;

import android.view.View;

public class ErrorView {
    public static void a(ErrorView target, View view) {
    }
}
