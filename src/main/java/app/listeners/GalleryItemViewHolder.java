/*
 * Holds one gallery row's views and wires its delete, share and thumbnail icons to
 * GalleryItemClickListener modes 0, 1 and 2, so a single listener class handles every tap on a
 * row.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnovo.christmasgreetingcardmaker.R;

public final class GalleryItemViewHolder extends RecyclerView.ViewHolder {
    public final MyWorkAdapter adapter;
    public final ImageView thumbnail;

    public GalleryItemViewHolder(MyWorkAdapter myWorkAdapter, View view) {
        super(view);
        this.adapter = myWorkAdapter;
        // Only the thumbnail is kept as a field because MyWorkAdapter.onBindViewHolder loads each
        // image into it. The delete and share views need nothing more once their listeners are
        // set.
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        ImageView deleteView = (ImageView) view.findViewById(R.id.delete);
        ImageView shareView = (ImageView) view.findViewById(R.id.share);
        deleteView.setOnClickListener(new GalleryItemClickListener(this, 0));
        shareView.setOnClickListener(new GalleryItemClickListener(this, 1));
        this.thumbnail.setOnClickListener(new GalleryItemClickListener(this, 2));
    }
}
