/*
 * Dialog button handler where the action code decides the outcome: action 0 does nothing, and any
 * other value dismisses the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogDismissListener(int action) {
        this.action = action;
    }

    private final void onDialogAction(DialogInterface dialog, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
