/*
 * Sets up the app process: it initializes three ad SDKs once at startup, then listens to both
 * per-activity and whole-process lifecycle events. Activity starts keep currentActivity pointing
 * at the latest foreground screen, except while the app-open ad manager reports an ad on screen.
 * Each time the whole process returns to the foreground, onStart asks that manager to show an
 * app-open ad on currentActivity. This is gated by the shared Constant.adsEnabled flag, which
 * other screens clear to skip one ad.
 */
package com.jalnovo.christmasgreetingcardmaker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;
import com.facebook.ads.AudienceNetworkAds;
import com.yandex.mobile.ads.common.MobileAds;

import adshow.AdShowCallback;

import appads.AppLovinInitListener;
import appads.AppOpenAdManager;

import callbacks.IndexedCallback;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver
{
    public static final int INITIAL_VALUE = 0;

    /**
     * Created last in onCreate, after both lifecycle registrations; the callbacks dereference it,
     * which works because they fire only after Application.onCreate has returned.
     */
    public AppOpenAdManager adManager;
    /**
     * Null until the first activity starts; handed unchanged to showAdIfAvailable.
     */
    public Activity currentActivity;

    @Override
    public final void onCreate()
    {
        super.onCreate();

        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(
                        "YOUR_APPLOVIN_SDK_KEY")
                .setMediationProvider("max")
                .build();
        AppLovinSdk.getInstance(this).initialize(initConfig, new AppLovinInitListener());
        AudienceNetworkAds.initialize(this);

        MobileAds.initialize(this, new IndexedCallback(9));
        // The application itself is both observers, so the overrides below receive both the
        // activity events and the whole-process events.
        registerActivityLifecycleCallbacks( this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver( this);

        adManager = new AppOpenAdManager( this);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // No-op
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // No-op
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        // No-op
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // No-op
    }

    @Override
    public final void onActivityDestroyed( Activity activity) {
        // No-op
    }

    @Override
    public final void onActivityPaused( Activity activity) {
        // No-op
    }

    @Override
    public final void onActivityResumed( Activity activity) {
        // No-op
    }

    @Override
    public final void onActivitySaveInstanceState( Activity activity, Bundle bundle) {
        // No-op
    }

    @Override
    public final void onActivityStarted( Activity activity) {
        // While an ad is showing, a newly started activity is not recorded, so currentActivity
        // stays on the app's own last screen.
        if (!adManager.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped( Activity activity) {
        // No-op
    }

    @Override
    public final void onDestroy( LifecycleOwner owner) {
        // No-op
    }

    @Override
    public final void onStart( LifecycleOwner owner) {
        // The first foreground start shows no ad, because none has loaded yet (the splash only
        // starts the load). A share action clears the flag, so returning from the share target also skips one
        // ad.
        if (Constant.adsEnabled) {
            adManager.showAdIfAvailable( currentActivity, new AdShowCallback());
        }
        // Set after the check, so clearing it elsewhere affects only the next foreground start.
        Constant.adsEnabled = true;
    }

    @Override
    public final void onStop( LifecycleOwner owner) {
        // No-op
    }
}
