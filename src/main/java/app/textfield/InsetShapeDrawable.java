/*
 * Material shape drawable that can leave a rectangular gap in its stroke. The gap rectangle lives
 * in InsetShapeState; setCutout updates it and invalidates, and drawStrokeShape clips the
 * rectangle out before drawing the stroke. Only the stroke pass is clipped.
 */
package app.textfield;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearance;

public final class InsetShapeDrawable extends MaterialShapeDrawable {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Read by drawStrokeShape and setCutout, so it must be set before either runs;
     * InsetShapeState.newDrawable assigns it.
     */
    public InsetShapeState shapeState;

    /**
     * MaterialShapeDrawable's state, which the library keeps protected, opened for InsetShapeState.
     */
    public static class ShapeDrawableState extends MaterialShapeDrawableState {
        public ShapeDrawableState(ShapeAppearance shapeAppearance) {
            super(shapeAppearance, null);
        }

        public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
            super(shapeDrawableState);
        }
    }

    public InsetShapeDrawable(ShapeDrawableState shapeDrawableState) {
        super(shapeDrawableState);
    }

    @Override // MaterialShapeDrawable
    public final void drawStrokeShape(Canvas canvas) {
        // An empty rectangle means no cutout, so the stroke is drawn unclipped and the canvas is
        // never saved.
        if (this.shapeState.cutoutBounds.isEmpty()) {
            super.drawStrokeShape(canvas);
            return;
        }
        canvas.save();
        // clipOutRect exists from API 26; older levels get the same effect with a DIFFERENCE clip.
        if (Build.VERSION.SDK_INT >= 26) {
            ApiCompatHelper.clipOutRect(canvas, this.shapeState.cutoutBounds);
        } else {
            canvas.clipRect(this.shapeState.cutoutBounds, Region.Op.DIFFERENCE);
        }
        super.drawStrokeShape(canvas);
        // Restoring removes the clip, so later drawing on this canvas is unaffected.
        canvas.restore();
    }

    @Override // MaterialShapeDrawable, android.graphics.drawable.Drawable
    public final Drawable mutate() {
        // Each call allocates a fresh state rather than mutating only once; the copy constructor
        // carries the cutout rectangle across.
        this.shapeState = new InsetShapeState(this.shapeState);
        return this;
    }

    public final void setCutout(float left, float top, float right, float bottom) {
        RectF rectF = this.shapeState.cutoutBounds;
        // Unchanged bounds skip the invalidate, so setting (0, 0, 10, 4) twice redraws only once.
        if (left == rectF.left && top == rectF.top && right == rectF.right && bottom == rectF.bottom) {
            return;
        }
        rectF.set(left, top, right, bottom);
        invalidateSelf();
    }
}
