/*
 * Supplies the edge-specific geometry for a side sheet, choosing by edge between a left-anchored
 * and a right-anchored sheet. Offsets and margins come from the behavior's parentWidth,
 * childWidth, innerMargin and parentInnerEdge, so those must be current before any method is
 * called. computeSlideOffset maps a position onto the range between the hidden and expanded
 * offsets. The drag helpers decide release direction and whether to hide, and updateMargin writes
 * the matching layout margin.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import sheet.SheetEdgeDelegate;

public final class SideSheetCallback extends SheetEdgeDelegate {
    // 0 selects the left edge, any other value the right edge.
    public final int edge;
    public final SheetBehavior behavior;

    public SideSheetCallback(SheetBehavior sideSheetBehavior, int edge) {
        super();
        this.edge = edge;
        this.behavior = sideSheetBehavior;
    }

    /**
     * Reads the margin on the anchored side: leftMargin for edge 0, rightMargin otherwise.
     */
    @Override
    public final int getEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    /**
     * Either edge gives 0 at the hidden offset and 1 at the expanded one; positions beyond those
     * ends give values outside 0 to 1, as nothing clamps them.
     */
    @Override
    public final float computeSlideOffset(int position) {
        switch (this.edge) {
            case 0:
                float hidden = getHiddenOffset();
                // Left: hidden -316, expanded 0, position -158 gives 0.5.
                return (position - hidden) / (getExpandedOffset() - hidden);
            default:
                float parentWidth = this.behavior.parentWidth;
                // Right: parentWidth 1000, expanded 684, position 842 gives 0.5.
                return (parentWidth - position) / (parentWidth - getExpandedOffset());
        }
    }

    @Override
    public final int getExpandedOffset() {
        switch (this.edge) {
            case 0:
                SheetBehavior sideSheetBehavior = this.behavior;
                // Left: parentInnerEdge 0 and innerMargin 16 give 16; a negative sum is raised to
                // 0.
                return Math.max(0, sideSheetBehavior.parentInnerEdge + sideSheetBehavior.innerMargin);
            default:
                SheetBehavior rightBehavior = this.behavior;
                // Right: parentWidth 1000, childWidth 300, innerMargin 16 gives 684.
                return Math.max(0, rightBehavior.parentWidth - rightBehavior.childWidth - rightBehavior.innerMargin);
        }
    }

    @Override
    public final int getHiddenOffset() {
        switch (this.edge) {
            case 0:
                SheetBehavior sideSheetBehavior = this.behavior;
                // Left: childWidth 300, innerMargin 16 gives -316.
                return (-sideSheetBehavior.childWidth) - sideSheetBehavior.innerMargin;
            default:
                // Right: hidden puts the sheet's left edge at parentWidth, just past the parent's
                // right side.
                return this.behavior.parentWidth;
        }
    }

    /**
     * Left positions run from -childWidth to innerMargin; right ones run from the expanded offset,
     * for example 684, to parentWidth.
     */
    @Override
    public final int getMaxPosition() {
        switch (this.edge) {
            case 0:
                return this.behavior.innerMargin;
            default:
                return this.behavior.parentWidth;
        }
    }

    @Override
    public final int getMinPosition() {
        switch (this.edge) {
            case 0:
                return -this.behavior.childWidth;
            default:
                return getExpandedOffset();
        }
    }

    /**
     * Adds innerMargin beyond the side that faces the parent's interior; a left sheet with right
     * 300 and margin 16 gives 316.
     */
    @Override
    public final int getOuterEdge(View view) {
        switch (this.edge) {
            case 0:
                return view.getRight() + this.behavior.innerMargin;
            default:
                return view.getLeft() - this.behavior.innerMargin;
        }
    }

    /**
     * Picks the coordinator's side that matches the anchor, in its parent's coordinates.
     */
    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int getEdgeType() {
        switch (this.edge) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Android reports rightward motion as positive, so positive velocity opens a left sheet and
     * negative velocity opens a right one.
     */
    @Override
    public final boolean isTowardExpanded(float velocity) {
        switch (this.edge) {
            case 0:
                return velocity > 0.0f;
            default:
                return velocity < 0.0f;
        }
    }

    @Override
    public final boolean isCloserToHidden(View view) {
        switch (this.edge) {
            case 0:
                // Left: expanded 0 and hidden -316 put the threshold at 158, which is compared
                // against the sheet's right edge.
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                // Expanded 684, parentWidth 1000 puts the threshold at 842.
                return view.getLeft() > (getExpandedOffset() + this.behavior.parentWidth) / 2;
        }
    }

    @Override
    public final boolean isHorizontalFling(float velocityX, float velocityY) {
        // Both edges share one rule: velocityX -600 with velocityY 100 qualifies, while -400 fails
        // the 500 floor.
        switch (this.edge) {
            case 0:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0f;
            default:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0f;
        }
    }

    @Override
    public final boolean shouldHide(View view, float velocity) {
        switch (this.edge) {
            case 0:
                // Projects the edge by friction times velocity; left 10, friction 0.1, velocity -200 gives -10, so the
                // sheet hides.
                float left = view.getLeft() + (this.behavior.getHideFriction() * velocity);
                return Math.abs(left) > 0.5f;
            default:
                // Right projects the right edge the same way; right 1000, friction 0.1 and
                // velocity 300 give 1030.
                float right = view.getRight() + (this.behavior.getHideFriction() * velocity);
                return Math.abs(right) > 0.5f;
        }
    }

    @Override
    public final void updateMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int position, int margin) {
        switch (this.edge) {
            // Left copies the given margin; position only decides whether it is written.
            case 0:
                // Positions beyond parentWidth leave the margin unchanged.
                if (position <= this.behavior.parentWidth) {
                    marginLayoutParams.leftMargin = margin;
                    return;
                }
                return;
            default:
                if (position <= this.behavior.parentWidth) {
                    // Margin is the distance from position to parentWidth; parentWidth 1000, position 700 gives 300.
                    marginLayoutParams.rightMargin = this.behavior.parentWidth - position;
                    return;
                }
                return;
        }
    }
}
