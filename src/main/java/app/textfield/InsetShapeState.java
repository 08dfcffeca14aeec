package app.textfield;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearance;

import app.textfield.InsetShapeDrawable.ShapeDrawableState;

public final class InsetShapeState extends ShapeDrawableState {
    public final RectF cutoutBounds;

    public InsetShapeState(InsetShapeState insetShapeState) {
        super(insetShapeState);
        // The source state's cutout RectF is shared, not copied, so edits through either state are
        // seen by both.
        this.cutoutBounds = insetShapeState.cutoutBounds;
    }

    @Override // ShapeDrawableState
    public final Drawable newDrawable() {
        InsetShapeDrawable insetShapeDrawable = new InsetShapeDrawable(this);
        insetShapeDrawable.shapeState = this;
        insetShapeDrawable.invalidateSelf();
        return insetShapeDrawable;
    }

    public InsetShapeState(ShapeAppearance shapeAppearance, RectF rectF) {
        super(shapeAppearance);
        this.cutoutBounds = rectF;
    }
}
