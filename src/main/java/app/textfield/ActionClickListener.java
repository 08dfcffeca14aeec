/*
 * Routes a click to a target picked by an integer kind fixed at construction, so one listener
 * class serves many views. Kinds 0 to 2 act on this package's end-icon delegates: clearing the
 * text, toggling the dropdown, or toggling password masking. Every other kind passes the target
 * and the clicked view to a static method on the target's class; kind 5 has no case of its own and
 * takes the default branch. The target's type must match the kind, or the first click throws
 * ClassCastException.
 */
package app.textfield;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.yandex.div.core.view2.errors.ErrorView;
import com.yandex.div.internal.widget.SelectView;
import com.yandex.div.internal.widget.SwitchView;
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; ClearTextEndIconDelegate builds its listener with 0.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ClearTextEndIconDelegate clearTextDelegate = (ClearTextEndIconDelegate) this.target;
                EditText editText = clearTextDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Clears the Editable in place; a null Editable skips the clear, but the
                        // icon state is still refreshed.
                        text.clear();
                    }
                    clearTextDelegate.refreshIconState();
                    return;
                }
                return;
            case 1:
                ((DropdownMenuEndIconDelegate) this.target).toggleDropdown();
                return;
            case 2:
                PasswordVisibilityDelegate passwordDelegate = (PasswordVisibilityDelegate) this.target;
                TextView textView = passwordDelegate.editText;
                if (textView != null) {
                    // The caret is saved before the transformation change and restored after it,
                    // so the caret stays where it was when the display switches.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.editText;
                    // Masked text becomes plain through a null method, and anything else becomes
                    // masked; a field showing dots becomes readable, and a readable field goes
                    // back to dots.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordDelegate.editText.setTransformationMethod(null);
                    }
                    // A negative end means there is no selection, so nothing is restored.
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                    return;
                }
                return;
            case 3:
                // Kinds 3, 4, 6, 7 and 8 each hand their own target type and the view to a static
                // helper.
                ErrorView.a((ErrorView) this.target, view);
                return;
            case 4:
                MaxNativeAdView.b((MaxNativeAd) this.target, view);
                return;
            case 6:
                IntegrationInspectorActivity.d((IntegrationInspectorActivity) this.target, view);
                return;
            case 7:
                SelectView.d((SelectView) this.target, view);
                return;
            case 8:
                SwitchView.a((SwitchView) this.target, view);
                return;
            default:
                OverflowMenuWrapper.a((OverflowMenuWrapper) this.target, view);
                return;
        }
    }
}
