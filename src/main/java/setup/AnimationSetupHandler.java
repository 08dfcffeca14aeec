package setup;

import com.jalnovo.christmasgreetingcardmaker.widget.TitanicTextView;

/**
 * Runs the deferred title animation once the TitanicTextView is set up.
 */
public final class AnimationSetupHandler implements TitanicTextView.AnimationSetupCallback {
    public final Runnable task;

    public AnimationSetupHandler(Runnable task) {
        this.task = task;
    }

    @Override
    public void onSetupAnimation(TitanicTextView view) {
        // The task runs on every setup call. The view passed in is not used.
        task.run();
    }
}
