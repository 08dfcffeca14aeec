package colorbuilder;

import android.view.View;

import colorpicker.ColorWheelView;

/**
 * Stand-in for the colour picker library's dialog parts (not served by Maven Central): the wheel
 * and its two bars. The constructor's arguments carry nothing that the dialog reads.
 */
public final class PickerViews {
    public ColorWheelView pickerView;
    public View lightnessSlider, alphaSlider;

    public PickerViews(int kind, boolean flag) {
    }
}
