package app.textfield;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The behaviour of one kind of end icon; EndCompoundLayout.setEndIconDelegate joins it to the field.
 */
public abstract class EndIconDelegate {
    public final EndCompoundLayout endLayout;
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;

    /**
     * The layout's text field and end icon are read once, here, so the layout must have both
     * before a delegate is built.
     */
    public EndIconDelegate(EndCompoundLayout endCompoundLayout) {
        this.endLayout = endCompoundLayout;
        this.textInputLayout = endCompoundLayout.textInputLayout;
        this.endIconView = endCompoundLayout.endIconView;
    }

    /**
     * setUp and tearDown are empty in the base class, so a subclass overrides only the hooks it
     * needs.
     */
    public void setUp() {
    }

    public void tearDown() {
    }

    public int getIconResId() {
        return 0;
    }

    // 0 leaves the icon without a content description.
    public int getContentDescriptionResId() {
        return 0;
    }

    public View.OnClickListener getIconClickListener() {
        return null;
    }

    public View.OnFocusChangeListener getIconFocusListener() {
        return null;
    }

    public View.OnFocusChangeListener getEditTextFocusListener() {
        return null;
    }

    public void onEditTextAttached(EditText editText) {
    }

    public void onSuffixVisibilityChanged(boolean visible) {
    }

    // Called after each change of the field's text.
    public void updateIconVisibility() {
    }

    /**
     * The base class only redraws the drawable state. PasswordVisibilityDelegate overrides this to
     * set the checked state.
     */
    public void refreshIconState() {
        endIconView.refreshDrawableState();
    }
}
