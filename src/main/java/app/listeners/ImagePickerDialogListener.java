/*
 * Handles dialog clicks for the image editor, where mode and the type of target vary together.
 * Modes 0 and 1 expect an ImageEditorCallback and either request permissions again or open the
 * app's settings page. Any other mode expects the ImageEditorActivity itself and treats which as a
 * chosen list item: item 0 picks from the gallery and item 1 prepares a file for a camera capture.
 * The path this class stores in currentPhotoPath is what ImageEditorCallback's mode 0 later crops.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import app.helpers.Permissions;

import com.jalnovo.christmasgreetingcardmaker.activity.ImageEditorActivity;

import java.io.File;
import java.io.IOException;

public final class ImagePickerDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Typed as Object because its real class depends on mode; a mismatched pairing fails with
     * ClassCastException on click.
     */
    public final Object target;

    public ImagePickerDialogListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                ((ImageEditorCallback) target).activity.permissionLauncher.launch(Permissions.PERMISSIONS);
                break;
            case 1:
                dialogInterface.dismiss();
                // Builds a "package:" URI from the app's package name so the settings action opens
                // this app's details page.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                ImageEditorCallback imageEditorCallback = (ImageEditorCallback) target;
                intent.setData(Uri.fromParts("package", imageEditorCallback.activity.getPackageName(), null));
                imageEditorCallback.activity.startActivity(intent);
                break;
            default:
                ImageEditorActivity imageEditorActivity = (ImageEditorActivity) target;
                // which is the index of the tapped item in a list dialog; values other than 0 and
                // 1 do nothing.
                if (which == 0) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        ActivityResultLauncher photoPickerLauncher = imageEditorActivity.photoPickerLauncher;
                        PickVisualMediaRequest mediaRequest = new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                        photoPickerLauncher.launch(mediaRequest);
                    } else {
                        Intent pickIntent = new Intent("android.intent.action.PICK");
                        pickIntent.setType("image/*");
                        imageEditorActivity.galleryLauncher.launch(pickIntent);
                    }
                } else if (which == 1) {
                    Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    try {
                        // The target file is created and its path stored before launch so the
                        // result callback can find it. Its FileProvider content URI, whose
                        // authority is the package name, tells the camera where to write.
                        File imageFile = imageEditorActivity.createImageFile();
                        imageEditorActivity.currentPhotoPath = imageFile.getAbsolutePath();
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(imageEditorActivity, imageEditorActivity.getPackageName(), imageFile));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Clearing the path keeps a stale photo from being cropped; with nowhere to
                        // write the photo, the camera is not launched.
                        imageEditorActivity.currentPhotoPath = null;
                        Toast.makeText(imageEditorActivity, "Photo could not be stored", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reached only after both the file and its URI were created.
                    imageEditorActivity.cameraLauncher.launch(captureIntent);
                }
                return;
        }
    }
}
