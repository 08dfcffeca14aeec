// Stand-in for the AppLovin MAX SDK's configuration: what init listeners receive; nothing read from it.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
