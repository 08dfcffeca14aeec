package app.theme;

import androidx.cardview.R;

public abstract class AttributeIds {

    /**
     * Attribute resource ids read as one styled set, so entries stay in this order.
     */
    public static final int[] attrs = {
        16843071, 16843072, R.attr.cardBackgroundColor,
        R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap,
        R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft,
        R.attr.contentPaddingRight, R.attr.contentPaddingTop
    };
}
