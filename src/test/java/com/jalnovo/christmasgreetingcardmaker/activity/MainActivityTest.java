/*
 * Robolectric tests that drive MainActivity through its buttons, back key and permission callback,
 * then check the intents, dialogs and toasts that follow. JUnit makes a new test instance per
 * test, so each test gets its own activity built through setup(). The pick helper clicks a button,
 * takes the intent started for a result and answers it, as a gallery or camera would.
 * Constant.adsModel is static and outlives a test, so the privacy check sets it and then puts it
 * back to null.
 */
package com.jalnovo.christmasgreetingcardmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.model.AdsDataModel;
import com.jalnovo.christmasgreetingcardmaker.model.AdsModel;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.helpers.Permissions;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs create, start and resume, so click handlers and views are live before any test
     * body runs.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    /** FileProvider caches its roots, which may lie in an earlier test's temp folder. */
    static void resetFileProvider() {
        try {
            // Reads the private static map by reflection. If the field cannot be found, the test
            // fails through the AssertionError below rather than running with stale roots.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the request so callers can inspect its action and extras. receiveResult hands the
     * result to the activity under the request code that the activity used.
     */
    private Intent pick(int button, int resultCode, Intent data) {
        activity.findViewById(button).performClick();
        Intent request = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(request, resultCode, data);
        return request;
    }

    @Test
    public void pickedAndTakenPhotosOpenTheEditor() {
        resetFileProvider();
        // With every listed permission granted, the button clicks go straight to the pickers
        // instead of asking for permissions, as the next test does.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Permissions.PERMISSIONS);
        Uri picked = Uri.parse("content://media/picked/1");
        pick(R.id.btn_gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(picked, editor.getData());

        // The camera result carries no data. The editor is instead expected to open the file at
        // activity.photoPath, which matches the EXTRA_OUTPUT the request carried.
        Intent camera = pick(R.id.btn_camera, Activity.RESULT_OK, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        assertEquals(Uri.fromFile(new File(activity.photoPath)), shadow.getNextStartedActivity().getData());

        // A result Intent with no data URI leads to the toast below and no editor.
        pick(R.id.btn_gallery, Activity.RESULT_OK, new Intent());
        assertEquals("Image not found. Please select a valid image.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionAsksAgainOrOpensSettings() {
        // No permissions are granted in this test, so the click records a permission request
        // instead of starting the camera.
        activity.findViewById(R.id.btn_camera).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Replies to the recorded request with its own request code and permission list.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button must record a new request; the check compares identity, not
        // contents.
        assertTrue(shadow.getLastRequestedPermission() != request);
        // The same dialog object is used again. Its negative button opens the app's details
        // settings page, addressed by a package: URI.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadow.getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
    }

    @Test
    public void myWorkPrivacyPolicyAndExitDialog() {
        activity.findViewById(R.id.btn_my_work).performClick();
        assertEquals(MyWorkActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        Constant.adsModel = null;
        activity.findViewById(R.id.btn_privacy).performClick();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        Constant.adsModel = new AdsModel();
        Constant.adsModel.setDataModel(new AdsDataModel());
        Constant.adsModel.getDataModel().setPrivacy_policy_link("https://example.org/privacy");
        activity.findViewById(R.id.btn_privacy).performClick();
        // The privacy dialog's WebView is found by walking its decor view, because the test holds
        // no id for it.
        WebView webView = findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("https://example.org/privacy", shadowOf(webView).getLastLoadedUrl());
        Constant.adsModel = null;

        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The exit dialog's buttons are looked up by literal resource ids. This one opens a rating
        // page for this package; the one used after the second back press moves the task to the
        // back.
        exit.findViewById(2131361939).performClick();
        assertEquals("https://apps.samsung.com/appquery/AppRating.as?appId=" + activity.getPackageName(), shadow.getNextStartedActivity().getData().toString());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(2131361940).performClick();
        assertTrue(shadow.isTaskMovedToBack());
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the subtree
     * has none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
