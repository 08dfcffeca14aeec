package app.textfield;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/**
 * The end icon of an exposed dropdown menu: it opens and closes the AutoCompleteTextView's popup.
 */
public final class DropdownMenuEndIconDelegate extends EndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;
    // Long.MAX_VALUE until the first dismiss or touch: the elapsed time is then negative.
    public long dropdownPopupActivatedAt = Long.MAX_VALUE;
    public boolean editTextHasFocus;
    // Fades the icon out and back in when it flips.
    public final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f, 1.0f);

    public DropdownMenuEndIconDelegate(EndCompoundLayout endCompoundLayout) {
        super(endCompoundLayout);
        // 117 ms covers the whole out-and-back fade, 1 to 0 to 1.
        fadeAnimator.setDuration(117);
        fadeAnimator.addUpdateListener(new AnimatedUpdateListener(this, 0));
    }

    /**
     * Opens the popup when the icon is unchecked and closes it otherwise; a call within 300 ms of a
     * dismiss only clears the dirty flag, so the touch that dismissed the popup does not reopen it.
     */
    public void toggleDropdown() {
        if (autoCompleteTextView == null) {
            return;
        }
        // With the Long.MAX_VALUE start the difference is negative, so it counts as outside the
        // window.
        long elapsed = System.currentTimeMillis() - dropdownPopupActivatedAt;
        if (elapsed < 0 || elapsed > 300) {
            dropdownPopupDirty = false;
        }
        if (dropdownPopupDirty) {
            dropdownPopupDirty = false;
            return;
        }
        // The checked state flips first; the popup then follows the new value.
        setEndIconChecked(!endIconView.isChecked());
        if (endIconView.isChecked()) {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        } else {
            autoCompleteTextView.dismissDropDown();
        }
    }

    public void setEndIconChecked(boolean checked) {
        // Only a real change restarts the fade, from its beginning.
        if (endIconView.isChecked() != checked) {
            endIconView.setChecked(checked);
            fadeAnimator.cancel();
            fadeAnimator.start();
        }
    }

    @Override // EndIconDelegate
    public void refreshIconState() {
        endIconView.setActivated(editTextHasFocus);
    }

    @Override // EndIconDelegate
    public View.OnClickListener getIconClickListener() {
        // A new listener on every call.
        return new ActionClickListener(this, 1);
    }

    @Override // EndIconDelegate
    public View.OnFocusChangeListener getEditTextFocusListener() {
        return new FocusChangeListener(this, 1);
    }

    @Override // EndIconDelegate
    public void onEditTextAttached(EditText editText) {
        // The attached EditText must be an AutoCompleteTextView, or this cast throws.
        autoCompleteTextView = (AutoCompleteTextView) editText;
        autoCompleteTextView.setOnTouchListener(new TouchListener(this, 0));
        autoCompleteTextView.setOnDismissListener(new DismissListener(this));
        // Visible from attach on, with or without text.
        textInputLayout.setEndIconVisible(true);
    }
}
