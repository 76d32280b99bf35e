/*
 * Supplies two actions for WaitingForCardVerificationActivity through a(), chosen by mode. Mode 0
 * finishes the screen and disposes the view model's cardVerificationState subscription. Every
 * other mode returns the activity-scoped WaitingForCardVerificationViewModel built with the
 * activity's factory.
 */
package app.ui.handlers;

import app.beacon.WaitingForCardVerificationViewModel;

import pl.bralenor.mka.imka.ui.WaitingForCardVerificationActivity;

public final class WaitingForCardVerificationViewModelProvider extends lh.i_2 implements kh.a_2 {
    public final WaitingForCardVerificationActivity activity;
    public final int mode;

    public WaitingForCardVerificationViewModelProvider(WaitingForCardVerificationActivity waitingForCardVerificationActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = waitingForCardVerificationActivity;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                // finish() only schedules the activity's teardown, so the view model is still
                // reachable here. A null subscription is skipped.
                io.reactivex.disposables.Disposable subscription = this.activity.getViewModel().cardVerificationState;
                if (subscription != null) {
                    subscription.dispose();
                }
                return kotlin.Unit.INSTANCE;
            default:
                WaitingForCardVerificationActivity waitingForCardVerificationActivity = this.activity;
                // The activity-scoped provider returns the same view model on each call for that
                // activity.
                return (WaitingForCardVerificationViewModel) new androidx.lifecycle.ViewModelProvider(waitingForCardVerificationActivity, waitingForCardVerificationActivity.getViewModelFactory()).get(WaitingForCardVerificationViewModel.class);
        }
    }
}
