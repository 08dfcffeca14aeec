// Stand-in for Yandex AppMetrica's internal class i2: an SDK-internal name that merged classes call; no behaviour of its own.
package io.appmetrica.analytics.impl;

public class i2_2 {
}
