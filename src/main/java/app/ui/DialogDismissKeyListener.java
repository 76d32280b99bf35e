/*
 * Dismisses a dialog when the back key is pressed on it. The field value picks one of three cases,
 * and all three run the same checks and steps. The listener always returns false, so the key event
 * is never marked as consumed.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import proto.PreconditionsUtil;

public final class DialogDismissKeyListener implements DialogInterface.OnKeyListener {
    public final int field;
    public final Dialog dialog;

    public DialogDismissKeyListener(Dialog dialog, int field) {
        this.field = field;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        Dialog targetDialog;

        switch (this.field) {
            case 0:
                targetDialog = this.dialog;
                PreconditionsUtil.checkNotNullParam(targetDialog, "$dialog");
                PreconditionsUtil.checkNotNullParam(event, "event");

                // Action 0 is KeyEvent.ACTION_DOWN and key code 4 is KEYCODE_BACK, so the dialog
                // closes on the press rather than on the release.
                if (event.getAction() == 0 && keyCode == 4) {
                    targetDialog.dismiss();
                    return false;
                }
                break;
            case 1:
                targetDialog = this.dialog;
                PreconditionsUtil.checkNotNullParam(targetDialog, "$dialog");
                PreconditionsUtil.checkNotNullParam(event, "event");

                if (event.getAction() == 0 && keyCode == 4) {
                    targetDialog.dismiss();
                    return false;
                }
                break;
            default:
                targetDialog = this.dialog;
                PreconditionsUtil.checkNotNullParam(targetDialog, "$dialog");
                PreconditionsUtil.checkNotNullParam(event, "event");

                if (event.getAction() == 0 && keyCode == 4) {
                    targetDialog.dismiss();
                    return false;
                }
                break;
        }

        return false;
    }
}
