package callbacks;

import android.content.Intent;

import com.jalnovo.christmasgreetingcardmaker.activity.FullscreenImageActivity;

import app.helpers.AdDismissHandler;
import app.listeners.GalleryItemClickListener;
import app.listeners.MyWorkAdapter;

/**
 * Runs what waited for an interstitial. kind 10: target is a GalleryItemClickListener and the
 * request code is the tapped position; the viewer opens there.
 */
public final class ActionCallback implements AdDismissHandler {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdDismissed(int requestCode) {
        switch (kind) {
            case 10:
                // target must be a GalleryItemClickListener, or this cast throws.
                MyWorkAdapter adapter = ((GalleryItemClickListener) target).holder.adapter;
                Intent intent = new Intent(adapter.activity, FullscreenImageActivity.class);
                intent.putExtra("imageList", adapter.imagePaths);
                // requestCode carries the tapped position, which is the viewer's start index into
                // imagePaths.
                intent.putExtra("position", requestCode);
                adapter.activity.startActivity(intent);
                return;
        }
    }
}
