package app.listeners;

import android.widget.ProgressBar;

/**
 * Holds the progress bar that image loading uses when it ends.
 */
public final class ProgressHolder {

    public final ProgressBar progressBar;

    public ProgressHolder(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
