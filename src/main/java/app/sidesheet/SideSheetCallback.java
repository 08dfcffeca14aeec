package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import sheet.SheetEdgeDelegate;

/**
 * Edge-specific geometry for a side sheet; every method branches on edge, so both branches must
 * change together.
 */
public final class SideSheetCallback extends SheetEdgeDelegate {
    // 0 selects the left edge, any other value the right edge.
    public final int edge;
    public final SheetBehavior behavior;

    public SideSheetCallback(SheetBehavior sideSheetBehavior, int i) {
        super();
        this.edge = i;
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int getEdgeMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final float computeSlideOffset(int i) {
        // Returns 0 at the hidden offset and 1 at the expanded one; if the two are equal the float
        // division yields Infinity or NaN.
        switch (this.edge) {
            case 0:
                float hidden = getHiddenOffset();
                // Left: hidden -316, expanded 0, i -158 gives 0.5.
                return (i - hidden) / (getExpandedOffset() - hidden);
            default:
                float f = this.behavior.m;
                // Right: m 1000, expanded 684, i 842 gives 0.5.
                return (f - i) / (f - getExpandedOffset());
        }
    }

    @Override
    public final int getExpandedOffset() {
        switch (this.edge) {
            case 0:
                SheetBehavior sideSheetBehavior = this.behavior;
                // Clamped at 0 so the result is never negative.
                return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o);
            default:
                SheetBehavior rightBehavior = this.behavior;
                // Right: m 1000, l 300, o 16 gives 684.
                return Math.max(0, rightBehavior.m - rightBehavior.l - rightBehavior.o);
        }
    }

    @Override
    public final int getHiddenOffset() {
        switch (this.edge) {
            case 0:
                SheetBehavior sideSheetBehavior = this.behavior;
                // Left: l 300, o 16 gives -316.
                return (-sideSheetBehavior.l) - sideSheetBehavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int getMaxPosition() {
        switch (this.edge) {
            case 0:
                return this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int getMinPosition() {
        switch (this.edge) {
            case 0:
                return -this.behavior.l;
            default:
                return getExpandedOffset();
        }
    }

    @Override
    public final int getOuterEdge(View view) {
        switch (this.edge) {
            case 0:
                return view.getRight() + this.behavior.o;
            default:
                return view.getLeft() - this.behavior.o;
        }
    }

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

    @Override
    public final boolean isTowardExpanded(float f) {
        switch (this.edge) {
            case 0:
                return f > 0.0f;
            default:
                return f < 0.0f;
        }
    }

    @Override
    public final boolean isCloserToHidden(View view) {
        switch (this.edge) {
            case 0:
                // Integer division truncates; expanded 0, hidden -316 puts the threshold at 158.
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                // Expanded 684, m 1000 puts the threshold at 842.
                return view.getLeft() > (getExpandedOffset() + this.behavior.m) / 2;
        }
    }

    @Override
    public final boolean isHorizontalFling(float velocityX, float velocityY) {
        switch (this.edge) {
            case 0:
                // Both edges use one rule: horizontal speed must beat vertical speed and exceed
                // 500.
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0f;
            default:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0f;
        }
    }

    @Override
    public final boolean shouldHide(View view, float f) {
        switch (this.edge) {
            case 0:
                // Projects the edge by k times velocity; left 10, k 0.1, f -200 gives -10, so the
                // sheet hides.
                float left = view.getLeft() + (this.behavior.getHideFriction() * f);
                return Math.abs(left) > 0.5f;
            default:
                float right = view.getRight() + (this.behavior.getHideFriction() * f);
                return Math.abs(right) > 0.5f;
        }
    }

    @Override
    public final void updateMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int margin) {
        switch (this.edge) {
            case 0:
                // Positions beyond m leave the margin unchanged.
                if (i <= this.behavior.m) {
                    marginLayoutParams.leftMargin = margin;
                    return;
                }
                return;
            default:
                if (i <= this.behavior.m) {
                    // Margin is the distance from i to m; m 1000, i 700 gives 300.
                    marginLayoutParams.rightMargin = this.behavior.m - i;
                    return;
                }
                return;
        }
    }
}
