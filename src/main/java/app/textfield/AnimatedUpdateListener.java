/*
 * Forwards each animation frame to a target picked by kind. Kind 0 sets the dropdown end icon's
 * alpha, kind 1 fades a FadeDrawable's icon, and every other kind passes the animator to a static
 * method on the target's class. Kinds 0 and 1 need an animator that produces Float values.
 */
package app.textfield;

import android.animation.ValueAnimator;

import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout;

import app.drawable.FadeDrawable;

public final class AnimatedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatedUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                DropdownMenuEndIconDelegate dropdownDelegate = (DropdownMenuEndIconDelegate) this.target;
                float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                dropdownDelegate.endIconView.setAlpha(alpha);
                return;
            case 1:
                FadeDrawable fadeDrawable = (FadeDrawable) this.target;
                float progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Maps progress from 0 to 1 onto drawable alpha from 0 to 255, so 0.5 gives 127
                // after truncation. The raw fraction is kept as well.
                fadeDrawable.icon.setAlpha((int) (progress * 255.0f));
                fadeDrawable.alphaFraction = progress;
                return;
            default:
                BaseIndicatorTabLayout.a((BaseIndicatorTabLayout) this.target, valueAnimator);
                return;
        }
    }
}
