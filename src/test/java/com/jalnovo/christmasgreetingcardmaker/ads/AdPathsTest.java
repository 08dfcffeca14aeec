/*
 * Robolectric tests of the ad paths that MyApplication and ads.AdManager take when loads fail and
 * each path falls back. They cover the app-open ad on foreground, the splash handover, the
 * interstitial shown before the image viewer, and banner and native slots falling back to a Yandex
 * BannerAdView. Constant.adsModel, Constant.adsEnabled and AdManager.maxInterstitialAd are static
 * and would leak into the next test, so reset() restores them after each one.
 */
package com.jalnovo.christmasgreetingcardmaker.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalnovo.christmasgreetingcardmaker.MyApplication;
import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.activity.FullscreenImageActivity;
import com.jalnovo.christmasgreetingcardmaker.activity.MainActivity;
import com.jalnovo.christmasgreetingcardmaker.activity.MyWorkActivity;
import com.jalnovo.christmasgreetingcardmaker.activity.SplashActivity;
import com.jalnovo.christmasgreetingcardmaker.model.AdsModel;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;
import com.yandex.mobile.ads.banner.BannerAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AdPathsTest {
    /**
     * The MyApplication instance that Robolectric creates for each test.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        Constant.adsModel = null;
        Constant.adsEnabled = true;
        AdManager.maxInterstitialAd = null;
    }

    /**
     * Runs every task already due on the main looper without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appStartsAdsAndFollowsActivities() {
        // Lets the application's posted start-up work run before adManager is checked.
        idle();
        assertNotNull(app.adManager);
        assertFalse(app.adManager.isShowingAd);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once setup has resumed the activity, the application must point at it as current.
        assertSame(main, app.currentActivity);
    }

    @Test
    public void foregroundSkipsOneAdAfterShare() {
        // With the flag off, the first onStart requests no app-open ad and only sets the flag back
        // to true.
        Constant.adsEnabled = false;
        app.onStart(ProcessLifecycleOwner.get());
        assertNull(app.adManager.appOpenAd);
        assertTrue(Constant.adsEnabled);
        // With the flag back on, the second onStart finds no ready ad and starts a request, so
        // appOpenAd is no longer null.
        app.onStart(ProcessLifecycleOwner.get());
        // None was ready, so the try asks for the next ad.
        assertNotNull(app.adManager.appOpenAd);
    }

    @Test
    public void splashMovesOnAfterItsAd() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds of looper time cover the splash timer and its ad step. With no network, no
        // config is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void interstitialThenViewerAtPosition() throws Exception {
        // A config with add_status admob and no app_version, enough to send the thumbnail click
        // through the interstitial path.
        Constant.adsModel = new Gson().fromJson("{\"status\":true,\"data\":{\"add_status\":\"admob\"}}", AdsModel.class);
        for (String name : new String[] {"a.png", "b.png"}) {
            // Empty files are enough; the grid only needs them to exist in the save folder.
            new FileOutputStream(new File(Constant.getImageSaveFolder(app), name)).close();
        }
        MyWorkActivity work = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        RecyclerView grid = work.findViewById(R.id.recycler_view);
        // Raw ints as MeasureSpecs have zero mode bits, so 1080 means UNSPECIFIED with size 1080.
        // The layout call then gives the grid a 1080 by 1920 area, so both view holders exist.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail).performClick();
        // The click alone opens nothing; the viewer waits for the ad step, which runs when the
        // looper idles.
        assertNull(shadowOf(work).getNextStartedActivity());
        idle();
        // The failed Unity load made the MAX fallback; neither was ready, so the viewer opens.
        assertNotNull(AdManager.maxInterstitialAd);
        Intent viewer = shadowOf(work).getNextStartedActivity();
        assertEquals(FullscreenImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    @Test
    public void maxBannerFallsBackToYandex() {
        MyWorkActivity work = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        idle();
        // The MAX banner view is hidden and the container holds exactly one child, a Yandex
        // banner.
        assertEquals(View.GONE, work.adView.getVisibility());
        assertEquals(1, work.adContainer.getChildCount());
        assertTrue(work.adContainer.getChildAt(0) instanceof BannerAdView);
    }

    @Test
    public void nativeAdFallsBackToMediumBanner() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout slot = new LinearLayout(controller.get());
        controller.get().loadNativeAd(slot);
        idle();
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof BannerAdView);
        // Destroys the activity so it does not stay live after the test.
        controller.destroy();
    }
}
