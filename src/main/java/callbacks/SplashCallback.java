/*
 * Serves two splash jobs from one class: start drives the wave of a TitanicTextView through its
 * maskX and maskY setters, and the Retrofit callbacks take the ads config and decide between the
 * update dialog and the next screen. A usable config is stored in Constant.adsModel, which other
 * screens read, before the version check. An empty body, a missing data model and a failed call
 * all go straight on to the next screen.
 */
package callbacks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.view.animation.LinearInterpolator;

import com.jalnovo.christmasgreetingcardmaker.activity.SplashActivity;
import com.jalnovo.christmasgreetingcardmaker.model.AdsModel;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;
import com.jalnovo.christmasgreetingcardmaker.widget.TitanicTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 15 animates the Titanic wave of the splash title; kind 11 takes the ads config response.
 */
public final class SplashCallback implements Callback<AdsModel> {
    public final int kind;
    public final SplashActivity activity;

    public SplashCallback(int kind) {
        this(null, kind);
    }

    public SplashCallback(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The wave runs across every second while the water, three quarters up the text from the
     * first frame, rises to its top over 10 s and sinks back.
     */
    public void start(TitanicTextView view) {
        // maskX runs from 0 to 200, one full period of the TitanicTextView wave bitmap, so with
        // its repeating shader each loop ends where the next starts and the wave flows without a
        // jump.
        ObjectAnimator across = ObjectAnimator.ofFloat(view, "maskX", 0, 200);
        across.setRepeatCount(ValueAnimator.INFINITE);
        across.setDuration(1000);
        // The height is read when start runs, so the view must be laid out first. With a height of
        // 0, both ends of the rise are 0 and the water stays still. Example: h = 80 moves maskY
        // between -20 and -40.
        int h = view.getHeight();
        ObjectAnimator rise = ObjectAnimator.ofFloat(view, "maskY", -h / 4f, -h / 2f);
        rise.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE sends every other 10 s run back the other way, so the water rises and sinks in
        // turn instead of snapping back to its start.
        rise.setRepeatMode(ValueAnimator.REVERSE);
        rise.setDuration(10000);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(across, rise);
        // The set passes this interpolator to both animators, so the wave and the water move at a
        // constant speed with no easing at the ends of each loop.
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }

    @Override
    public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
        // Config without a data model counts as no config. Nothing is stored, and the splash moves
        // on.
        if (response.body() == null || response.body().getDataModel() == null) {
            activity.openNextScreen();
            return;
        }
        Constant.adsModel = response.body();
        try {
            // versionCode is the installed build's number. A config app_version above it, for
            // example 12 against 10, shows the update dialog instead of going on. An equal or
            // lower one falls through to openNextScreen.
            int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            if (Constant.adsModel.getDataModel().getApp_version() > versionCode) {
                activity.showUpdateDialog();
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Own package: always found.
        }
        activity.openNextScreen();
    }

    @Override
    public void onFailure(Call<AdsModel> call, Throwable t) {
        // The app carries on without fresh config, and Constant.adsModel keeps whatever it already
        // held.
        activity.openNextScreen();
    }
}
