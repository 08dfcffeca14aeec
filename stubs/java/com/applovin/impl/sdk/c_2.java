// Stand-in for the AppLovin MAX SDK's internal class c (a_2, b_2): an SDK-internal name that merged classes call; no behaviour of its own.
package com.applovin.impl.sdk;

public class c_2 {
    public static class a_2 {
    }

    public interface b_2 {
        void a(a_2 a);
    }
}
