// Stand-in for the AppLovin MAX SDK's native ad: never made.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
