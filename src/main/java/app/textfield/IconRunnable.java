package app.textfield;

/**
 * Posted by PasswordToggleDelegate.tearDown: shows the end icon again (kind 0, the only kind).
 */
public final class IconRunnable implements Runnable {
    public final PasswordToggleDelegate delegate;
    public final int kind;

    public IconRunnable(PasswordToggleDelegate passwordToggleDelegate, int i) {
        this.delegate = passwordToggleDelegate;
        this.kind = i;
    }

    @Override
    public void run() {
        delegate.animateEndIcon(true);
    }
}
