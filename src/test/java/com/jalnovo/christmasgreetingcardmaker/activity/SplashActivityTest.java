/*
 * Robolectric tests of SplashActivity's start-up. When a network is present, it fetches an ads
 * config from a MockWebServer whose base URL is passed through the ads.base.url system property,
 * and keeps the answer in Constant.adsModel. It then either opens MainActivity after a timer or
 * shows a non-cancelable update dialog, which version 2 triggers and version 1 does not. The
 * network callback arrives from another thread, so the helpers sleep in real time while advancing
 * the paused main looper. A server that is down, a status:false answer and no network all still
 * end on MainActivity.
 */
package com.jalnovo.christmasgreetingcardmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;
import com.jalnovo.christmasgreetingcardmaker.widget.TitanicTextView;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import network.ApiClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * A new server per test instance, listening on a free port.
     */
    MockWebServer server = new MockWebServer();
    SplashActivity activity;

    @Before
    public void setUp() throws Exception {
        // Frames only as the test moves the clock: else the title's endless wave lets setup() run 20 s on.
        ShadowChoreographer.setPaused(true);
        server.start();
        // The property is set and the cached Retrofit client cleared before any activity starts.
        // The takeRequest check then proves the request reached this test's server.
        System.setProperty("ads.base.url", server.url("/").toString());
        ApiClient.retrofit = null;
        Constant.adsModel = null;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Starts the splash against a server answering the given app_version; waits for the callback. */
    void launchWithConfig(int appVersion) throws Exception {
        // Only app_version changes between the tests; add_status is always admob.
        server.enqueue(new MockResponse().setBody("{\"status\":true,\"data\":{\"app_version\":" + appVersion + ",\"add_status\":\"admob\"}}"));
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // takeRequest waits up to 5 s and returns null when no request came, so a missing fetch
        // fails here. The path includes the package_name query.
        assertEquals("/ads/config?package_name=com.jalnovo.christmasgreetingcardmaker", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // At most 250 rounds of 20 ms sleep plus 20 ms of looper time, about 5 s of each. The loop
        // stops as soon as the callback has stored the config.
        for (int i = 0; i < 250 && Constant.adsModel == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // frames lift the traversal barrier
        }
    }

    /** Runs the main looper (and the wait for a late callback) until the splash hands over. */
    void assertLandsOnMain() throws Exception {
        // At most 250 rounds, each advancing the looper by 100 ms, so up to 25 s of looper time
        // for the handover. peek leaves the intent in place for the assertion below.
        for (int i = 0; i < 250 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // getNextStartedActivity consumes the intent that the loop only peeked at.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configWithCurrentVersionIsKeptAndHomeOpensAfterTimer() throws Exception {
        launchWithConfig(1);
        assertEquals("admob", Constant.adsModel.getDataModel().getAdd_status());
        // After another 3.9 s nothing has started yet, so the home screen waits on a longer timer.
        // assertLandsOnMain then moves the clock on past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertLandsOnMain();
    }

    AlertDialog updateDialog() throws Exception {
        launchWithConfig(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame, so the buttons' messages pass the barrier
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A non-cancelable dialog cannot be dismissed with back or an outside touch, so the user
        // must pick one of its two buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    @Test
    public void newerVersionUpdateOpensStoreAndFinishes() throws Exception {
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.jalnovo.christmasgreetingcardmaker", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerVersionCancelFinishes() throws Exception {
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling starts nothing; getNextStartedActivity gives null.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverDownStillLandsOnMain() throws Exception {
        // Shutting the server down before launch makes the fetch fail, so no config is stored.
        server.shutdown();
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertLandsOnMain();
        assertNull(Constant.adsModel);
    }

    @Test
    public void configWithoutDataIsNotKept() throws Exception {
        // A status:false body with no data object must not be kept in Constant.adsModel.
        server.enqueue(new MockResponse().setBody("{\"status\":false}"));
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertLandsOnMain();
        assertNull(Constant.adsModel);
    }

    @Test
    public void noNetworkAsksNothingAndGoesOn() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash must make no request at all; the count below stays 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertLandsOnMain();
        assertEquals(0, server.getRequestCount());
    }

    /**
     * Counts pixels whose alpha is not zero. The unsigned shift leaves only the top byte, so
     * 0x80FF0000 >>> 24 gives 0x80, which is 128 and counts, while 0x00FFFFFF gives 0, which does
     * not.
     */
    static int paintedPixels(TitanicTextView title) {
        // Bitmap.createBitmap throws on a zero width or height, so the title must be laid out
        // first, which the idled first frame does.
        Bitmap bitmap = Bitmap.createBitmap(title.getWidth(), title.getHeight(), Bitmap.Config.ARGB_8888);
        title.draw(new Canvas(bitmap));
        int painted = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                painted += bitmap.getPixel(x, y) >>> 24 != 0 ? 1 : 0;
            }
        }
        return painted;
    }

    @Test
    public void titleIsReadableFromItsFirstFrame() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the first frame lays the title out and starts the wave
        TitanicTextView title = activity.findViewById(R.id.splashText);
        int first = paintedPixels(title);
        title.setMaskY(-title.getHeight()); // water over the whole text
        // The first frame must paint more than three quarters of what shows when fully submerged.
        // With 401 submerged pixels, 401 * 3 / 4 is 300 in integer division, so at least 301 are
        // needed.
        assertTrue(first > paintedPixels(title) * 3 / 4);
    }
}
