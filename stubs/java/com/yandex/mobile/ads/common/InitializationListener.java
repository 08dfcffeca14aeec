// Stand-in for Yandex Mobile Ads' init listener: same callback.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
