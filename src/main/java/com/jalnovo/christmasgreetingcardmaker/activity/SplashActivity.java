package com.jalnovo.christmasgreetingcardmaker.activity;

import K5.M_2;
import K5.U_2;
import K5.c_2;

import L5.a_2;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiService;

import callbacks.SplashCallback;

import com.jalnovo.christmasgreetingcardmaker.MyApplication;
import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;
import com.jalnovo.christmasgreetingcardmaker.widget.TitanicTextView;

import g.g_2;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.listeners.SplashDialogListener;
import app.listeners.SplashTimer;

import n2.b_2;

import network.ApiClient;

import q1.S0_2;

import r5.p_2;
import r5.w_2;

import setup.AnimationSetupHandler;

import tasks.SplashTask;

/**
 * Splash screen: runs the title animation, fetches the ads config when a network is present, and
 * otherwise moves straight on to the next screen.
 */
public class SplashActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;

    /**
     * Dialog cannot be cancelled by tapping outside, so the user must pick one of the two buttons;
     * both share one listener class and are told apart by the index (defaultIndex for Update, 1
     * for Cancel).
     */
    public final void showUpdateDialog() {
        b_2 dialogBuilder = new b_2(this);
        ((g_2) dialogBuilder.d).d = "Update App";
        ((g_2) dialogBuilder.d).f = "To enjoy new features of app. You need to update app please kindly update your app!";
        ((g_2) dialogBuilder.d).k = false;
        dialogBuilder.p("Update", new SplashDialogListener(this, defaultIndex));
        dialogBuilder.o("Cancel", new SplashDialogListener(this, 1));
        dialogBuilder.g().show();
    }

    public final void openNextScreen() {
        new SplashTimer(this).start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TitanicTextView titanicTextView = (TitanicTextView) findViewById(R.id.splashText);
        titanicTextView.setTypeface(Typeface.createFromAsset(getAssets(), "beyond_wonderland.ttf"));
        final SplashCallback animator = new SplashCallback(15);
        final SplashTask animationTask = new SplashTask(25, animator, titanicTextView, false);
        // If the text view has not finished its setup yet, the animation is deferred to the setup
        // callback; starting it directly would run against an unprepared view.
        if (!titanicTextView.setUp) {
            titanicTextView.setAnimationSetupCallback(new AnimationSetupHandler(animationTask));
        } else {
            animationTask.run();
        }
        if (Constant.isNetworkAvailable(this)) {
            // Build the shared Retrofit instance on first use
            if (ApiClient.retrofit == null) {
                ArrayList converterFactories = new ArrayList<>();
                ArrayList callAdapterFactories = new ArrayList<>();
                String baseUrl = Constant.baseAdsUrl();
                // The base URL comes from native code; a null here fails fast instead of building
                // a client with no host.
                Objects.requireNonNull(baseUrl, "baseUrl == null");
                p_2 urlBuilder = new p_2();
                urlBuilder.c(null, baseUrl);
                r5.q_2 httpUrl = urlBuilder.a();
                ArrayList pathSegments = httpUrl.f;
                if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                    String message = "baseUrl must end in /: " + httpUrl;
                    throw new IllegalArgumentException(message);
                }
                F2.g_2 gson = new F2.g_2();
                converterFactories.add(new a_2(gson));
                w_2 callFactory = new w_2();
                K5.a_2 callbackExecutor = M_2.a;
                K5.b_2 builtInFactories = M_2.c;
                ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
                List defaultCallAdapterFactories = builtInFactories.a(callbackExecutor);
                allCallAdapterFactories.addAll(defaultCallAdapterFactories);
                List defaultConverterFactories = builtInFactories.b();
                int defaultConverterCount = defaultConverterFactories.size();
                // One slot for the built-in converter added first, then the user converters, then
                // the defaults: with one gson converter and two defaults the capacity is 1 + 1 + 2
                // = 4.
                int capacity = converterFactories.size() + 1 + defaultConverterCount;
                ArrayList allConverterFactories = new ArrayList<>(capacity);
                // Order matters: converters are tried front to back, so this built-in one must
                // precede the gson converter and the defaults go last.
                allConverterFactories.add(new c_2(0));
                allConverterFactories.addAll(converterFactories);
                allConverterFactories.addAll(defaultConverterFactories);
                // Both factory lists are frozen so the shared instance cannot be altered after it
                // is published.
                List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
                List unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories);
                S0_2 newRetrofit = new S0_2();
                newRetrofit.a = new ConcurrentHashMap<>();
                newRetrofit.b = callFactory;
                newRetrofit.c = httpUrl;
                newRetrofit.d = unmodifiableConverterFactories;
                newRetrofit.e = unmodifiableCallAdapterFactories;
                newRetrofit.f = callbackExecutor;
                ApiClient.retrofit = newRetrofit;
            }
            S0_2 retrofit = ApiClient.retrofit;
            // Validate the service interface before creating its proxy
            if (!ApiService.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Breadth-first walk over ApiService and every super-interface; any generic type
            // parameter anywhere in the hierarchy is rejected, naming the offending interface.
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
            ((ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new U_2(retrofit)))
                    .getAds(getPackageName()).a(new SplashCallback(this, 11));
        } else {
            // Without a network no ads config is requested and navigation goes on at once;
            // adsModel stays as it was.
            openNextScreen();
        }
        ((MyApplication) getApplication()).adManager.a(this);
    }
}
