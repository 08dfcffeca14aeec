package colorbuilder;

import android.content.DialogInterface;

import handlers.PickedColorHandler;

/**
 * Stand-in for the colour picker library's "ok" listener (not served by Maven Central): hands the
 * wheel's picked colour to the handler.
 */
public final class PickerOkListener implements DialogInterface.OnClickListener {
    public final PickerViews views;
    public final PickedColorHandler handler;

    public PickerOkListener(PickerViews views, PickedColorHandler handler) {
        this.views = views;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.onColorPicked(views.pickerView.getSelectedColor());
    }
}
