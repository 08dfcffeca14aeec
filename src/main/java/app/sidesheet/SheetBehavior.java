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
    public WeakReference<View> p;
    // Parent width, sheet width, parent's inner edge (its left or right) and the sheet's margin on
    // that side.
    public int m;
    public int l;
    public int n;
    public int o;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // As the library picks the edge: an absolute LEFT gravity is the left edge, else the right.
        boolean left = Gravity.getAbsoluteGravity(params.gravity, layoutDirection) == Gravity.LEFT;
        this.p = new WeakReference<>(child);
        this.m = parent.getWidth();
        this.l = child.getWidth();
        this.n = left ? parent.getLeft() : parent.getRight();
        this.o = left ? params.leftMargin : params.rightMargin;
        return handled;
    }
}
