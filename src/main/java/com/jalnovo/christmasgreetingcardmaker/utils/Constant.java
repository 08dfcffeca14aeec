/*
 * Gathers app-wide static state and small UI helpers in an abstract class that has only static
 * members. Its static initializer loads native-lib on first use of the class, which baseAdsUrl
 * needs because it is implemented natively. The ads reply is cached in the static adsModel field,
 * and showPrivacyPolicy has a link to show only after that field has been assigned. Other helpers
 * host a snackbar, resolve the picture save folder and check connectivity.
 */
package com.jalnovo.christmasgreetingcardmaker.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import app.helpers.UrlLoadingWebViewClient;
import app.listeners.DialogDismissListener;

public abstract class Constant {

    static {
        // Runs once, when the class is first initialized; if the library cannot be loaded, an
        // UnsatisfiedLinkError is thrown and the class fails to initialize.
        System.loadLibrary("native-lib");
    }

    /**
     * SplashActivity uses the result as the Retrofit base URL and rejects null.
     */
    public static native String baseAdsUrl();

    /**
     * Null until assigned; showPrivacyPolicy treats null as having no connection.
     */
    public static AdsModel adsModel;
    public static final int maxAdRetries = 3;
    /**
     * Mutable statics, so a single value is shared by every activity in the process.
     */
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
     * Shows a long snackbar in the nearest CoordinatorLayout or content frame.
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
        // Reached if findViewById finds no content view (the loop body then runs once and ends) or
        // if no view on the path is a CoordinatorLayout or FrameLayout.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Snackbar.make(parentGroup, msg, Snackbar.LENGTH_LONG).show();
    }


    public static String getImageSaveFolder(Context context) {
        // The result is public Pictures/<app name>; mkdir creates only the last folder, so the
        // Pictures directory must already exist.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + context.getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Also true while a connection is still being set up, so a network that is coming up
        // counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    static public void showPrivacyPolicy(MainActivity activity) {
        // adsModel is set only when the config arrived with its data payload.
        if (adsModel != null) {
            MaterialAlertDialogBuilder privacyPolicyDialog = new MaterialAlertDialogBuilder(activity);
            privacyPolicyDialog.setTitle("Privacy Policy");
            privacyPolicyDialog.setCancelable(false);

            WebView webView = new WebView(activity);
            // The link comes from the cached reply's data object.
            webView.loadUrl(adsModel.getDataModel().getPrivacy_policy_link());

            webView.setWebViewClient(new UrlLoadingWebViewClient());
            privacyPolicyDialog.setView(webView);

            // This is the only button, and since the dialog is not cancelable, back presses and
            // outside taps do not close it.
            privacyPolicyDialog.setPositiveButton("Agree", new DialogDismissListener(1));
            privacyPolicyDialog.create().show();
        } else {

            // Shown whenever adsModel is null, whatever the actual reason is.
            Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
