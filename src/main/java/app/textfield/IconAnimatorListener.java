package app.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * kind 0 shows the end icon when the show animation starts; any other kind hides it when the
 * fade-out ends.
 */
public final class IconAnimatorListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate delegate;
    public final int kind;

    public IconAnimatorListener(ClearTextEndIconDelegate clearTextDelegate, int kind) {
        this.delegate = clearTextDelegate;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The icon shows at the start so its fade-in and scale-up can be seen. It hides only at
        // the end so the fade-out stays visible until it finishes.
        if (kind == 0) {
            delegate.textInputLayout.setEndIconVisible(true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (kind != 0) {
            delegate.textInputLayout.setEndIconVisible(false);
        }
    }
}
