package app.textfield;

/**
 * Posted by ClearTextEndIconDelegate.tearDown: shows the end icon again (kind 0, the only kind).
 */
public final class IconRunnable implements Runnable {
    public final ClearTextEndIconDelegate delegate;
    public final int kind;

    public IconRunnable(ClearTextEndIconDelegate clearTextDelegate, int kind) {
        this.delegate = clearTextDelegate;
        this.kind = kind;
    }

    @Override
    public void run() {
        // true asks for the show animation.
        delegate.animateEndIcon(true);
    }
}
