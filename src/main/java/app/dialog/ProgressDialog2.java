/*
 * Shows the progress_bar_dialog layout as a dialog with no arguments and no fields. onCreate sets
 * the content, requires a window, stretches it to full width with content height, and makes the
 * decor background transparent so that only the layout draws.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import pl.bralenor.mka.imka.R;

import proto.PreconditionsUtil;

public final class ProgressDialog2 extends Dialog {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.progress_bar_dialog);
        Window window = getWindow();
        PreconditionsUtil.checkNotNull(window);
        View view = window.getDecorView();
        PreconditionsUtil.checkNotNullWithSuffix(view, "window!!.decorView");
        Window window2 = getWindow();
        if (window2 != null) {
            // The value -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
            window2.setLayout(-1, -2);
        }
        view.setBackgroundResource(android.R.color.transparent);
    }

    public ProgressDialog2(Context context) {
        super(context);
    }

}
