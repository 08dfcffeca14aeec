package callbacks;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.yandex.mobile.ads.common.InitializationListener;

/**
 * kind 9 is the Yandex MobileAds init listener (nothing to do); kinds 10 and 11 pad their view by
 * the system bars.
 */
public final class IndexedCallback implements InitializationListener, OnApplyWindowInsetsListener {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationCompleted() {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The padding replaces any padding the view had. Returning the insets unconsumed lets
        // child views receive them too.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
