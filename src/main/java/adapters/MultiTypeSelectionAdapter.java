package adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of two row types with one selected row; no screen of the app shows one.
 */
public abstract class MultiTypeSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row index of the selection; 0 until set.
     */
    public int selectedPosition;
}
