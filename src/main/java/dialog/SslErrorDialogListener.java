/*
 * Any button click cancels the pending SSL error, so the WebView does not continue loading, and
 * then closes the activity.
 */
package dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final SslErrorHandler handler;

    public SslErrorDialogListener(SslErrorHandler handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handler.cancel();
        this.activity.finish();
    }
}
