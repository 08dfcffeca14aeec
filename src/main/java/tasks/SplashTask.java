package tasks;

import callbacks.SplashCallback;

import com.jalnovo.christmasgreetingcardmaker.widget.TitanicTextView;

/**
 * Kind 25 starts the title's wave animation; the flag is not read by this kind.
 */
public final class SplashTask implements Runnable {
    public final int kind;
    public final SplashCallback animator;
    public final TitanicTextView view;

    /**
     * The flag is accepted but not stored, and kind is never checked in run.
     */
    public SplashTask(int kind, SplashCallback animator, TitanicTextView view, boolean flag) {
        this.kind = kind;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void run() {
        // The animator starts for whatever kind was given.
        animator.start(view);
    }
}
