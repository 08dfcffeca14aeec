// Stand-in for Yandex AppMetrica's internal class G2: an SDK-internal name that merged classes call; no behaviour of its own.
package io.appmetrica.analytics.impl;

import android.app.usage.UsageStatsManager;

public class G2_2 {
    public static Object b(i2_2 i, UsageStatsManager manager) {
        return null;
    }
}
