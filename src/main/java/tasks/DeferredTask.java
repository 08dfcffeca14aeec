package tasks;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Work posted to run later; kind 4 sets the state value on the SideSheetBehavior target.
 */
public final class DeferredTask implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public DeferredTask(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Every other kind does nothing. Kind 4 needs a SideSheetBehavior target, or the cast
        // throws.
        if (this.kind == 4) {
            ((SideSheetBehavior) this.target).setState(this.value);
        }
    }
}
