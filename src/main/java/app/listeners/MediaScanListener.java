/*
 * Receives media-scanner completion callbacks that carry an action code; the completion handler
 * does nothing for any code.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int action;

    /**
     * ActionClickListener passes 0 after a pager delete and 2 after a gallery delete.
     */
    public MediaScanListener(int action) {
        this.action = action;
    }

    private final void onScanStarted(String path, Uri uri) {
    }

    private final void onScanRetry(String path, Uri uri) {
    }

    private final void onScanError(String path, Uri uri) {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch (action) {
        }
    }
}
