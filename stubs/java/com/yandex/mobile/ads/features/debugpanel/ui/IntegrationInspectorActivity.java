// Stand-in for Yandex Mobile Ads' internal IntegrationInspectorActivity: an SDK-internal name that merged classes call; no behaviour of its own.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.view.View;

public class IntegrationInspectorActivity {
    public static void d(IntegrationInspectorActivity target, View view) {
    }
}
