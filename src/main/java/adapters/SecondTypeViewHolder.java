/*
 * Wraps a row view for the second row type and holds nothing else.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SecondTypeViewHolder extends RecyclerView.ViewHolder {
    public SecondTypeViewHolder(View view) {
        super(view);
    }
}
