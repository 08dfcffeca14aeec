package ui;

import android.content.DialogInterface;

/**
 * Kind 0: the colour dialog's "cancel", which closes the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog for every kind and every button; which is not read.
        dialog.dismiss();
    }
}
