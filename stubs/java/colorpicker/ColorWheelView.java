/*
 * Holds the picked colour as hue and saturation in hsv, with separate lightness and alpha fields,
 * and rebuilds it in getSelectedColor. A touch sets hue from the angle around the centre and
 * saturation from the distance divided by radius(), capped at 1. It then pushes the colour to the
 * attached bars and, when the finger lifts, to every selected listener.
 */
package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import colorrenderer.WheelRenderer;
import colorslider.AlphaBar;
import colorslider.LightnessBar;

import java.util.ArrayList;
import java.util.function.IntConsumer;

/**
 * Stand-in for the colour picker library's wheel view (not served by Maven Central): hue around,
 * saturation out from the centre in `density` rings; a touch picks the colour under it, and the
 * lightness and alpha bars set the rest of the picked colour.
 */
public class ColorWheelView extends View {
    public int density = 10, initialColor, sliderColor, alphaSliderViewId, lightnessSliderViewId, initialColorIndex;
    public float lightness = 1, alphaValue = 1;
    public Integer[] initialColors;
    public Paint fillPaint, strokePaint, patternPaint;
    public ArrayList changeListeners, selectedListeners;
    public TextChangeWatcher colorTextWatcher;
    public final float[] hsv = new float[3];
    WheelRenderer renderer;
    boolean showBorder;
    LightnessBar lightnessBar;
    AlphaBar alphaBar;

    public ColorWheelView(Context context) {
        super(context);
    }

    public void setRenderer(WheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(LightnessBar bar) {
        lightnessBar = bar;
        bar.picker = this;
        bar.setColor(getSelectedColor());
    }

    public void setAlphaSlider(AlphaBar bar) {
        alphaBar = bar;
        bar.picker = this;
        bar.setColor(getSelectedColor());
    }

    /** Picks the given colour; there is no hex field here, so updateText changes nothing. */
    public void applyColor(int color, boolean updateText) {
        Color.colorToHSV(color, hsv);
        lightness = hsv[2];
        alphaValue = Color.alpha(color) / 255f;
        changed(true);
    }

    public int getSelectedColor() {
        return Color.HSVToColor((int) (alphaValue * 255), new float[] {hsv[0], hsv[1], lightness});
    }

    /** Passes the picked colour to the bars (the lightness bar only when hue or saturation changed). */
    public void changed(boolean hueChanged) {
        int color = getSelectedColor();
        if (hueChanged && lightnessBar != null) lightnessBar.setColor(color);
        if (alphaBar != null) alphaBar.setColor(color);
        invalidate();
    }

    public float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = Math.min(getDefaultSize(Integer.MAX_VALUE, widthSpec), getDefaultSize(Integer.MAX_VALUE, heightSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas, this);
        float r = radius(), cx = getWidth() / 2f, cy = getHeight() / 2f, size = r / density;
        double angle = Math.toRadians(hsv[0]);
        float x = cx + hsv[1] * r * (float) Math.cos(angle), y = cy + hsv[1] * r * (float) Math.sin(angle);
        strokePaint.setColor(Color.DKGRAY);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(size / 4);
        fillPaint.setColor(getSelectedColor());
        canvas.drawCircle(x, y, size, fillPaint);
        canvas.drawCircle(x, y, size, strokePaint);
        if (showBorder) canvas.drawCircle(cx, cy, r + size, strokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
        changed(true);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (Object listener : selectedListeners) ((IntConsumer) listener).accept(getSelectedColor());
        }
        return true;
    }
}
