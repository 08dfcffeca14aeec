/*
 * Splash dialog button handler. Action 0 opens this package's store listing and finishes the
 * splash screen; any other value dismisses the dialog and finishes it. Either way the splash
 * activity ends.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalnovo.christmasgreetingcardmaker.activity.SplashActivity;

public final class SplashDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SplashActivity activity;

    public SplashDialogListener(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                SplashActivity splashActivity = activity;
                // The listing address is built from the runtime package name.
                String storeUrl = "https://play.google.com/store/apps/details?id=" + splashActivity.getPackageName();
                splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
                splashActivity.finish();
                return;
            default:
                dialogInterface.dismiss();
                activity.finish();
                return;
        }
    }
}
