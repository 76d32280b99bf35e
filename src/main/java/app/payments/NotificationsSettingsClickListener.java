/*
 * Click handlers for the notification settings screen chosen by a construction-time selector: 0
 * finishes the activity at once, and any other value dismisses the permission dialog if it exists
 * while leaving the screen open.
 */
package app.payments;

import android.app.Dialog;
import android.view.View;

import proto.pb_2;

import pl.bralenor.mka.imka.ui.settings.NotificationsSettingsActivity;

public final class NotificationsSettingsClickListener implements View.OnClickListener {
  public final int $r8$classId;
  public final NotificationsSettingsActivity f$0;

  public NotificationsSettingsClickListener(NotificationsSettingsActivity notificationsSettingsActivity, int i) {
    this.$r8$classId = i;
    this.f$0 = notificationsSettingsActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.$r8$classId) {
      case 0:
        NotificationsSettingsActivity notificationsSettingsActivity = this.f$0;
        int i = NotificationsSettingsActivity.$r8$clinit;
        pb_2.k(notificationsSettingsActivity, "this$0");
        // Selector 0 finishes without dismissing any dialog first.
        notificationsSettingsActivity.finish();
        break;
      default:
        NotificationsSettingsActivity notificationsSettingsActivity2 = this.f$0;
        int i2 = NotificationsSettingsActivity.$r8$clinit;
        pb_2.k(notificationsSettingsActivity2, "this$0");
        Dialog dialog = notificationsSettingsActivity2.permissionDialog;
        // The permission dialog may be null, in which case the click has no effect.
        if (dialog != null) {
          dialog.dismiss();
          break;
        }
        break;
    }
  }
}
