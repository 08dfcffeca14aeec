// Stand-in for the AppLovin MAX SDK entry point: initialization completes at once (posted on the main looper).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    /**
     * Each call makes a new object here, whereas the SDK gives back one shared instance.
     */
    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk();
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() {}));
    }
}
