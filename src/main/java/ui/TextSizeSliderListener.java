package ui;

import com.google.android.material.slider.Slider;
import com.jalnovo.christmasgreetingcardmaker.activity.AddTextActiity;

/**
 * Sets the text size (in sp) of AddTextActiity's text field from the size slider.
 */
public final class TextSizeSliderListener implements Slider.OnChangeListener {
    public final AddTextActiity activity;

    public TextSizeSliderListener(AddTextActiity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // setTextSize(float) takes sp, so a slider value of 40 becomes 40sp. fromUser is ignored,
        // so a programmatic setValue resizes the text too.
        activity.textInput.setTextSize(value);
    }
}
