/*
 * Builds a greeting card inside cardFrame: photoView holds the user's photo, templateView the
 * chosen frame from templates, and text overlays are stacked on top as extra ImageViews. onCreate
 * registers the result launchers, each handed to an ImageEditorCallback or CallbackAdapter with
 * its own kind number. startCrop and setOverlay then place a photo or overlay bitmap into the
 * card. Saving draws cardFrame itself into a bitmap, so the file holds the visible layers at their
 * current size. A MAX banner loads into ad_container when the screen opens.
 */
package com.jalnovo.christmasgreetingcardmaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.button.MaterialButton;
import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import adapters.SelectionAdapter;
import app.helpers.Permissions;
import app.helpers.RecyclerTouchListener;
import app.listeners.ActionClickListener;
import app.listeners.AdActivityBase;
import app.listeners.AdViewListener;
import app.listeners.DismissClickListener;
import app.listeners.ImageEditorCallback;
import app.listeners.ImagePickerDialogListener;
import app.textfield.CallbackAdapter;

/**
 * Card editor: the photo under a template frame, with text overlays; saves the card as shown.
 */
public class ImageEditorActivity extends AdActivityBase implements View.OnClickListener {
    /**
     * The first template selection, passed to the template callback before any tap. As an index
     * into templates, it must stay below that array's length of three.
     */
    public static final int defaultIndex = 0;

