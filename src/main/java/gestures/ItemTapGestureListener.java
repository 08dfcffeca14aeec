package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.RecyclerTouchListener;

/**
 * Counts a single tap as a selection; every other gesture is left alone.
 */
public final class ItemTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerTouchListener owner;
    public final RecyclerView recyclerView;

    public ItemTapGestureListener(RecyclerTouchListener owner, RecyclerView recyclerView) {
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
