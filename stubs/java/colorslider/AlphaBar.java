package colorslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Stand-in for the colour picker library's alpha slider (not served by Maven Central): the
 * lightness bar's drawing and touch, over a white and grey checker pattern from transparent to the picked
 * colour; a touch sets the picker's alpha.
 */
public class AlphaBar extends LightnessBar {
    public Paint patternPaint, fillPaint;

    public AlphaBar(Context context) {
        super(context);
    }

    @Override
    int colorAt(float v) {
        return (color & 0xffffff) | ((int) (v * 255) << 24);
    }

    @Override
    float value() {
        return picker.alphaValue;
    }

    @Override
    void setValue(float v) {
        picker.alphaValue = v;
        picker.invalidate();
    }

    @Override
    void drawBack(Canvas canvas, float left, float top, float right, float bottom) {
        float side = (bottom - top) / 2;
        fillPaint.setColor(Color.WHITE);
        canvas.drawRect(left, top, right, bottom, fillPaint);
        patternPaint.setColor(Color.LTGRAY);
        for (int i = 0; left + i * side < right; i++) {
            float x = left + i * side;
            canvas.drawRect(x, top + (i % 2) * side, Math.min(x + side, right), top + (i % 2 + 1) * side, patternPaint);
        }
    }
}
