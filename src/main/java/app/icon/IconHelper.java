package app.icon;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

/**
 * Icon button helpers of a text field.
 */
public final class IconHelper {
    /**
     * Sets the long-click listener and makes the icon focusable, clickable and important for accessibility only while it has a
     * click listener or the given long-click listener.
     */
    public static void setLongClickListener(CheckableImageButton iconView, View.OnLongClickListener listener) {
        iconView.setOnLongClickListener(listener);
        // Clickability comes only from an existing click listener; a long-click-only icon is
        // focusable and long-clickable but neither clickable nor pressable.
        boolean clickable = iconView.hasOnClickListeners();
        boolean focusable = clickable || listener != null;
        iconView.setFocusable(focusable);
        iconView.setClickable(clickable);
        iconView.setPressable(clickable);
        // A null listener turns long-click off.
        iconView.setLongClickable(listener != null);
        iconView.setImportantForAccessibility(focusable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
