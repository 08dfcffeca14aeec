// Stand-in for the AppLovin MAX SDK's loaded ad: never made, since no load succeeds.
package com.applovin.mediation;

public interface MaxAd {
}
