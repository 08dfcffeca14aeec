package app.listeners;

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
import java.util.Map;

/**
 * Mode zero handles the permission request result for MainActivity; any other mode handles the
 * camera result.
 */
public final class MainPermissionCallback implements ActivityResultCallback {
    public final int mode;
    public final MainActivity activity;

    public MainPermissionCallback(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i10;
        int i11 = 1;
        int i12 = this.mode;
        MainActivity mainActivity = this.activity;
        switch (i12) {
            case 0:
                // The result map is not read; each permission is checked again, and a single
                // denial marks the whole request as failed.
                Map map = (Map) obj;
                String[] strArr = Permissions.PERMISSIONS;
                int length = strArr.length;
                i10 = 1;
                int i13 = 0;
                while (i13 < length) {
                    if (ContextCompat.checkSelfPermission(mainActivity, strArr[i13]) != 0) {
                        i10 = 0;
                    }
                    i13++;
                }
                if (i10 != 0) {
                    // The pending action resumes only when every permission is held.
                    mainActivity.startPendingAction();
                    Toast.makeText(mainActivity, "Permission granted", 0).show();
                } else {
                    Toast.makeText(mainActivity, "Permission not granted", 0).show();
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mainActivity);
                    alertBuilder.setTitle("Allow permission");
                    alertBuilder.setMessage("Using this " + mainActivity.getString(R.string.app_name) + " app need storage permission is necessary.\nPlease allow this permission.");
                    alertBuilder.setCancelable(false);
                    alertBuilder.setPositiveButton("OK", new PermissionDialogListener(this, 0));
                    alertBuilder.setNegativeButton("Setting", new PermissionDialogListener(this, i11));
                    alertBuilder.create().show();
                }
                return;
            default:
                // RESULT_OK is minus one; the photo is expected at photoPath, which must have been
                // set before the camera was launched.
                if (((ActivityResult) obj).getResultCode() == -1) {
                    mainActivity.startCrop(mainActivity, Uri.fromFile(new File(mainActivity.photoPath)));
                    return;
                }
                return;
        }
    }
}
