// Stand-in for the AppLovin MAX SDK's internal class d: an SDK-internal name that merged classes call; no behaviour of its own.
package com.applovin.impl.sdk;

public class d_2 {
    public static void b(d_2 d, c_2.a_2 a) {
    }
}
