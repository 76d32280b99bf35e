/*
 * Supplies two actions for WaitingPaymentsActivity through a(), chosen by mode. Mode 0 finishes
 * the activity and returns Unit, and every other mode returns the activity-scoped
 * WaitingPaymentsViewModel built with the activity's factory.
 */
package app.ui.handlers;

import app.beacon.WaitingPaymentsViewModel;

import pl.bralenor.mka.imka.ui.WaitingPaymentsActivity;

public final class WaitingPaymentsViewModelProvider extends lh.i_2 implements kh.a_2 {
    public final WaitingPaymentsActivity activity;
    public final int mode;

    public WaitingPaymentsViewModelProvider(WaitingPaymentsActivity waitingPaymentsActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = waitingPaymentsActivity;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
            default:
                WaitingPaymentsActivity waitingPaymentsActivity = this.activity;
                // Keying the provider to the activity yields one shared WaitingPaymentsViewModel
                // across calls.
                return (WaitingPaymentsViewModel) new androidx.lifecycle.ViewModelProvider(waitingPaymentsActivity, waitingPaymentsActivity.getViewModelFactory()).get(WaitingPaymentsViewModel.class);
        }
    }
}
