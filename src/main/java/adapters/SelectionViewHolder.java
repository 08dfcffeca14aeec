/*
 * Finds the row's template_image view and sets the row's click listener to an ActionClickListener
 * built with kind 3, the adapter and this holder.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnovo.christmasgreetingcardmaker.R;

import app.listeners.ActionClickListener;

public final class SelectionViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public SelectionViewHolder(SelectionAdapter adapter, View view) {
        super(view);
        this.image = view.findViewById(R.id.template_image);
        view.setOnClickListener(new ActionClickListener(3, adapter, this));
    }
}
