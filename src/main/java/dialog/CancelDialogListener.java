/*
 * Passes a dialog button click to an optional delegate listener and then cancels the dialog,
 * whatever mode it was built with.
 */
package dialog;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final DialogInterface.OnClickListener delegate;
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogInterface.OnClickListener listener;
        // Every branch runs the same steps, so mode does not change the outcome. The delegate runs
        // before cancel, while the dialog is still showing.
        switch (mode) {
            case 0:
                listener = delegate;
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                dialog.cancel();
                break;
            case 1:
                listener = delegate;
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                dialog.cancel();
                break;
            default:
                listener = delegate;
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                dialog.cancel();
        }
    }

    /**
     * A null delegate is allowed. A click then only cancels the dialog.
     */
    public CancelDialogListener(int mode, DialogInterface.OnClickListener delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }
}