    /**
     * Given to SelectionAdapter for the horizontal template strip, so the strip shows the
     * templates in this order.
     */
    public final Integer[] templates = {R.drawable.template_1, R.drawable.template_2, R.drawable.template_3};
    public FrameLayout cardFrame;
    public ImageView photoView;
    public ImageView templateView;
    public Bitmap templateBitmap;
    public String currentPhotoPath;
    public MaxAdView adView;
    public ActivityResultLauncher<String[]> permissionLauncher;
    public ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Intent> cameraLauncher;
    public ActivityResultLauncher<Intent> addTextLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editor);
        cardFrame = findViewById(R.id.card_frame);
        photoView = findViewById(R.id.photo_view);
        templateView = findViewById(R.id.template_view);
        // A URI in the intent data is the photo sent from the home screen by
        // MainActivity.startCrop. Opened without one, photoView is left as the layout set it.
        if (getIntent().getData() != null) {
            photoView.setImageURI(getIntent().getData());
        }
        // Launchers must be registered here in onCreate, because registering after the activity
        // has started throws. Each ImageEditorCallback gets its own number, so one class can
        // answer the permission, camera and returned-text results.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ImageEditorCallback(this, 1));
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImageEditorCallback(this, 0));
        addTextLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImageEditorCallback(this, 2));
        // One CallbackAdapter receives the photo from both pickers, so the API 33 photo picker and
        // the older ACTION_PICK path end in the same place.
        CallbackAdapter pickedPhoto = new CallbackAdapter(this, 13);
        photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), pickedPhoto);
        // ACTION_PICK, below API 33: a cancelled pick hands on nothing.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                // An OK result with no intent still passes null on, the same value PickVisualMedia
                // delivers when nothing was chosen.
                pickedPhoto.onActivityResult(result.getData() == null ? null : result.getData().getData());
            }
        });

        RecyclerView templateList = findViewById(R.id.template_list);
        templateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        templateList.setAdapter(new SelectionAdapter(this, templates));
        // This callback gets the positions reported by RecyclerTouchListener for taps on the
        // template strip.
        ImageEditorCallback templateCallback = new ImageEditorCallback(this, 1);
        templateList.addOnItemTouchListener(new RecyclerTouchListener(this, templateList, templateCallback));
        // Treats defaultIndex as the first selection, before the user has tapped anything.
        templateCallback.onPositionSelected(defaultIndex);

        findViewById(R.id.btn_photo).setOnClickListener(this);
        findViewById(R.id.btn_text).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

        LinearLayout adContainer = findViewById(R.id.ad_container);
        // The banner uses the same ad unit key as the app-open ad. AdViewListener gets the
        // container, and the view is attached before loadAd is called.
        adView = new MaxAdView(Constant.admobKey, this);
        adView.setListener(new AdViewListener(this, adContainer));
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    public void onClick(View view) {
        // The photo button is the fall-through branch: any id other than text and save goes
        // through the permission check and then the source dialog.
        int id = view.getId();
        if (id == R.id.btn_text) {
            addTextLauncher.launch(new Intent(this, AddTextActiity.class));
        } else if (id == R.id.btn_save) {
            saveCard();
        } else {
            // One missing permission is enough to request the whole Permissions.PERMISSIONS set
            // again. The source dialog opens here only when every permission is already granted.
            for (String permission : Permissions.PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionLauncher.launch(Permissions.PERMISSIONS);
                    return;
                }
            }
            onPermissionGranted();
        }
    }

    /**
     * Asks where the new photo comes from; ImagePickerDialogListener takes the choice.
     */
    public void onPermissionGranted() {
        // Item order fixes the index the listener receives: 0 is Gallery and 1 is Camera.
        new AlertDialog.Builder(this).setTitle("Change photo")
                .setItems(new String[]{"Gallery", "Camera"}, new ImagePickerDialogListener(this, 2))
                .create().show();
    }

    public File createImageFile() throws IOException {
        // Each call makes a new, uniquely named empty file in the app's own Pictures folder. If
        // getExternalFilesDir returns null, createTempFile falls back to the system temp folder.
        return File.createTempFile("photo_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Puts the photo under the frame; the view's centre crop fits it to the card.
     */
    public void startCrop(ImageEditorActivity activity, Uri uri) {
        // Clearing first forces a reload even when the new URI equals the current one, since
        // ImageView.setImageURI skips the work for an unchanged URI.
        activity.photoView.setImageURI(null);
        activity.photoView.setImageURI(uri);
    }

    /**
     * Lays a text overlay over the middle of the card.
     */
    public static void setOverlay(ImageEditorActivity activity, Bitmap bitmap) {
        // Each call adds a new view, so overlays pile up in call order with the latest drawn on
        // top. This method does not replace earlier overlays.
        ImageView overlay = new ImageView(activity);
        overlay.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.CENTER;
        activity.cardFrame.addView(overlay, params);
    }

    /**
     * Draws the card as shown, photo, template and overlays, into the save folder.
     */
    public void saveCard() {
        // The bitmap takes cardFrame's current pixel size, so the card must be laid out: a width
        // or height of 0 makes createBitmap throw. ARGB_8888 keeps transparency wherever no layer
        // covers the frame.
        Bitmap bitmap = Bitmap.createBitmap(cardFrame.getWidth(), cardFrame.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the frame renders every child in its own drawing order, so the saved image
        // matches what is on screen.
        cardFrame.draw(new Canvas(bitmap));
        // Named after the current time in milliseconds, so each save normally gets a new file
        // instead of overwriting an earlier card.
        File file = new File(Constant.getImageSaveFolder(this), "Card_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored. The toast names the folder,
            // not the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, "Card saved to " + file.getParent(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // Reached when the file cannot be opened or written. Try-with-resources closes the
            // stream on both paths.
            Toast.makeText(this, "Card not saved", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Reuses the delete dialog layout with its texts swapped. Its ad container is hidden
        // because this dialog shows no ad.
        Dialog dialog = new Dialog(this, R.style.DeleteDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText("Exit");
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText("Are you sure you want to leave the editor?");
        MaterialButton noButton = dialog.findViewById(R.id.btn_no);
        MaterialButton yesButton = dialog.findViewById(R.id.btn_yes);
        noButton.setText("No");
        yesButton.setText("Yes");
        noButton.setOnClickListener(new DismissClickListener(dialog, 1));
        // super.onBackPressed is not called, so the back key alone does not close the editor.
        // Leaving is up to the Yes button's ActionClickListener, which gets both the activity and
        // the dialog.
        yesButton.setOnClickListener(new ActionClickListener(1, this, dialog));
        dialog.findViewById(R.id.dialog_ad_container).setVisibility(View.GONE);
        dialog.show();
    }
}
