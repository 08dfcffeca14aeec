/*
 * Drives FullscreenImageActivity opened on a list of image files at position 1, covering paging
 * and deletion, every share route and the empty-list path. The image files come from
 * MyWorkActivityTest.writeImages. Share launches are read back from Robolectric's record of
 * started activities. Intent resolution is checked only in the per-app part of the share test,
 * where some targets exist and others do not.
 */
package com.jalnovo.christmasgreetingcardmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.jalnovo.christmasgreetingcardmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullscreenImageActivityTest {

    FullscreenImageActivity open(ArrayList<File> files) {
        // imageList carries the files as a serializable ArrayList, and position selects the first
        // page shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenImageActivity.class)
                .putExtra("imageList", files).putExtra("position", 1);
        return Robolectric.buildActivity(FullscreenImageActivity.class, intent).setup().get();
    }

    /**
     * A share must go through a chooser wrapping an intent whose stream is a content URI with the
     * app's package name as authority.
     */
    static void assertSharedChooser(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), uri.getAuthority());
    }

    @Test
    public void pagesAndDelete() throws Exception {
        File[] files = MyWorkActivityTest.writeImages();
        FullscreenImageActivity activity = open(new ArrayList<>(Arrays.asList(files)));
        // Three files are written, and opening at position 1 shows the middle one.
        assertEquals(3, activity.pagerAdapter.getCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertNotNull(activity.viewPager.findPageView(1).findViewById(R.id.page_image));
        // Delete asks first. Only the yes button removes the current file from disk and from the
        // adapter, leaving 2 pages.
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertFalse(files[1].exists());
        assertEquals(2, activity.pagerAdapter.getCount());
    }

    @Test
    public void sharesToChooserOrNamedApp() throws Exception {
        FullscreenImageActivity activity = open(new ArrayList<>(Arrays.asList(MyWorkActivityTest.writeImages())));
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertSharedChooser(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.share_more).performClick();
        assertSharedChooser(shadowOf(activity).getNextStartedActivity());

        int[] buttons = {R.id.share_whatsapp, R.id.share_facebook, R.id.share_twitter, R.id.share_instagram};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.twitter.android", "com.instagram.android"};
        String[] names = {"WhatsApp", "Facebook", "Twitter", "Instagram"};
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        // Stepping by 3 registers only indices 0 and 3, so two of the four targets can be resolved
        // and two cannot.
        for (int i = 0; i < 4; i += 3) {
            ComponentName share = new ComponentName(packages[i], packages[i] + ".Share");
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("image/*");
            pm.addActivityIfNotPresent(share);
            pm.addIntentFilterForActivity(share, filter);
        }
        // With activity checking on, starting an intent that nothing resolves fails instead of
        // being recorded, which sends buttons 1 and 2 down the toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int i = 0; i < 4; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Indices 0 and 3 start an intent addressed to their own package. Indices 1 and 2 show
            // the "<name> doesn't installed" toast instead.
            if (i % 3 == 0) {
                assertEquals(packages[i], shadowOf(activity).getNextStartedActivity().getPackage());
            } else {
                assertEquals(names[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void emptyListToastsAndUpFinishes() {
        FullscreenImageActivity activity = open(new ArrayList<>());
        // With an empty list there is no image to share, and a toast reports that.
        activity.findViewById(R.id.share_more).performClick();
        assertEquals("Image not found!", ShadowToast.getTextOfLatestToast());
        // The up button finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
