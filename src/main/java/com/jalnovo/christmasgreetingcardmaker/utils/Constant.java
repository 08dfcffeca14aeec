package com.jalnovo.christmasgreetingcardmaker.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.activity.MainActivity;
import com.jalnovo.christmasgreetingcardmaker.model.AdsModel;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.yandex.mobile.ads.impl.C4_2;

import g.g_2;

import java.io.File;

import app.listeners.DialogDismissListener;

import n2.b_2;

import web.PrivacyWebViewClient;

import z2.d_2;
import z2.i_2;
import z2.j_2;

/**
 * Static holder for app-wide settings and helpers; the native library loads when the class is
 * first used, before baseAdsUrl can be called.
 */
public abstract class Constant {

    static {
        System.loadLibrary("native-lib");
    }

    public static native String baseAdsUrl();

    /**
     * Shared mutable state; null until the ads config has been received.
     */
    public static AdsModel adsModel;
    public static final int maxAdRetries = 3;
    public static int adDisplayCount = 0;
    public static boolean adsEnabled = true;

    public static final String admobKey = "YOUR_AD_UNIT_ID_1";
    public static final String secondaryKey = "YOUR_AD_UNIT_ID_2";
    public static final String tertiaryKey = "YOUR_AD_UNIT_ID_3";
    public static final String yandexBannerUnitId = "YOUR_YANDEX_AD_UNIT_ID_1";
    public static final String yandexInterstitialUnitId = "YOUR_YANDEX_AD_UNIT_ID_2";
    public static final String yandexAppId = "YOUR_GAME_ID";
    public static final String interstitialAdType = "Interstitial_Android";
    public static final String bannerAdType = "Banner_Android";

    /**
     * Builds and queues a snackbar by hand instead of through a factory call.
     */
    public static void showSnackbar(String msg, AppCompatActivity activity) {
        View view = activity.findViewById(android.R.id.content);
        ViewGroup parentGroup = null;
        // Walk up to a CoordinatorLayout or the content frame to host the snackbar
        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // Reached only if no CoordinatorLayout or FrameLayout exists up to the root.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray array = context.obtainStyledAttributes(i_2.A);
        int firstResourceId = array.getResourceId(0, -1);
        int secondResourceId = array.getResourceId(1, -1);
        array.recycle();
        // Chooses between two layouts depending on whether both theme attributes resolve to a
        // resource.
        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(firstResourceId != -1 && secondResourceId != -1
                ? 2131558552 : 2131558453, parentGroup, false);
        i_2 snackbar = new i_2(context, parentGroup, layout, layout);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(msg);
        J0.i_2 manager = J0.i_2.t();
        int duration;
        // Below API 29 the duration is forced to 0.
        if (Build.VERSION.SDK_INT >= 29) {
            duration = C4_2.c(snackbar.z);
        } else {
            duration = 0;
        }
        d_2 callback = snackbar.s;
        // Queue updates happen under the manager lock. If this callback is not the one showing, it
        // becomes (or refreshes) the next entry, and is shown at once only if nothing is current
        // or the current one cannot be dismissed.
        synchronized (manager.b) {
            if (!manager.v(callback)) {
                j_2 next = (j_2) manager.e;
                if (next != null && next.a.get() == callback) {
                    ((j_2) manager.e).b = duration;
                } else {
                    manager.e = new j_2(duration, callback);
                }
                j_2 current = (j_2) manager.d;
                if (current != null && manager.h(current, 4)) {
                    return;
                }
                manager.d = null;
                manager.E();
                return;
            }
            // Already showing: update its duration and restart the timeout by clearing pending
            // messages before rescheduling.
            j_2 current = (j_2) manager.d;
            current.b = duration;
            ((Handler) manager.c).removeCallbacksAndMessages(current);
            manager.D((j_2) manager.d);
        }
    }


    /**
     * Creates the folder on first use; the mkdir result is ignored, so the returned path may not
     * exist if creation failed.
     */
    public static String getImageSaveFolder(Context context) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + context.getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts "connecting" as available, so a request can still fail after this returns true.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    static public void showPrivacyPolicy(MainActivity activity) {
        // adsModel non-null is taken to mean the config arrived; getDataModel() is still
        // dereferenced without a null check.
        if (adsModel != null) {
            b_2 privacyPolicyDialog = new b_2(activity);
            g_2 dialogParams = (g_2) privacyPolicyDialog.d;
            dialogParams.d = "Privacy Policy";
            // Not cancellable, so the dialog closes only through the Agree button.
            dialogParams.k = false;

            WebView webView = new WebView(activity);
            webView.loadUrl(adsModel.getDataModel().getPrivacy_policy_link());

            webView.setWebViewClient(new PrivacyWebViewClient());
            dialogParams.p = webView;

            privacyPolicyDialog.p("Agree", new DialogDismissListener(1));
            privacyPolicyDialog.g().show();
        } else {

            Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
