// Stand-in for Yandex AppMetrica's internal class location.impl.u: an SDK-internal name that merged classes call; no behaviour of its own.
package io.appmetrica.analytics.location.impl;

import android.location.LocationManager;

public class u_2 {
    public static Object a(u_2 u, LocationManager manager) {
        return null;
    }
}
