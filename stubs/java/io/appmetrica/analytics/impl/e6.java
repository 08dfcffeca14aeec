// Stand-in for Yandex AppMetrica's internal class e6: an SDK-internal name that merged classes call; no behaviour of its own.
package io.appmetrica.analytics.impl;

public class e6 {
    public static void a(e6 e) {
    }
}
