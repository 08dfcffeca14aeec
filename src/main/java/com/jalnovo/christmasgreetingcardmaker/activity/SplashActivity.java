/*
 * Shows the splash screen, starts the title animation and then either fetches the ads
 * configuration for this package or goes straight to the next-screen timer. It sets a custom font
 * on the TitanicTextView and runs a SplashTask on it, deferring the task until the view reports
 * its setup is done. When a network is available, it builds the Retrofit instance once and keeps
 * it in the static ApiClient.retrofit field, so later launches in the same process reuse it.
 * Offline, it calls openNextScreen directly. On both paths, onCreate ends by asking the
 * application's ad manager to load an ad.
 */
package com.jalnovo.christmasgreetingcardmaker.activity;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import api.ApiService;

import callbacks.SplashCallback;

import com.jalnovo.christmasgreetingcardmaker.MyApplication;
import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;
import com.jalnovo.christmasgreetingcardmaker.widget.TitanicTextView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Objects;

import app.listeners.SplashDialogListener;
import app.listeners.SplashTimer;

import network.ApiClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import setup.AnimationSetupHandler;

import tasks.SplashTask;

public class SplashActivity extends AppCompatActivity {

    /**
     * Index given to the Update button's SplashDialogListener; the Cancel button's listener gets 1
     * instead, so the same listener class serves both buttons.
     */
    public static final int defaultIndex = 0;

    public final void showUpdateDialog() {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
        dialogBuilder.setTitle("Update App");
        dialogBuilder.setMessage("To enjoy new features of app. You need to update app please kindly update your app!");
        // With cancelable false, the back button and taps outside do not close the dialog, so the
        // user must press one of the two buttons.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("Update", new SplashDialogListener(this, defaultIndex));
        dialogBuilder.setNegativeButton("Cancel", new SplashDialogListener(this, 1));
        dialogBuilder.create().show();
    }

    public final void openNextScreen() {
        // Each call starts a new SplashTimer; onCreate calls this only on the offline path.
        new SplashTimer(this).start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TitanicTextView titanicTextView = (TitanicTextView) findViewById(R.id.splashText);
        // Typeface.createFromAsset throws if the font file is not in the assets folder, so
        // renaming the file means changing this string too.
        titanicTextView.setTypeface(Typeface.createFromAsset(getAssets(), "beyond_wonderland.ttf"));
        final SplashCallback animator = new SplashCallback(15);
        final SplashTask animationTask = new SplashTask(25, animator, titanicTextView, false);
        // Until the view has finished its setup, the task is handed to the view's setup callback
        // instead of running, so it does not start on an unprepared view.
        if (!titanicTextView.setUp) {
            titanicTextView.setAnimationSetupCallback(new AnimationSetupHandler(animationTask));
        } else {
            animationTask.run();
        }
        if (Constant.isNetworkAvailable(this)) {
            // Build the shared Retrofit instance on first use
            if (ApiClient.retrofit == null) {
                String baseUrl = Constant.baseAdsUrl();
                // baseAdsUrl comes from native code; a null result fails here with "baseUrl ==
                // null" instead of further inside the builder.
                Objects.requireNonNull(baseUrl, "baseUrl == null");
                // The main executor makes Retrofit deliver response callbacks on the UI thread, so
                // the callback can touch views and show dialogs.
                ApiClient.retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                        .callbackExecutor(ContextCompat.getMainExecutor(this)).build();
            }
            Retrofit retrofit = ApiClient.retrofit;
            // Validate the service interface before creating its proxy
            if (!ApiService.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Breadth-first walk over ApiService and every interface it extends, rejecting any
            // generic one. For example, a generic parent interface would fail with a message
            // naming that parent followed by "which is an interface of" ApiService.
            ArrayDeque deque = new ArrayDeque<>(1);
            deque.add(ApiService.class);
            while (!deque.isEmpty()) {
                Class candidate = (Class) deque.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                    builder.append(candidate.getName());
                    if (candidate != ApiService.class) {
                        builder.append(" which is an interface of ");
                        builder.append(ApiService.class.getName());
                    }
                    String message = builder.toString();
                    throw new IllegalArgumentException(message);
                }
                Collections.addAll(deque, candidate.getInterfaces());
            }
            // Sends this app's package name as the request argument; the call runs asynchronously,
            // and the SplashCallback receives the reply on the main executor set above.
            retrofit.create(ApiService.class)
                    .getAds(getPackageName()).enqueue(new SplashCallback(this, 11));
        } else {
            openNextScreen();
        }
        ((MyApplication) getApplication()).adManager.loadAd(this);
    }
}
