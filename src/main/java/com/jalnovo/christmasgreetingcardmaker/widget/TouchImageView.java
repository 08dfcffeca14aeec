/*
 * Pinch zoom held in zoomMatrix. On the first scale step, the view adopts the image matrix its
 * current scale type produced. Each step then scales that matrix around the fingers' focus, with
 * the running total kept in scale between 1 and 4.
 */
package com.jalnovo.christmasgreetingcardmaker.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms its picture by pinch (1x to 4x) through the image matrix.
 */
public class TouchImageView extends AppCompatImageView {
    public final Matrix zoomMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public float scale = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Starting from the old scale type's matrix keeps the picture from jumping on the
                // first pinch.
                if (getScaleType() != ScaleType.MATRIX) {
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // factor is the step that keeps scale in range. At scale 3.5, a gesture factor of
                // 1.5 would reach 5.25, which is clamped to 4, so 4 / 3.5 ≈ 1.14 is applied.
                float factor = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                if (scale == 1f) {
                    // Back at 1x, the view returns to FIT_CENTER and drops any offset, so the next
                    // pinch copies the fitted matrix afresh.
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    setImageMatrix(zoomMatrix);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Keeps the pager from taking a pinch as a swipe.
        getParent().requestDisallowInterceptTouchEvent(event.getPointerCount() > 1);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
