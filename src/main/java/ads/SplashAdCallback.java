package ads;

import android.content.Intent;

import com.jalnovo.christmasgreetingcardmaker.activity.MainActivity;
import com.jalnovo.christmasgreetingcardmaker.activity.SplashActivity;

import adshow.AdShowCallback;

import app.listeners.SplashTimer;

/**
 * After the splash's app-open ad, shown or not: opens MainActivity and closes the splash.
 */
public final class SplashAdCallback extends AdShowCallback {
    public final SplashTimer timer;

    public SplashAdCallback(SplashTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onShowAdComplete() {
        // timer.activity must be set before the ad finishes.
        SplashActivity activity = timer.activity;
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from MainActivity skips it.
        activity.finish();
    }
}
