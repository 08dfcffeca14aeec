/*
 * Click handler for a two-choice dialog; both choices dismiss the dialog first. Action 0 moves the
 * whole task to the background without finishing the activity. Any other value opens a store
 * rating page for this package through an ACTION_VIEW intent.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class RateOrExitListener implements View.OnClickListener {
    public final int action;
    public final AdActivityBase owner;
    public final Dialog dialog;

    public RateOrExitListener(AdActivityBase activityBase, Dialog dialog, int action) {
        this.action = action;
        this.owner = activityBase;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.dialog.dismiss();
                // true moves the task back even when this activity is not the task's root.
                this.owner.moveTaskToBack(true);
                return;
            default:
                this.dialog.dismiss();
                AdActivityBase adActivityBase = this.owner;
                // The page address is built from the runtime package name.
                String ratingUrl = "https://apps.samsung.com/appquery/AppRating.as?appId=" + adActivityBase.getPackageName();
                adActivityBase.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ratingUrl)));
                return;
        }
    }
}
