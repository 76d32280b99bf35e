/*
 * Click handler for a CropImageActivity whose action is fixed by the kind passed to its
 * constructor. Kind 0 sets result code 0 with an empty Intent and finishes the activity. Any other
 * kind dismisses the activity's permissionDialog if one is set. Both branches pass the activity
 * through a not-null check before using it.
 */
package app.cropimage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import proto.BuildFlags;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.cropImage.CropImageActivity;

public final class CropCancelListener implements View.OnClickListener {

    public final int kind;
    public final CropImageActivity activity;

    public CropCancelListener(CropImageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Activity host = activity;
                int flag = CropImageActivity.defaultFlag;

                BuildFlags.checkNotNullParam(host, "this$0");

                // Result code 0 is Activity.RESULT_CANCELED, so the caller receives a cancelled
                // result whose Intent carries no extras.
                host.setResult(0, new Intent());
                host.finish();

                return;
            }
            default: {
                BasedActivity host = activity;
                int flag = CropImageActivity.defaultFlag;

                BuildFlags.checkNotNullParam(host, "this$0");

                Dialog dialog = host.permissionDialog;
                // The dialog may never have been created, so a null dialog is skipped rather than
                // dismissed.
                if (dialog != null) {
                    dialog.dismiss();
                }

                return;
            }
        }
    }
}
