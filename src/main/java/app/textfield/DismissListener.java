/*
 * When the dropdown popup closes, this marks the popup dirty, stamps the time and unchecks the end
 * icon. TouchListener kind 0 compares that timestamp against the next finger lift, using a 300 ms
 * window.
 */
package app.textfield;

import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuEndIconDelegate panel;

    public DismissListener(DropdownMenuEndIconDelegate dropdownDelegate) {
        this.panel = dropdownDelegate;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        DropdownMenuEndIconDelegate dropdownDelegate = this.panel;
        dropdownDelegate.dropdownPopupDirty = true;
        dropdownDelegate.dropdownPopupActivatedAt = System.currentTimeMillis();
        dropdownDelegate.setEndIconChecked(false);
    }
}
