/*
 * Shows one template_item row per drawable resource id in items. Each holder is given this
 * adapter. Binding paints the row at selectedPosition yellow and all others transparent, so after
 * selectedPosition changes, the old and new rows must be rebound before the highlight moves. It
 * starts at 0, which highlights the first row.
 */
package adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.activity.ImageEditorActivity;

/**
 * The editor's template list; the selected row is drawn highlighted.
 */
public final class SelectionAdapter extends RecyclerView.Adapter<SelectionViewHolder> {
    public final ImageEditorActivity activity;
    public final Integer[] items;
    public int selectedPosition;

    public SelectionAdapter(ImageEditorActivity activity, Integer[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new SelectionViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.template_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SelectionViewHolder holder, int position) {
        holder.image.setImageResource(items[position]);
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.YELLOW : Color.TRANSPARENT);
    }
}
