/*
 * Declares, as abstract methods only, the geometry one edge of a side sheet needs: its type, the
 * hidden and expanded offsets, the position range, the edges of the sheet and its parent, the
 * margin on that edge, the slide offset for a position, and the fling and hide decisions. A
 * subclass supplies the answers for one edge.
 */
package sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The geometry of one edge a side sheet can sit at.
 */
public abstract class SheetEdgeDelegate {
    public abstract int getEdgeType();

    public abstract int getHiddenOffset();

    public abstract int getExpandedOffset();

    public abstract int getMinPosition();

    public abstract int getMaxPosition();

    public abstract int getOuterEdge(View view);

    public abstract int getParentEdge(CoordinatorLayout coordinatorLayout);

    public abstract int getEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract float computeSlideOffset(int position);

    public abstract boolean isCloserToHidden(View view);

    public abstract boolean isHorizontalFling(float velocityX, float velocityY);

    public abstract boolean isTowardExpanded(float velocity);

    public abstract boolean shouldHide(View view, float velocity);

    public abstract void updateMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int position, int margin);
}
