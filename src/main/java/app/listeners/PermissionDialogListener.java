/*
 * Handles the two buttons of MainPermissionCallback's permission dialog. Mode 0 launches the
 * activity's permission request again with the same list. Any other mode dismisses the dialog and
 * opens the system details page for this app, where the permissions can be granted by hand.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.helpers.Permissions;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainPermissionCallback parent;

    public PermissionDialogListener(MainPermissionCallback mainPermissionCallback, int mode) {
        this.mode = mode;
        this.parent = mainPermissionCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainPermissionCallback mainPermissionCallback = this.parent;
        switch (mode) {
            case 0:
                mainPermissionCallback.activity.permissionLauncher.launch(Permissions.PERMISSIONS);
                break;
            default:
                dialogInterface.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package:" URI built from the app's package name selects which app's details
                // page the settings action opens.
                intent.setData(Uri.fromParts("package", mainPermissionCallback.activity.getPackageName(), null));
                mainPermissionCallback.activity.startActivity(intent);
                break;
        }
    }
}
