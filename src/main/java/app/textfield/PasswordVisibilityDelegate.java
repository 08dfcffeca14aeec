package app.textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * The password end icon: a click masks or unmasks the text (ActionClickListener kind 2); the icon
 * is checked while the text shows.
 */
public final class PasswordVisibilityDelegate extends EndIconDelegate {
    public EditText editText;

    public PasswordVisibilityDelegate(EndCompoundLayout endCompoundLayout) {
        super(endCompoundLayout);
    }

    @Override // EndIconDelegate
    public void refreshIconState() {
        // Checked means the text is readable. Any transformation other than password masking,
        // including none, counts as shown. This needs onEditTextAttached to have run, or editText
        // is null.
        endIconView.setChecked(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    @Override // EndIconDelegate
    public View.OnClickListener getIconClickListener() {
        return new ActionClickListener(this, 2);
    }

    @Override // EndIconDelegate
    public void onEditTextAttached(EditText editText) {
        this.editText = editText;
        // The icon shows as soon as a field is attached. This delegate never hides it.
        textInputLayout.setEndIconVisible(true);
    }
}
