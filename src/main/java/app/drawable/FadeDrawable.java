package app.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * Draws its icon; AnimatedUpdateListener kind 1 fades it, keeping the fraction in alphaFraction.
 */
public class FadeDrawable extends DrawableWrapper {
    public final Drawable icon;
    /**
     * Starts at 1, the unfaded value, until a fade updates it.
     */
    public float alphaFraction = 1.0f;

    public FadeDrawable(Drawable icon) {
        super(icon);
        this.icon = icon;
    }
}
