package app.textfield;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.TextWatcherAdapter;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The end part of a TextInputLayout: its end icon button, which TextInputLayout shows and hides
 * through setEndIconVisible, driven by an EndIconDelegate.
 */
public final class EndCompoundLayout {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;
    public CharSequence suffixText;
    public View.OnLongClickListener endIconOnLongClickListener;
    public EndIconDelegate endIconDelegate;

    public EndCompoundLayout(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        // null if the layout has no view with this id.
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    public Context getContext() {
        return textInputLayout.getContext();
    }

    public boolean isEndIconVisible() {
        return textInputLayout.isEndIconVisible();
    }

    /**
     * Gives the icon the delegate's picture, description and listeners, and attaches the field's
     * EditText (which must already be in the TextInputLayout) to it.
     */
    public void setEndIconDelegate(EndIconDelegate delegate) {
        // Must be non-null: the watcher and focus listener below are set on it.
        EditText editText = textInputLayout.getEditText();
        // Only the first delegate adds the watcher; a later one first tears down its predecessor.
        if (endIconDelegate != null) {
            endIconDelegate.tearDown();
        } else {
            // One watcher serves whichever delegate is set.
            editText.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable editable) {
                    endIconDelegate.updateIconVisibility();
                }
            });
        }
        endIconDelegate = delegate;
        int description = delegate.getContentDescriptionResId();
        endIconView.setImageResource(delegate.getIconResId());
        // A resource id of 0 means no description.
        endIconView.setContentDescription(description == 0 ? null : getContext().getText(description));
        // setUp runs before the listeners and attach, so the animators exist before any focus or
        // text change can reach them.
        delegate.setUp();
        endIconView.setOnClickListener(delegate.getIconClickListener());
        endIconView.setOnFocusChangeListener(delegate.getIconFocusListener());
        // Replaces any focus listener the EditText already had.
        editText.setOnFocusChangeListener(delegate.getEditTextFocusListener());
        delegate.onEditTextAttached(editText);
    }
}
