/*
 * Tests ImageEditorActivity opened on a small PNG, covering template selection, adding a text
 * overlay and saving, replacing the photo from the camera, and the exit confirmation. The activity
 * is built in a field initializer, and JUnit creates a new test instance for each test, so every
 * test gets a fresh activity. Activities it starts are read from the shadow and answered with
 * receiveResult.
 */
package com.jalnovo.christmasgreetingcardmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import adapters.SelectionAdapter;
import app.helpers.Permissions;

@RunWith(RobolectricTestRunner.class)
public class ImageEditorActivityTest {
    /**
     * The data is a file URI for a blank 20 by 20 PNG, written to the cache folder just before the
     * build.
     */
    private final ImageEditorActivity activity = Robolectric.buildActivity(ImageEditorActivity.class,
            new Intent().setData(android.net.Uri.fromFile(png("photo.png")))).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    /**
     * Writes a blank 20 by 20 PNG named name into the cache folder, replacing any earlier file. A
     * write failure becomes an AssertionError, so the test fails at once.
     */
    private static File png(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return file;
    }

    @Test
    public void showsThePhotoAndAppliesTheTappedTemplate() {
        assertNotNull(activity.photoView.getDrawable());
        RecyclerView list = activity.findViewById(R.id.template_list);
        // The second visible template is tapped at its centre with a DOWN and an UP 50 ms apart.
        // The looper is then idled so the adapter's click handling runs.
        View second = list.getChildAt(1);
        float x = second.getLeft() + second.getWidth() / 2f, y = second.getTop() + second.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        // Position 1 is the second template, whose background drawable is created from template_2.
        assertEquals(1, ((SelectionAdapter) list.getAdapter()).selectedPosition);
        assertEquals(R.drawable.template_2, shadowOf(activity.templateView.getBackground()).getCreatedFromResId());
        assertNotNull(activity.templateBitmap);
    }

    @Test
    public void addTextOverlayThenSaveForMyWork() {
        int children = activity.cardFrame.getChildCount();
        activity.findViewById(R.id.btn_text).performClick();
        // The text button starts AddTextActiity for a result. Answering it with a 30 by 10 PNG
        // under overlay adds one child to the card frame.
        Intent addText = shadow.getNextStartedActivityForResult().intent;
        assertEquals(AddTextActiity.class.getName(), addText.getComponent().getClassName());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        shadow.receiveResult(addText, Activity.RESULT_OK, new Intent().putExtra("overlay", bytes.toByteArray()));
        assertEquals(children + 1, activity.cardFrame.getChildCount());

        File folder = new File(Constant.getImageSaveFolder(activity));
        activity.findViewById(R.id.btn_save).performClick();
        // Saving writes exactly one file into the save folder, and a newly built MyWorkActivity
        // lists that one image.
        assertEquals(1, folder.listFiles().length);
        MyWorkActivity myWork = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        assertEquals(1, myWork.adapter.getItemCount());
    }

    @Test
    public void cameraReplacesThePhoto() {
        MainActivityTest.resetFileProvider();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Permissions.PERMISSIONS);
        // Clearing the photo first means that a drawable afterwards can only have come from the
        // camera result.
        activity.photoView.setImageDrawable(null);
        activity.findViewById(R.id.btn_photo).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the source list starts ACTION_IMAGE_CAPTURE with an output URI for the photo
        // file.
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Moving a real PNG to currentPhotoPath plays the part of the camera writing its picture.
        // The result intent is null, so the photo has to be loaded from that path.
        png("x.png").renameTo(new File(activity.currentPhotoPath));
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        assertNotNull(activity.photoView.getDrawable());
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back opens a confirmation dialog. The view with id 2131361939 closes it and keeps the
        // activity, while the view with id 2131361940 finishes the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(2131361939).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(2131361940).performClick();
        assertTrue(activity.isFinishing());
    }
}
