/*
 * Handles two activity results for the main screen, chosen by mode. Mode 0 follows a permission
 * request and re-checks every entry of Permissions.PERMISSIONS. It then either runs the activity's
 * pending action or shows a blocking dialog. Through PermissionDialogListener, that dialog's OK
 * button asks again and its Setting button opens the app's settings. Every other mode crops the
 * file at the activity's photoPath when the result is RESULT_OK.
 */
package app.listeners;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.helpers.Permissions;

import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.activity.MainActivity;

import java.io.File;

public final class MainPermissionCallback implements ActivityResultCallback {
    public final int mode;
    public final MainActivity activity;

    public MainPermissionCallback(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        int granted;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                // Ignores the result object and asks the system directly. granted stays 1 only if
                // every permission is held, and an empty array counts as granted.
                String[] permissions = Permissions.PERMISSIONS;
                int length = permissions.length;
                granted = 1;
                int index = 0;
                while (index < length) {
                    if (ContextCompat.checkSelfPermission(mainActivity, permissions[index]) != PackageManager.PERMISSION_GRANTED) {
                        granted = 0;
                    }
                    index++;
                }
                if (granted != 0) {
                    // The pending action runs before the confirmation toast appears.
                    mainActivity.startPendingAction();
                    Toast.makeText(mainActivity, "Permission granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mainActivity, "Permission not granted", Toast.LENGTH_SHORT).show();
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mainActivity);
                    alertBuilder.setTitle("Allow permission");
                    alertBuilder.setMessage("Using this " + mainActivity.getString(R.string.app_name) + " app need storage permission is necessary.\nPlease allow this permission.");
                    // The dialog cannot be dismissed by back or outside taps, so one of its two
                    // buttons must be chosen.
                    alertBuilder.setCancelable(false);
                    alertBuilder.setPositiveButton("OK", new PermissionDialogListener(this, 0));
                    alertBuilder.setNegativeButton("Setting", new PermissionDialogListener(this, 1));
                    alertBuilder.create().show();
                }
                return;
            default:
                // The result is cast to ActivityResult, and only RESULT_OK crops. photoPath must
                // be set before the launch, or new File throws on null.
                if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                    mainActivity.startCrop(mainActivity, Uri.fromFile(new File(mainActivity.photoPath)));
                    return;
                }
                return;
        }
    }
}
