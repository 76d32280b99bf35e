/*
 * Zero-argument actions for the notification settings screen, picked by a selector fixed at
 * construction. Selector 0 returns the NotificationSettingsViewModel from a ViewModelProvider, and
 * 1 asks the screen to confirm exit if settings changed. Any other value starts an asynchronous
 * Firebase Messaging task whose completion goes to TaskCompleteListener with selector 5.
 */
package app.payments;

import fcm.FirebaseMessaging;

import pl.bralenor.mka.imka.ui.settings.NotificationsSettingsActivity;

import androidx.lifecycle.ViewModelProvider;
import app.viewmodels.NotificationSettingsViewModel;
import app.ui.handlers.TaskCompleteListener;
import lh.n_2;
import kh.a_2;
import lh.i_2;
import kotlin.Unit;

public final class NotificationsSettingsAction extends i_2 implements a_2 {
  public final int $r8$classId;
  public final NotificationsSettingsActivity f$0;

  public NotificationsSettingsAction(NotificationsSettingsActivity notificationsSettingsActivity, int i) {
    super(0);
    this.$r8$classId = i;
    this.f$0 = notificationsSettingsActivity;
  }

  @Override
  public final Object a() {
    switch (this.$r8$classId) {
      case 0:
        NotificationsSettingsActivity notificationsSettingsActivity = this.f$0;
        return (NotificationSettingsViewModel) new ViewModelProvider(notificationsSettingsActivity, notificationsSettingsActivity.getViewModelFactory()).get(NotificationSettingsViewModel.class);
      case 1:
        runAction();
        return Unit.INSTANCE;
      default:
        runAction();
        return Unit.INSTANCE;
    }
  }

  public final void runAction() {
    switch (this.$r8$classId) {
      case 1:
        NotificationsSettingsActivity notificationsSettingsActivity2 = this.f$0;
        int i = NotificationsSettingsActivity.$r8$clinit;
        notificationsSettingsActivity2.confirmExitIfChanged();
        return;
      default:
        NotificationsSettingsActivity notificationsSettingsActivity3 = this.f$0;
        int i2 = NotificationsSettingsActivity.$r8$clinit;
        notificationsSettingsActivity3.getClass();
        // A fresh n_2 is created on each run and handed to the listener along with the activity.
        n_2 ref = new n_2();
        // Nothing more happens here once the task is started; its outcome is handled only in the
        // listener.
        FirebaseMessaging.c().d().a(new TaskCompleteListener(ref, 5, notificationsSettingsActivity3));
        return;
    }
  }
}
