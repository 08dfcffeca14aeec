/*
 * Applies a requested state to a side sheet behavior as a ViewCommand and returns true whenever it
 * does not throw. States 1 and 2, dragging and settling, raise IllegalArgumentException because
 * they are not to be set from outside. Any other state is applied either by setState directly or
 * by a DeferredTask built from the state and the behavior, which runs inline or is posted to the
 * sheet view.
 */
package app.sidesheet;

import commands.ViewCommand;

import tasks.DeferredTask;

import android.view.View;
import android.view.ViewParent;

import java.lang.ref.Reference;

public final class SheetStateListener implements ViewCommand {
    public final SheetBehavior behavior;
    public final int state;

    public SheetStateListener(SheetBehavior sideSheetBehavior, int state) {
        this.behavior = sideSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean applyState(View view) {
        int i = this.state;
        if (i == 1 || i == 2) {
            throw new IllegalArgumentException("STATE_" + (i == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        SheetBehavior sideSheetBehavior = this.behavior;
        Reference reference = sideSheetBehavior.viewRef;
        // Without a live sheet view the state is set at once, with no deferral.
        if (reference == null || reference.get() == null) {
            sideSheetBehavior.setState(i);
            return true;
        }
        View sheetView = (View) sideSheetBehavior.viewRef.get();
        DeferredTask settleTask = new DeferredTask(i, 4, sideSheetBehavior);
        ViewParent parent = sheetView.getParent();
        // Wait for a pending layout pass before changing the state of an attached sheet.
        if (parent == null || !parent.isLayoutRequested() || !sheetView.isAttachedToWindow()) {
            settleTask.run();
            return true;
        }
        sheetView.post(settleTask);
        return true;
    }
}
