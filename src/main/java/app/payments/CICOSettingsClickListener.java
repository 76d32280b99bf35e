/*
 * Click handlers for the CICO settings dialogs, chosen by a selector set at construction. Selector
 * 0 dismisses the permission dialog, 2 the error dialog and any other value the notice dialog,
 * each only if it exists, and all three then finish the screen. Selector 1 only dismisses the
 * permission dialog and keeps the screen open.
 */
package app.payments;

import android.app.Dialog;
import android.view.View;

import proto.pb_2;

import pl.bralenor.mka.imka.ui.settings.CICOSettingsActivity;

public final class CICOSettingsClickListener implements View.OnClickListener {
  public final int $r8$classId;
  public final CICOSettingsActivity f$0;

  public CICOSettingsClickListener(CICOSettingsActivity cICOSettingsActivity, int i) {
    this.$r8$classId = i;
    this.f$0 = cICOSettingsActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.$r8$classId) {
      case 0:
        CICOSettingsActivity cICOSettingsActivity = this.f$0;
        int i = CICOSettingsActivity.$r8$clinit;
        pb_2.k(cICOSettingsActivity, "this$0");
        Dialog dialog = cICOSettingsActivity.permissionDialog;
        // Dialogs are nullable fields, so each is dismissed only if it was created; finish still
        // runs when it is null.
        if (dialog != null) {
          dialog.dismiss();
        }
        cICOSettingsActivity.finish();
        break;
      // Selector 1 is the only branch that leaves the activity running.
      case 1:
        CICOSettingsActivity cICOSettingsActivity2 = this.f$0;
        int i2 = CICOSettingsActivity.$r8$clinit;
        pb_2.k(cICOSettingsActivity2, "this$0");
        Dialog dialog2 = cICOSettingsActivity2.permissionDialog;
        if (dialog2 != null) {
          dialog2.dismiss();
        }
        break;
      case 2:
        CICOSettingsActivity cICOSettingsActivity4 = this.f$0;
        pb_2.k(cICOSettingsActivity4, "this$0");
        Dialog dialog4 = cICOSettingsActivity4.errorDialog;
        if (dialog4 != null) {
          dialog4.dismiss();
        }
        cICOSettingsActivity4.finish();
        break;
      default:
        CICOSettingsActivity cICOSettingsActivity3 = this.f$0;
        pb_2.k(cICOSettingsActivity3, "this$0");
        Dialog dialog3 = cICOSettingsActivity3.noticeDialog;
        if (dialog3 != null) {
          dialog3.dismiss();
        }
        cICOSettingsActivity3.finish();
        break;
    }
  }
}
