package app.sidesheet;

import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;

/**
 * A SideSheetBehavior that keeps, readable, what the library keeps private and SideSheetCallback
 * and SheetStateListener read; recorded each time it lays the sheet out.
 */
public class SheetBehavior extends SideSheetBehavior<View> {
    // The sheet view.
    public WeakReference<View> viewRef;
    // Parent width, sheet width, parent's inner edge (its left or right) and the sheet's margin on
    // that side.
    public int parentWidth;
    public int childWidth;
    public int parentInnerEdge;
    public int innerMargin;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // super lays the child out first, so the widths read below are current.
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // As the library picks the edge: an absolute LEFT gravity is the left edge, else the right.
        boolean left = Gravity.getAbsoluteGravity(params.gravity, layoutDirection) == Gravity.LEFT;
        // A fresh reference on each layout, so it follows the child of the latest pass.
        this.viewRef = new WeakReference<>(child);
        this.parentWidth = parent.getWidth();
        this.childWidth = child.getWidth();
        // getLeft and getRight are in the coordinates of the parent's own parent.
        this.parentInnerEdge = left ? parent.getLeft() : parent.getRight();
        this.innerMargin = left ? params.leftMargin : params.rightMargin;
        return handled;
    }
}
