/*
 * Reacts to focus changes for the two end-icon delegates. The clear-text delegate re-runs its show
 * or hide animation from its current state. The dropdown delegate records the focus and refreshes
 * its icon, and on losing focus it also unchecks the icon and clears its dirty flag.
 */
package app.textfield;

import android.view.View;

/**
 * kind 0 expects a ClearTextEndIconDelegate, any other kind a DropdownMenuEndIconDelegate.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final EndIconDelegate delegate;
    public final int kind;

    public FocusChangeListener(EndIconDelegate endIconDelegate, int kind) {
        this.kind = kind;
        this.delegate = endIconDelegate;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                ClearTextEndIconDelegate clearTextDelegate = (ClearTextEndIconDelegate) this.delegate;
                // hasFocus is not used here, because shouldShowEndIcon checks focus on both the
                // field and the icon itself.
                clearTextDelegate.animateEndIcon(clearTextDelegate.shouldShowEndIcon());
                return;
            default:
                DropdownMenuEndIconDelegate dropdownDelegate = (DropdownMenuEndIconDelegate) this.delegate;
                dropdownDelegate.editTextHasFocus = hasFocus;
                dropdownDelegate.refreshIconState();
                if (!hasFocus) {
                    dropdownDelegate.setEndIconChecked(false);
                    // Gaining focus leaves the checked state and the dirty flag unchanged; only
                    // losing focus resets them.
                    dropdownDelegate.dropdownPopupDirty = false;
                    return;
                }
                return;
        }
    }
}
