// Stand-in for the AppLovin MAX SDK's internal class ad.e: an SDK-internal name that merged classes call; no behaviour of its own.
package com.applovin.impl.sdk.ad;

public class e_2 {
}
