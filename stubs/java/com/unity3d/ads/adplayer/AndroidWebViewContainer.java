// Stand-in for Unity Ads' internal AndroidWebViewContainer: an SDK-internal name that merged classes call; no behaviour of its own.
package com.unity3d.ads.adplayer;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class AndroidWebViewContainer {
    public static boolean a(AndroidWebViewContainer container, View view, MotionEvent event) {
        return false;
    }

    public static WindowInsetsCompat b(AndroidWebViewContainer container, View view, WindowInsetsCompat insets) {
        return null;
    }
}
