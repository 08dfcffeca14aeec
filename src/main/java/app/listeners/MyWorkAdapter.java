/*
 * Feeds the gallery RecyclerView from a list of saved image files, one GalleryItemViewHolder per
 * file, with Glide filling each thumbnail from the file's absolute path. GalleryItemClickListener
 * reads the same activity and list through the holder. The list's order therefore defines the
 * positions used for delete, share and full-screen viewing.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.activity.MyWorkActivity;

import java.io.File;
import java.util.ArrayList;

public final class MyWorkAdapter extends RecyclerView.Adapter {
    public final MyWorkActivity activity;
    /**
     * A raw list whose elements are cast to File on bind and on click. Its size and contents are
     * read live on every call.
     */
    public final ArrayList imagePaths;

    public MyWorkAdapter(MyWorkActivity myWorkActivity, ArrayList arrayList) {
        this.activity = myWorkActivity;
        this.imagePaths = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.imagePaths.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GalleryItemViewHolder galleryItemViewHolder = (GalleryItemViewHolder) viewHolder;
        MyWorkActivity myWorkActivity = this.activity;
        // Gets a Glide request manager tied to the activity, so image loads follow that activity's
        // lifecycle.
        RequestManager requestManager = Glide.get(myWorkActivity).getRequestManagerRetriever().get(myWorkActivity);
        String absolutePath = ((File) this.imagePaths.get(position)).getAbsolutePath();
        // Loads by path string as a Drawable; into replaces any earlier request on a recycled
        // thumbnail view, so old images do not land in reused rows.
        requestManager.as(Drawable.class).load(absolutePath).into(galleryItemViewHolder.thumbnail);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself; the parent is
        // still passed so the layout params resolve.
        return new GalleryItemViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gallery_item, viewGroup, false));
    }
}
