// Stand-in for Unity Ads' internal WebView: an SDK-internal name that merged classes call; no behaviour of its own.
package com.unity3d.services.core.webview;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class WebView {
    public static WindowInsetsCompat a(WebView webView, View view, WindowInsetsCompat insets) {
        return null;
    }
}
