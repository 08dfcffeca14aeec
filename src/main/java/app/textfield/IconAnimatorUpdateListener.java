/*
 * Copies each animated value straight onto the clear-text delegate's end icon view.
 */
package app.textfield;

import android.animation.ValueAnimator;

/**
 * kind 0 sets the end icon's alpha, any other kind its scale, from the animated value.
 */
public final class IconAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClearTextEndIconDelegate delegate;
    public final int kind;

    public IconAnimatorUpdateListener(ClearTextEndIconDelegate clearTextDelegate, int kind) {
        this.delegate = clearTextDelegate;
        this.kind = kind;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float value = (Float) valueAnimator.getAnimatedValue();
        switch (this.kind) {
            case 0:
                delegate.endIconView.setAlpha(value);
                return;
            default:
                // Both axes get the same value, so the icon keeps its proportions while it scales.
                delegate.endIconView.setScaleX(value);
                delegate.endIconView.setScaleY(value);
                return;
        }
    }
}
