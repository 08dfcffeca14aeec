/*
 * Drives a clear-text end icon that is shown only while the edit text or the icon has focus and
 * the text is non-empty. setUp builds a show set, which plays a scale from 0.8 to 1 together with
 * a fade-in, and a separate fade-out. animateEndIcon chooses between the two and needs setUp to
 * have run first. Focus changes on either view come back through FocusChangeListener, and clicks
 * go to ActionClickListener kind 0, which clears the text. While suffix text is set, the icon
 * follows suffix visibility instead of focus and text.
 */
package app.textfield;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
    /**
     * Null until onEditTextAttached; shouldShowEndIcon and tearDown treat null as no field.
     */
    public EditText editText;
    /**
     * Scale and fade-in played together; null until setUp.
     */
    public AnimatorSet animatorSet;
    public final ActionClickListener clickListener;
    /**
     * Null until setUp; it is cancelled each time the show set starts.
     */
    public ValueAnimator fadeOutAnimator;
    /**
     * One listener shared by the edit text and the icon, so focus moving to either one re-checks
     * visibility.
     */
    public final FocusChangeListener focusListener;
    public final TimeInterpolator animationScaleInterpolator;
    public final int animationScaleDuration;
    public final TimeInterpolator animationFadeInterpolator;
    public final int animationFadeDuration;

    public ClearTextEndIconDelegate(EndCompoundLayout endCompoundLayout) {
        super(endCompoundLayout);
        this.clickListener = new ActionClickListener(this, 0);
        this.focusListener = new FocusChangeListener(this, 0);
        // Both durations read the same theme attribute, so a themed value gives fade and scale the
        // same length; only the fallbacks differ, 100 ms and 150 ms.
        this.animationFadeDuration = MotionUtils.resolveThemeDuration(endCompoundLayout.getContext(), R.attr.motionDurationShort3, 100);
        this.animationScaleDuration = MotionUtils.resolveThemeDuration(endCompoundLayout.getContext(), R.attr.motionDurationShort3, 150);
        this.animationFadeInterpolator = MotionUtils.resolveThemeInterpolator(endCompoundLayout.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
        this.animationScaleInterpolator = MotionUtils.resolveThemeInterpolator(endCompoundLayout.getContext(), R.attr.motionEasingEmphasizedInterpolator, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
    }

    public void animateEndIcon(boolean show) {
        // If the icon is already in the requested state, the animation is started and at once
        // ended, which jumps to its final values without a visible transition.
        boolean alreadyInState = endLayout.isEndIconVisible() == show;
        AnimatorSet animatorSet = this.animatorSet;
        ValueAnimator valueAnimator = this.fadeOutAnimator;
        // Showing while the show set is running does nothing, so repeated focus events don't
        // restart it. Hiding always cancels the show set and restarts the fade-out.
        if (show && !animatorSet.isRunning()) {
            valueAnimator.cancel();
            animatorSet.start();
            if (alreadyInState) {
                animatorSet.end();
                return;
            }
            return;
        }
        if (show) {
            return;
        }
        animatorSet.cancel();
        valueAnimator.start();
        if (alreadyInState) {
            valueAnimator.end();
        }
    }

    public boolean shouldShowEndIcon() {
        EditText editText = this.editText;
        // True only with a field attached, focus on the field or the icon, and at least one
        // character; a focused but empty field gives false.
        return (editText == null || (!editText.hasFocus() && !this.endIconView.hasFocus()) || this.editText.getText().length() <= 0) ? false : true;
    }

    @Override // EndIconDelegate
    public final void updateIconVisibility() {
        // With a suffix present, onSuffixVisibilityChanged drives the icon instead of this path.
        if (endLayout.suffixText != null) {
            return;
        }
        animateEndIcon(shouldShowEndIcon());
    }

    @Override // EndIconDelegate
    public final int getContentDescriptionResId() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override // EndIconDelegate
    public final int getIconResId() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override // EndIconDelegate
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return this.focusListener;
    }

    @Override // EndIconDelegate
    public final View.OnClickListener getIconClickListener() {
        return this.clickListener;
    }

    @Override // EndIconDelegate
    public final View.OnFocusChangeListener getIconFocusListener() {
        return this.focusListener;
    }

    @Override // EndIconDelegate
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        // Sets the first visibility directly, with no animation.
        textInputLayout.setEndIconVisible(shouldShowEndIcon());
    }

    @Override // EndIconDelegate
    public final void onSuffixVisibilityChanged(boolean show) {
        // Without suffix text the event is ignored, because focus and text drive visibility in
        // that case.
        if (endLayout.suffixText == null) {
            return;
        }
        animateEndIcon(show);
    }

    @Override // EndIconDelegate
    public final void setUp() {
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
        TimeInterpolator scaleInterpolator = this.animationScaleInterpolator;
        scaleAnimator.setInterpolator(scaleInterpolator);
        int scaleDuration = this.animationScaleDuration;
        scaleAnimator.setDuration(scaleDuration);
        // The scale uses update listener kind 1, while fade-in and fade-out share kind 0.
        scaleAnimator.addUpdateListener(new IconAnimatorUpdateListener(this, 1));
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator fadeInterpolator = this.animationFadeInterpolator;
        fadeInAnimator.setInterpolator(fadeInterpolator);
        int fadeDuration = this.animationFadeDuration;
        fadeInAnimator.setDuration(fadeDuration);
        fadeInAnimator.addUpdateListener(new IconAnimatorUpdateListener(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.animatorSet = animatorSet;
        animatorSet.playTogether(scaleAnimator, fadeInAnimator);
        // The show set gets IconAnimatorListener kind 0 and the fade-out kind 1.
        this.animatorSet.addListener(new IconAnimatorListener(this, 0));
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
        this.fadeOutAnimator = fadeOut;
        // The fade-out reuses the fade interpolator and duration, so fading in and out take the
        // same time.
        fadeOut.setInterpolator(fadeInterpolator);
        this.fadeOutAnimator.setDuration(fadeDuration);
        this.fadeOutAnimator.addUpdateListener(new IconAnimatorUpdateListener(this, 0));
        fadeOut.addListener(new IconAnimatorListener(this, 1));
    }

    @Override // EndIconDelegate
    public final void tearDown() {
        EditText editText = this.editText;
        if (editText != null) {
            // Posted to the edit text's message queue instead of running at once.
            editText.post(new IconRunnable(this, 0));
        }
    }
}
