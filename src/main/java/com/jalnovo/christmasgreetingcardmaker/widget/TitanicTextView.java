/*
 * Shades its text with a repeating wave bitmap built in onSizeChanged and shifted in onDraw by
 * maskX and maskY, which an animator can drive through the public setters. The first size change
 * while setUp is false calls the AnimationSetupCallback. An animation that depends on the view's
 * height can therefore wait until that height is known.
 */
package com.jalnovo.christmasgreetingcardmaker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text filled up to a wave line: a wave bitmap (one 200 px period, text colour below the line)
 * shades the text; maskX moves the wave across, maskY raises or lowers the water.
 */
public class TitanicTextView extends TextView {

    public interface AnimationSetupCallback {
        void onSetupAnimation(TitanicTextView view);
    }

    public boolean setUp;
    private AnimationSetupCallback callback;
    private BitmapShader shader;
    private final Matrix matrix = new Matrix();
    private float maskX;
    private float maskY;

    public TitanicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationSetupCallback(AnimationSetupCallback callback) {
        this.callback = callback;
    }

    /**
     * Each setter triggers a redraw, so an animator changing the value needs nothing else to show
     * it.
     */
    public void setMaskX(float maskX) {
        this.maskX = maskX;
        invalidate();
    }

    public void setMaskY(float maskY) {
        this.maskY = maskY;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero height would make createBitmap throw, so the height is at least 1 px.
        h = Math.max(h, 1);
        Path path = new Path();
        path.moveTo(0, h);
        // Samples one full sine period every 5 px. At x = 50 the line sits h/16 below the middle,
        // since y grows downward; at x = 150 it sits h/16 above; at 0, 100 and 200 it crosses the
        // middle.
        for (int x = 0; x <= 200; x += 5) {
            path.lineTo(x, h / 2f + h / 16f * (float) Math.sin(x * Math.PI / 100));
        }
        // Closing down to the bottom right fills everything under the wave line. Above the line
        // the bitmap stays transparent, so that part of the text is not drawn.
        path.lineTo(200, h);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getCurrentTextColor());
        Bitmap wave = Bitmap.createBitmap(200, h, Bitmap.Config.ARGB_8888);
        new Canvas(wave).drawPath(path, paint);
        // REPEAT tiles the 200 px period across any text width. CLAMP repeats the edge rows
        // vertically, so everything below the bitmap counts as water.
        shader = new BitmapShader(wave, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        // setUp stops the callback from firing again on later resizes, while the shader is still
        // rebuilt for each new height.
        if (!setUp) {
            setUp = true;
            if (callback != null) {
                callback.onSetupAnimation(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shader != null) {
            // The translation moves the water. A maskY of -h/4 lifts the line from the middle to a
            // quarter of the height, so the text is three-quarters filled.
            matrix.setTranslate(maskX, maskY);
            shader.setLocalMatrix(matrix);
            // Until the first size change there is no shader, and the text draws in its plain
            // colour.
            getPaint().setShader(shader);
        }
        super.onDraw(canvas);
    }
}
