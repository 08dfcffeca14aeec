/*
 * End icon delegate whose only behavior is in setUp. Kind 0 strips long-click handling from the
 * end icon, and any other kind leaves everything as it is; all other hooks come from
 * EndIconDelegate.
 */
package app.textfield;

import com.google.android.material.internal.CheckableImageButton;

import app.icon.IconHelper;

public final class CheckableEndIconDelegate extends EndIconDelegate {
    public final int kind;

    public CheckableEndIconDelegate(EndCompoundLayout endCompoundLayout, int kind) {
        super(endCompoundLayout);
        this.kind = kind;
    }

    @Override // EndIconDelegate
    public void setUp() {
        switch (this.kind) {
            case 0:
                EndCompoundLayout layout = this.endLayout;
                // The layout's stored listener is nulled along with the view's, so the two agree,
                // and IconHelper is then passed null as well.
                layout.endIconOnLongClickListener = null;
                CheckableImageButton checkableImageButton = layout.endIconView;
                checkableImageButton.setOnLongClickListener(null);
                IconHelper.setLongClickListener(checkableImageButton, null);
                break;
            default:
                return;
        }
    }
}
