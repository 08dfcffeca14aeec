/*
 * Serves the image editor activity as a template picker and as a result callback, with mode
 * choosing the result branch. Mode 0 crops the camera photo at currentPhotoPath, and mode 2
 * decodes an overlay bitmap from returned bytes. Every other mode re-checks all permissions after
 * a request, then either continues or shows a dialog whose buttons go through
 * ImagePickerDialogListener. onPositionSelected ignores mode and swaps the template background.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.helpers.OnPositionSelectedListener;
import app.helpers.Permissions;

import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.activity.ImageEditorActivity;

import java.io.File;

public final class ImageEditorCallback implements ActivityResultCallback, OnPositionSelectedListener {
    /**
     * Selects the onActivityResult branch; it is fixed at construction, so one instance serves one
     * kind of result.
     */
    public final int mode;
    public final ImageEditorActivity activity;

    public ImageEditorCallback(ImageEditorActivity imageEditorActivity, int mode) {
        this.mode = mode;
        this.activity = imageEditorActivity;
    }

    @Override // app.helpers.OnPositionSelectedListener
    public final void onPositionSelected(int position) {
        ImageEditorActivity imageEditorActivity = this.activity;
        // The position indexes the activity's templates array of resource ids. The same id feeds
        // both the view background and the decoded bitmap, so the displayed template and
        // templateBitmap match. A position outside the array throws here, before the try block.
        imageEditorActivity.templateView.setBackgroundResource(imageEditorActivity.templates[position].intValue());
        try {
            // A decode exception is only printed, so templateBitmap keeps its previous value even
            // though the background has already changed. decodeResource can also return null
            // without throwing, which stores null.
            imageEditorActivity.templateBitmap = BitmapFactory.decodeResource(imageEditorActivity.getResources(), imageEditorActivity.templates[position].intValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        ImageEditorActivity imageEditorActivity = this.activity;
        switch (mode) {
            case 0:
                // Crops only on RESULT_OK. currentPhotoPath must already hold the capture file,
                // which ImagePickerDialogListener sets before launching the camera.
                if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                    imageEditorActivity.startCrop(imageEditorActivity, Uri.fromFile(new File(imageEditorActivity.currentPhotoPath)));
                }
                break;
            case 2:
                ActivityResult resultData = (ActivityResult) result;
                if (resultData.getResultCode() == Activity.RESULT_OK) {
                    Intent data = resultData.getData();
                    if (data != null) {
                        // Requires the returned intent to carry the encoded image bytes under
                        // "overlay"; decodeByteArray rebuilds the bitmap from the whole array.
                        byte[] byteArrayExtra = data.getByteArrayExtra("overlay");
                        ImageEditorActivity.setOverlay(imageEditorActivity, BitmapFactory.decodeByteArray(byteArrayExtra, 0, byteArrayExtra.length));
                    }
                }
                break;
            default:
                // granted starts at 1 and drops to 0 on any permission not held, so all of
                // Permissions.PERMISSIONS must be granted. An empty array counts as granted.
                int granted = 1;
                for (String permission : Permissions.PERMISSIONS) {
                    if (ContextCompat.checkSelfPermission(imageEditorActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                        granted = 0;
                    }
                }
                if (granted != 0) {
                    imageEditorActivity.onPermissionGranted();
                    Toast.makeText(imageEditorActivity, "Permission granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(imageEditorActivity, "Permission not granted", Toast.LENGTH_SHORT).show();
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(imageEditorActivity);
                    alertBuilder.setTitle("Allow permission");
                    alertBuilder.setMessage("Using this " + imageEditorActivity.getString(R.string.app_name) + " app need storage permission is necessary.\nPlease allow this permission.");
                    // The dialog cannot be cancelled, so the user must choose: OK (mode 0)
                    // requests the permissions again, and Setting (mode 1) opens the app's system
                    // details page.
                    alertBuilder.setCancelable(false);
                    alertBuilder.setPositiveButton("OK", new ImagePickerDialogListener(this, 0));
                    alertBuilder.setNegativeButton("Setting", new ImagePickerDialogListener(this, 1));
                    alertBuilder.create().show();
                    break;
                }
                break;
        }
    }
}
