/*
 * One lambda class serves two SpecialNotificationsActivity tasks, chosen by kind: kind 0 refreshes
 * the activity's view model and returns Unit.
 */
package app.notification.callbacks;

import androidx.lifecycle.ViewModelProvider;

import app.notifications.NotificationViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.notification.SpecialNotificationsActivity;

public final class SpecialNotificationsInitTask extends Lambda implements Function0 {

    public final int kind;

    public final SpecialNotificationsActivity activity;

    public SpecialNotificationsInitTask(SpecialNotificationsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 returns the NotificationViewModel, which ViewModelProvider keeps
        // as one instance per activity.
        switch (this.kind) {
            case 0:
                SpecialNotificationsActivity specialNotificationsActivity = this.activity;
                int initialIndex = SpecialNotificationsActivity.INITIAL_INDEX;
                specialNotificationsActivity.getViewModel().refresh(this.activity, true);
                return Unit.INSTANCE;
            default:
                BasedActivity basedActivity = this.activity;
                return (NotificationViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(NotificationViewModel.class);
        }
    }
}
