/*
 * Serves as one click handler for several screens, where the action code decides how target and
 * extra are cast and used. Actions 0 to 2 first dismiss the Dialog held in extra. Action 0 then
 * deletes the pager's current image, action 1 closes the editor, and action 2 deletes a gallery
 * image. Actions 3, 4 and every other value move a single-selection highlight in an adapter. If
 * target or extra do not match the action, the cast throws ClassCastException when the click
 * happens.
 */
package app.listeners;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import adapters.FirstTypeViewHolder;
import adapters.MultiTypeSelectionAdapter;
import adapters.SecondTypeViewHolder;
import adapters.SelectionAdapter;
import adapters.SelectionViewHolder;

import com.jalnovo.christmasgreetingcardmaker.activity.FullscreenImageActivity;
import com.jalnovo.christmasgreetingcardmaker.activity.ImageEditorActivity;
import com.jalnovo.christmasgreetingcardmaker.activity.MyWorkActivity;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object extra;

    public ActionClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((Dialog) extra).dismiss();
                FullscreenImageActivity fullscreenImageActivity = (FullscreenImageActivity) target;
                // The current page index is read here and again when removing, and the list entry
                // is removed only if the file delete on disk succeeds; on failure nothing changes
                // and no message is shown.
                File file = (File) fullscreenImageActivity.imageList.get(fullscreenImageActivity.viewPager.getCurrentItem());
                if (file.delete()) {
                    fullscreenImageActivity.imageList.remove(fullscreenImageActivity.viewPager.getCurrentItem());
                    Toast.makeText(fullscreenImageActivity, "Image deleted susccessfully", Toast.LENGTH_SHORT).show();
                    // Asks the media scanner to rescan the deleted path so media listings drop it.
                    MediaScannerConnection.scanFile(fullscreenImageActivity.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScanListener(0));
                    // Notifies after the list entry is removed so the pager stops showing the
                    // deleted page.
                    fullscreenImageActivity.pagerAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                ((Dialog) extra).dismiss();
                ((ImageEditorActivity) target).finish();
                return;
            case 2:
                ((Dialog) extra).dismiss();
                GalleryItemClickListener galleryItemClickListener = (GalleryItemClickListener) target;
                GalleryItemViewHolder galleryItemViewHolder = galleryItemClickListener.holder;
                // The gallery file comes from the holder's current binding position in its
                // adapter's imagePaths.
                file = (File) galleryItemViewHolder.adapter.imagePaths.get(galleryItemViewHolder.getBindingAdapterPosition());
                if (file.delete()) {
                    MyWorkActivity myWorkActivity = galleryItemClickListener.holder.adapter.activity;
                    myWorkActivity.loadFiles();
                    galleryItemClickListener.holder.adapter.notifyDataSetChanged();
                    Toast.makeText(galleryItemClickListener.holder.adapter.activity, "Image deleted susccessfully", Toast.LENGTH_SHORT).show();
                    MediaScannerConnection.scanFile(galleryItemClickListener.holder.adapter.activity.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScanListener(2));
                    return;
                }
                return;
            case 3:
                SelectionAdapter selectionAdapter = (SelectionAdapter) target;
                // Redraws the old selected row, moves selectedPosition to the clicked holder, then
                // redraws the new row; going from row 2 to row 5 refreshes only rows 2 and 5.
                selectionAdapter.notifyItemChanged(selectionAdapter.selectedPosition);
                selectionAdapter.selectedPosition = ((SelectionViewHolder) extra).getBindingAdapterPosition();
                selectionAdapter.notifyItemChanged(selectionAdapter.selectedPosition);
                return;
            case 4:
                MultiTypeSelectionAdapter typedAdapter = (MultiTypeSelectionAdapter) target;
                typedAdapter.notifyItemChanged(typedAdapter.selectedPosition);
                // Same as action 3, but extra must be a first-type holder of the multi-type
                // adapter.
                typedAdapter.selectedPosition = ((FirstTypeViewHolder) extra).getBindingAdapterPosition();
                typedAdapter.notifyItemChanged(typedAdapter.selectedPosition);
                return;
            default:
                // Any action other than 0 to 4 lands here and expects a second-type holder in
                // extra.
                MultiTypeSelectionAdapter multiTypeAdapter = (MultiTypeSelectionAdapter) target;
                multiTypeAdapter.notifyItemChanged(multiTypeAdapter.selectedPosition);
                multiTypeAdapter.selectedPosition = ((SecondTypeViewHolder) extra).getBindingAdapterPosition();
                multiTypeAdapter.notifyItemChanged(multiTypeAdapter.selectedPosition);
                return;
        }
    }
}
