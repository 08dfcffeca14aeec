/*
 * Attribute ids in a fixed order, for use with obtainStyledAttributes. Each entry's position is
 * the index the resulting TypedArray uses for it, so reordering changes what each index reads.
 */
package app.theme;

import androidx.cardview.R;

public abstract class AttributeIds {

    public static final int[] attrs = {
        android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor,
        R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap,
        R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft,
        R.attr.contentPaddingRight, R.attr.contentPaddingTop
    };
}
