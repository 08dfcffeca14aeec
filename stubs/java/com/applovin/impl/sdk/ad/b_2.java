// Stand-in for the AppLovin MAX SDK's internal class ad.b: an SDK-internal name that merged classes call; no behaviour of its own.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4;

public class b_2 {
    public static Object z(e_2 e, v4 v) {
        return null;
    }
}
