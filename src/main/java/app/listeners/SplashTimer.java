/*
 * Splash countdown lasting 4000 ms, with ticks every 1000 ms. When it finishes, it asks the
 * application's adManager to show an ad, passing a SplashAdCallback built around this timer.
 */
package app.listeners;

import android.app.Activity;
import android.os.CountDownTimer;

import ads.SplashAdCallback;

import com.jalnovo.christmasgreetingcardmaker.MyApplication;
import com.jalnovo.christmasgreetingcardmaker.activity.SplashActivity;

public final class SplashTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashTimer(SplashActivity activity) {
        super(4000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        Activity activity = this.activity;
        // The cast requires the application class to be MyApplication, otherwise a
        // ClassCastException is thrown here.
        MyApplication application = (MyApplication) activity.getApplication();
        SplashAdCallback callback = new SplashAdCallback(this);
        application.adManager.showAd(activity, callback);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Ticks change nothing.
    }
}
