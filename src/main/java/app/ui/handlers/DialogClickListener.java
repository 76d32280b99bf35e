/*
 * Handles clicks on dialog buttons owned by a BasedActivity, and the constructor's mode chooses
 * the action. Modes 0 and 1 close oldVersionDialog, and mode 0 also calls openPlayStore. Modes 2
 * and 3 hand off to the activity's dismissEmailDialog and dismissPermissionDialog. Mode 4 opens
 * the address in the mka_address_http string resource and closes notImkaLightDialog, and any other
 * mode only closes that dialog. Each stored dialog is null-checked before dismissal, because the
 * activity may not have created it.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import proto.pb_2;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final BasedActivity activity;

    public DialogClickListener(BasedActivity basedActivity, int i) {
        this.mode = i;
        this.activity = basedActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BasedActivity basedActivity = this.activity;
                int i = BasedActivity.INITIAL_STATE;
                pb_2.k(basedActivity, "this$0");
                Dialog dialog = basedActivity.oldVersionDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // openPlayStore runs even when no dialog was stored, because only the dismiss is
                // guarded.
                basedActivity.openPlayStore();
                return;
            case 1:
                BasedActivity basedActivity2 = this.activity;
                int i2 = BasedActivity.INITIAL_STATE;
                pb_2.k(basedActivity2, "this$0");
                Dialog dialog2 = basedActivity2.oldVersionDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                return;
            case 2:
                BasedActivity basedActivity3 = this.activity;
                int i3 = BasedActivity.INITIAL_STATE;
                pb_2.k(basedActivity3, "this$0");
                basedActivity3.dismissEmailDialog();
                return;
            case 3:
                BasedActivity basedActivity4 = this.activity;
                int i4 = BasedActivity.INITIAL_STATE;
                pb_2.k(basedActivity4, "this$0");
                basedActivity4.dismissPermissionDialog();
                return;
            case 4:
                BasedActivity basedActivity5 = this.activity;
                int i5 = BasedActivity.INITIAL_STATE;
                pb_2.k(basedActivity5, "this$0");
                // ACTION_VIEW with a parsed URI lets the system choose a handler. If startActivity
                // throws because no handler exists, the dismiss below is not reached.
                basedActivity5.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(basedActivity5.getResources().getString(R.string.mka_address_http))));
                Dialog dialog3 = basedActivity5.notImkaLightDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                return;
            // Every mode from 5 upward, and any negative mode, only dismisses notImkaLightDialog
            // and opens nothing.
            default:
                BasedActivity basedActivity6 = this.activity;
                int i6 = BasedActivity.INITIAL_STATE;
                pb_2.k(basedActivity6, "this$0");
                Dialog dialog4 = basedActivity6.notImkaLightDialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                }
                return;
        }
    }
}
