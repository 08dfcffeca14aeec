/*
 * Robolectric tests of MyWorkActivity's grid of saved images. setUp writes three PNG files into
 * the save folder before building the activity, so the grid starts with three items. The tests
 * then click the share, delete and thumbnail views inside the bound view holders.
 * Constant.adsModel and Constant.adsEnabled are static and the share path turns adsEnabled off, so
 * setUp restores both before every test.
 */
package com.jalnovo.christmasgreetingcardmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyWorkActivityTest {
    /**
     * Fixed image bytes, written unchanged into each of the three files.
     */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    MyWorkActivity activity;
    RecyclerView grid;

    /** Writes three PNGs into the save folder; shared with the viewer's test. */
    static File[] writeImages() throws Exception {
        // The save folder is derived below from Constant.getImageSaveFolder; the external storage
        // root is moved to the parent of the public Pictures folder.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Robolectric keeps public folders apart from external storage, the FileProvider's external-path
        // root; FileProvider caches its roots, which live in another test's temp folder.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map) cache.get(null)).clear();
        File folder = new File(Constant.getImageSaveFolder(RuntimeEnvironment.getApplication()));
        // mkdirs returns false when the folder already exists, which is harmless because
        // Files.write only needs the folder to be present.
        folder.mkdirs();
        File[] files = {new File(folder, "a.png"), new File(folder, "b.png"), new File(folder, "c.png")};
        for (File file : files) {
            // Files.write creates the file or truncates an existing one, so a rerun in the same
            // folder leaves the same content.
            Files.write(file.toPath(), PNG);
        }
        return files;
    }

    @Before
    public void setUp() throws Exception {
        Constant.adsModel = null;
        Constant.adsEnabled = true;
        // The files must exist before the activity is built, since the grid's three items are
        // asserted right after setup.
        writeImages();
        activity = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        grid = activity.findViewById(R.id.recycler_view);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so a
     * missing item fails here with a NullPointerException.
     */
    View item(int position, int id) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void showsFilesAndShares() {
        assertEquals(3, grid.getChildCount());
        // Each button's caption is the second child of the button's parent group.
        assertEquals("Delete", ((TextView) ((ViewGroup) item(0, R.id.delete).getParent()).getChildAt(1)).getText());
        assertEquals("Share", ((TextView) ((ViewGroup) item(0, R.id.share).getParent()).getChildAt(1)).getText());
        item(0, R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must be a content URI whose authority equals the package name, as served
        // by the FileProvider.
        assertEquals("content://" + activity.getPackageName(), uri.getScheme() + "://" + uri.getAuthority());
        // Sharing turns the static ads flag off. AdPathsTest shows the app's next onStart skipping
        // one ad and turning the flag back on.
        assertFalse(Constant.adsEnabled);
    }

    @Test
    public void deleteAsksFirst() {
        File first = (File) activity.imageFiles.get(0);
        item(0, R.id.delete).performClick();
        // Answering no must leave the file on disk; only the yes button deletes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertTrue(first.exists());
        item(0, R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertFalse(first.exists());
        // The adapter count drops from three to two, so the deleted entry is also removed from the
        // list.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Image deleted susccessfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thumbnailOpensViewerAtItsPosition() {
        item(2, R.id.thumbnail).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenImageActivity.class.getName(), intent.getComponent().getClassName());
        // A default of -1 makes a missing extra fail instead of matching position 0.
        assertEquals(2, intent.getIntExtra("position", -1));
        // The whole file list travels as a serializable extra, and equals compares it element by
        // element.
        assertEquals(activity.imageFiles, intent.getSerializableExtra("imageList"));
    }
}
