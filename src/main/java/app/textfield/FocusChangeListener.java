package app.textfield;

import android.view.View;

/**
 * kind 0 expects a PasswordToggleDelegate, any other kind a DropdownMenuEndIconDelegate.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final EndIconDelegate delegate;
    public final int kind;

    public FocusChangeListener(EndIconDelegate endIconDelegate, int i) {
        this.kind = i;
        this.delegate = endIconDelegate;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) this.delegate;
                passwordToggleDelegate.animateEndIcon(passwordToggleDelegate.shouldShowEndIcon());
                return;
            default:
                DropdownMenuEndIconDelegate dropdownDelegate = (DropdownMenuEndIconDelegate) this.delegate;
                dropdownDelegate.editTextHasFocus = z;
                dropdownDelegate.refreshIconState();
                // On focus loss the icon is unchecked and dropdownPopupDirty cleared; gaining
                // focus only records the state and refreshes the icon.
                if (!z) {
                    dropdownDelegate.setEndIconChecked(false);
                    dropdownDelegate.dropdownPopupDirty = false;
                    return;
                }
                return;
        }
    }
}
