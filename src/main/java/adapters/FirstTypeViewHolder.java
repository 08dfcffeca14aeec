/*
 * Wraps a row view as a RecyclerView holder and adds no state.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FirstTypeViewHolder extends RecyclerView.ViewHolder {
    public FirstTypeViewHolder(View view) {
        super(view);
    }
}
