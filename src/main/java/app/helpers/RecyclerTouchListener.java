/*
 * Turns gestures on RecyclerView items into position callbacks. Each intercepted touch over a
 * child goes to a GestureDetector driven by an ItemTapGestureListener. When the detector reports
 * the event as handled, the child's adapter position is passed to the OnPositionSelectedListener.
 * Returning false leaves the RecyclerView's own touch handling in place.
 */
package app.helpers;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnovo.christmasgreetingcardmaker.activity.ImageEditorActivity;

import gestures.ItemTapGestureListener;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final OnPositionSelectedListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerTouchListener(ImageEditorActivity imageEditorActivity, RecyclerView recyclerView, OnPositionSelectedListener onPositionSelectedListener) {
        this.listener = onPositionSelectedListener;
        this.gestureDetector = new GestureDetector(imageEditorActivity, new ItemTapGestureListener(this, recyclerView));
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Touches between or outside children find no view and bypass the detector entirely.
        View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (findChildViewUnder != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            // During item removal this can be RecyclerView.NO_POSITION, which is passed on as is.
            int childAdapterPosition = recyclerView.getChildAdapterPosition(findChildViewUnder);
            this.listener.onPositionSelected(childAdapterPosition);
        }
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
