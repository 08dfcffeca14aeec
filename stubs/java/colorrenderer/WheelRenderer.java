package colorrenderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import colorpicker.ColorWheelView;
import colorpicker.WheelType;

/**
 * Stand-in for the colour picker library's wheel renderers, their lookup by wheel type and its
 * paint factory: draws the wheel as rings of dots, hue around and saturation out from the centre.
 */
public class WheelRenderer {
    public final WheelType type;

    public WheelRenderer(WheelType type) {
        this.type = type;
    }

    public static WheelRenderer forType(WheelType type) {
        return new WheelRenderer(type);
    }

    public static Paint newPaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void draw(Canvas canvas, ColorWheelView view) {
        float r = view.radius(), step = r / (view.density - 1), cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        for (int i = 0; i < view.density; i++) {
            float ring = i * step, saturation = ring / r;
            // Flower dots grow with saturation; circle dots are all one size.
            float size = type == WheelType.FLOWER ? step * (0.2f + 0.4f * saturation) : step * 0.45f;
            int count = Math.max(1, (int) (2 * Math.PI * i));
            for (int j = 0; j < count; j++) {
                double angle = 2 * Math.PI * j / count;
                view.fillPaint.setColor(Color.HSVToColor((int) (view.alphaValue * 255),
                        new float[] {(float) Math.toDegrees(angle), saturation, view.lightness}));
                canvas.drawCircle(cx + ring * (float) Math.cos(angle), cy + ring * (float) Math.sin(angle), size, view.fillPaint);
            }
        }
    }
}
