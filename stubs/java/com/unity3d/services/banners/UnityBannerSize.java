// Stand-in for Unity Ads' banner size: sizes nothing, since nothing is shown.
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
