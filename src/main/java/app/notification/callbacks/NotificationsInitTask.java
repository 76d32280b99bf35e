/*
 * One lambda class serves several NotificationsActivity tasks, chosen by kind. Kind 1 returns the
 * activity's NotificationViewModel. Kind 0 refreshes that view model, kind 2 finishes the
 * activity, and any other kind shows the profile list dialog. invoke handles the view-model case
 * itself and sends every other kind to performAction, returning Unit.
 */
package app.notification.callbacks;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.notifications.NotificationViewModel;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.notification.NotificationsActivity;

public final class NotificationsInitTask extends Lambda implements Function0 {

    public final int kind;

    public final NotificationsActivity activity;

    public NotificationsInitTask(NotificationsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                performAction();
                return Unit.INSTANCE;
            case 1:
                BasedActivity basedActivity = this.activity;
                // ViewModelProvider keeps one instance per activity, so repeated calls return the
                // same NotificationViewModel.
                return (NotificationViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(NotificationViewModel.class);
            case 2:
                performAction();
                return Unit.INSTANCE;
            default:
                performAction();
                return Unit.INSTANCE;
        }
    }

    public final void performAction() {
        // invoke never sends kind 1 here. If performAction were called directly with kind 1, it
        // would fall to the dialog branch.
        switch (this.kind) {
            case 0:
                NotificationsActivity notificationsActivity = this.activity;
                int defaultInt = NotificationsActivity.DEFAULT_INT;
                notificationsActivity.getViewModel().refresh(this.activity, true);
                return;
            case 2:
                this.activity.finish();
                return;
            default:
                NotificationsActivity notificationsActivity2 = this.activity;
                int defaultInt2 = NotificationsActivity.DEFAULT_INT;
                NotificationViewModel viewModel = notificationsActivity2.getViewModel();
                NotificationsActivity notificationsActivity3 = this.activity;
                // The activity passes itself as both of the dialog's trailing arguments.
                notificationsActivity2.showProfileListDialog(viewModel, notificationsActivity3, notificationsActivity3);
                return;
        }
    }
}
