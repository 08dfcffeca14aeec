/*
 * Handles the three taps on a gallery row, chosen by mode. Mode 0 opens a delete confirmation
 * dialog and mode 1 shares the row's image file through a chooser. Any other mode opens the image
 * full screen, or hands off to an ad first when ads are active. Each branch reads its adapter's
 * activity and imagePaths list through the holder. It takes the row index from
 * getBindingAdapterPosition at click time, so the index matches the adapter's current order.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import ads.AdManager;
import callbacks.ActionCallback;

import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.activity.FullscreenImageActivity;
import com.jalnovo.christmasgreetingcardmaker.model.AdsModel;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;
import com.google.android.material.button.MaterialButton;

import java.io.File;

public final class GalleryItemClickListener implements View.OnClickListener {
    /**
     * Action selector set by GalleryItemViewHolder: 0 is delete, 1 is share, and 2 or any other
     * value is view.
     */
    public final int mode;
    /**
     * The row whose adapter and current position drive every action.
     */
    public final GalleryItemViewHolder holder;

    public GalleryItemClickListener(GalleryItemViewHolder galleryItemViewHolder, int mode) {
        this.mode = mode;
        this.holder = galleryItemViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Ask for confirmation before deleting the image
                MyWorkAdapter myWorkAdapter = this.holder.adapter;
                Dialog dialog = new Dialog(myWorkAdapter.activity, R.style.DeleteDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_delete);
                dialog.setCancelable(true);
                dialog.show();
                TextView titleView = dialog.findViewById(R.id.dialog_title);
                TextView messageView = dialog.findViewById(R.id.dialog_message);
                MaterialButton noButton = dialog.findViewById(R.id.btn_no);
                MaterialButton yesButton = dialog.findViewById(R.id.btn_yes);
                LinearLayout adLayout = dialog.findViewById(R.id.dialog_ad_container);
                AdsModel adsModel;
                // The native ad shows only when the network is up, the ad config is loaded with
                // status true and its provider string equals "admob". Otherwise the container is
                // hidden (0 is View.VISIBLE, 8 is View.GONE).
                if (Constant.isNetworkAvailable(myWorkAdapter.activity) && (adsModel = Constant.adsModel) != null && adsModel.isStatus()
                        && Constant.adsModel.getDataModel().getAdd_status().equals("admob")) {
                    adLayout.setVisibility(0);
                    myWorkAdapter.activity.loadNativeAd(adLayout);
                } else {
                    adLayout.setVisibility(8);
                }
                titleView.setText("Delete image");
                messageView.setText("Are you sure you want to delete this image?");
                yesButton.setText("Yes");
                noButton.setText("No");
                // The Yes handler receives this listener and the dialog, while the No handler
                // receives only the dialog, so only Yes can reach the row's holder and adapter.
                yesButton.setOnClickListener(new ActionClickListener(2, this, dialog));
                noButton.setOnClickListener(new DismissClickListener(dialog, 2));
                return;
            }
            case 1: {
                // Clears the global adsEnabled flag before leaving for the share chooser; nothing
                // in this method sets it back.
                Constant.adsEnabled = false;
                GalleryItemViewHolder galleryItemViewHolder = this.holder;
                MyWorkAdapter myWorkAdapter = galleryItemViewHolder.adapter;
                String absolutePath = ((File) myWorkAdapter.imagePaths.get(galleryItemViewHolder.getBindingAdapterPosition())).getAbsolutePath();
                Context context = myWorkAdapter.activity;
                // The FileProvider authority is the package name itself, so it has to match the
                // provider authority declared for the app. The file also has to lie under one of
                // that provider's configured roots, or getUriForFile throws
                // IllegalArgumentException.
                Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName(), new File(absolutePath));
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setDataAndType(uriForFile, "image/*");
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                // Flags 1 and 2 are FLAG_GRANT_READ_URI_PERMISSION and
                // FLAG_GRANT_WRITE_URI_PERMISSION, which let the app chosen in the chooser open
                // the content URI.
                intent.addFlags(1);
                intent.addFlags(2);
                context.startActivity(Intent.createChooser(intent, "Share image using"));
                return;
            }
            default: {
                GalleryItemViewHolder galleryItemViewHolder = this.holder;
                MyWorkAdapter myWorkAdapter = galleryItemViewHolder.adapter;
                // When the network is up and the admob config is active, AdManager.showAd gets an
                // ActionCallback in mode 10 and the row position, and this method returns. On that
                // path the viewer is not started here.
                if (Constant.isNetworkAvailable(myWorkAdapter.activity)) {
                    AdsModel adsModel = Constant.adsModel;
                    if (adsModel != null && adsModel.isStatus() && Constant.adsModel.getDataModel().getAdd_status().equals("admob")) {
                        new AdManager(myWorkAdapter.activity).showAd(myWorkAdapter.activity, false, new ActionCallback(this, 10), galleryItemViewHolder.getBindingAdapterPosition());
                        return;
                    }
                }
                Intent intent = new Intent(myWorkAdapter.activity, FullscreenImageActivity.class);
                // The whole path list is serialized into the intent together with the tapped
                // index, so the viewer receives both the files and the starting position.
                intent.putExtra("imageList", myWorkAdapter.imagePaths);
                intent.putExtra("position", galleryItemViewHolder.getBindingAdapterPosition());
                myWorkAdapter.activity.startActivity(intent);
                return;
            }
        }
    }
}
