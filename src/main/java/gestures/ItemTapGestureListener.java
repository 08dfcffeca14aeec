package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.RecyclerTouchListener;

/**
 * Counts a single tap as a selection; every other gesture is left alone.
 */
public final class ItemTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    // RecyclerTouchListener finds the tapped child itself; this only tells it that a tap happened.
    public ItemTapGestureListener(RecyclerTouchListener owner, RecyclerView recyclerView) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes the GestureDetector report this tap as handled. That is the signal
        // the owner acts on as a selection.
        return true;
    }
}
