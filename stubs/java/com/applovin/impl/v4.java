// Stand-in for the AppLovin MAX SDK's internal class v4: an SDK-internal name that merged classes call; no behaviour of its own.
package com.applovin.impl;

public class v4 {
}
