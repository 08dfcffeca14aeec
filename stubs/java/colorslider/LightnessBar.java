package colorslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import colorpicker.ColorWheelView;

/**
 * Stand-in for the colour picker library's lightness slider (not served by Maven Central): a bar
 * from black to the picked colour at full lightness; a touch sets the picker's lightness.
 */
public class LightnessBar extends View {
    public Paint barPaint, handlePaint, clearPaint;
    public ColorWheelView picker;
    public int color = -1;
    boolean showBorder;

    public LightnessBar(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** The bar's colour at position v (0 to 1). */
    int colorAt(float v) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = v;
        return Color.HSVToColor(hsv);
    }

    float value() {
        return picker.lightness;
    }

    void setValue(float v) {
        picker.lightness = v;
        picker.changed(false);
    }

    void drawBack(Canvas canvas, float left, float top, float right, float bottom) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), r = h / 4, left = r, right = getWidth() - r;
        drawBack(canvas, left, h / 2 - r / 2, right, h / 2 + r / 2);
        barPaint.setShader(new LinearGradient(left, 0, right, 0, colorAt(0), colorAt(1), Shader.TileMode.CLAMP));
        canvas.drawRect(left, h / 2 - r / 2, right, h / 2 + r / 2, barPaint);
        handlePaint.setColor(Color.DKGRAY);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(r / 3);
        if (showBorder) canvas.drawRect(left, h / 2 - r / 2, right, h / 2 + r / 2, handlePaint);
        canvas.drawCircle(left + value() * (right - left), h / 2, r, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = getHeight() / 4f;
        setValue(Math.max(0, Math.min(1, (event.getX() - r) / (getWidth() - 2 * r))));
        invalidate();
        return true;
    }
}
