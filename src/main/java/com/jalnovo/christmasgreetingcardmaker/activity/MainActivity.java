/*
 * Starts a card from a photo. The gallery and camera buttons record the choice in pendingAction
 * and check that every permission in Permissions.PERMISSIONS is granted. startPendingAction then
 * launches the photo picker, ACTION_PICK or the camera. Results return through the registered
 * launchers to MainPermissionCallback and CallbackAdapter. startCrop passes the chosen URI to
 * ImageEditorActivity as its intent data. Back opens an exit dialog with Rate and Exit buttons
 * and, when the ads config allows, a native ad.
 */
package com.jalnovo.christmasgreetingcardmaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.button.MaterialButton;
import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;

import java.io.File;
import java.io.IOException;

import app.helpers.Permissions;
import app.listeners.AdActivityBase;
import app.listeners.MainPermissionCallback;
import app.listeners.RateOrExitListener;
import app.textfield.CallbackAdapter;

/**
 * Home screen: takes a photo from the gallery or the camera into the editor, opens My Work and
 * the privacy policy, and asks before leaving.
 */
public class MainActivity extends AdActivityBase implements View.OnClickListener {
    /**
     * Values for pendingAction. NONE means no photo source is waiting.
     */
    public static final int NONE = 0;
    public static final int GALLERY = 1;
    public static final int CAMERA = 2;

    /**
     * Set in onClick before the permission check and reset at the start of startPendingAction.
     * This keeps the choice across a permission request.
     */
    public int pendingAction = NONE;
    /**
     * Absolute path of the latest camera target file, which the camera fills through the
     * FileProvider URI.
     */
    public String photoPath;
    public ActivityResultLauncher<String[]> permissionLauncher;
    public ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Intent> cameraLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new MainPermissionCallback(this, 0));
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainPermissionCallback(this, 1));
        // Shared by the API 33 photo picker and the ACTION_PICK path, so both kinds of pick are
        // handled alike.
        CallbackAdapter pickedPhoto = new CallbackAdapter(this, 0);
        photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), pickedPhoto);
        // ACTION_PICK, below API 33: a cancelled pick hands on nothing.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                pickedPhoto.onActivityResult(result.getData() == null ? null : result.getData().getData());
            }
        });
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_my_work).setOnClickListener(this);
        findViewById(R.id.btn_privacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_my_work) {
            startActivity(new Intent(this, MyWorkActivity.class));
        } else if (id == R.id.btn_privacy) {
            Constant.showPrivacyPolicy(this);
        } else {
            // Any button other than My Work and privacy lands here. Only btn_camera means CAMERA;
            // every other id, gallery included, means GALLERY.
            pendingAction = id == R.id.btn_camera ? CAMERA : GALLERY;
            for (String permission : Permissions.PERMISSIONS) {
                // If any permission is missing, the whole set is requested and the action waits in
                // pendingAction. It runs at once only when all permissions are granted.
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionLauncher.launch(Permissions.PERMISSIONS);
                    return;
                }
            }
            startPendingAction();
        }
    }

    /**
     * Carries out what the user asked for before the permission request.
     */
    public void startPendingAction() {
        // Cleared before launching, so a second call without a new click finds NONE and does
        // nothing.
        int action = pendingAction;
        pendingAction = NONE;
        if (action == GALLERY) {
            // API 33 and up gets the system photo picker limited to images. Older versions get
            // ACTION_PICK for image MIME types, whose result arrives through galleryLauncher.
            if (Build.VERSION.SDK_INT >= 33) {
                photoPickerLauncher.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            } else {
                galleryLauncher.launch(new Intent(Intent.ACTION_PICK).setType("image/*"));
            }
        } else if (action == CAMERA) {
            try {
                // A fresh empty file in the app's Pictures folder receives the photo. Its path is
                // kept before launch because a camera result with EXTRA_OUTPUT set may carry no
                // URI.
                File file = File.createTempFile("photo_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                photoPath = file.getAbsolutePath();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The FileProvider authority is the package name itself, so the manifest's
                // provider must declare exactly that authority, or getUriForFile throws
                // IllegalArgumentException.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName(), file));
                cameraLauncher.launch(intent);
            } catch (IOException e) {
                // If the file cannot be created, the camera is not opened and the user sees no
                // message.
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the photo to the editor, which shows it cropped to the card's frame.
     */
    public void startCrop(MainActivity activity, Uri uri) {
        // The URI travels as intent data, which ImageEditorActivity.onCreate loads into its photo
        // view.
        activity.startActivity(new Intent(activity, ImageEditorActivity.class).setData(uri));
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this, R.style.DeleteDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText("Exit");
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText("Do you want to exit the app?");
        MaterialButton rateButton = dialog.findViewById(R.id.btn_no);
        MaterialButton exitButton = dialog.findViewById(R.id.btn_yes);
        rateButton.setText("Rate");
        exitButton.setText("Exit");
        // Both buttons share RateOrExitListener: kind 1 is Rate, in the no-button slot, and kind 0
        // is Exit, in the yes-button slot.
        rateButton.setOnClickListener(new RateOrExitListener(this, dialog, 1));
        exitButton.setOnClickListener(new RateOrExitListener(this, dialog, 0));
        LinearLayout adLayout = dialog.findViewById(R.id.dialog_ad_container);
        // A native ad shows only with a network connection, a splash config whose status is on,
        // and an add_status of admob. In every other case the container is hidden.
        if (Constant.isNetworkAvailable(this) && Constant.adsModel != null && Constant.adsModel.isStatus()
                && "admob".equals(Constant.adsModel.getDataModel().getAdd_status())) {
            loadNativeAd(adLayout);
        } else {
            adLayout.setVisibility(View.GONE);
        }
        dialog.show();
    }
}
