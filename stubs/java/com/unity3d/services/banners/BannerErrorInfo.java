// Stand-in for Unity Ads' banner error: what a failed load reports.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public BannerErrorInfo(String errorMessage) {
    }
}
