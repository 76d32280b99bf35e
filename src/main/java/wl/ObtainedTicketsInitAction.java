/*
 * Groups the no-argument actions of the obtained tickets screen into one function object, whose
 * branch is fixed by the constructor's mode. Mode 0 returns the screen's TicketsListViewModel from
 * a ViewModelProvider built with the activity's factory. Every other mode runs performAction and
 * returns Unit. performAction repeats the mode switch: modes 1 and 3 finish the activity, mode 2
 * opens the profile list dialog, and the rest start a network availability check.
 */
package wl;

import androidx.lifecycle.ViewModelProvider;
import app.rallevex.viewmodel.TicketsListViewModel;

import network.NetworkChecker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.ralleVex.ObtainedTicketsActivity;

public final class ObtainedTicketsInitAction extends Lambda implements Function0 {
    public final int mode;
    public final ObtainedTicketsActivity activity;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                BasedActivity basedActivity = this.activity;
                // The provider hands back the stored instance for this activity when there is one,
                // so the same view model is returned across repeated calls.
                return (TicketsListViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(TicketsListViewModel.class);
            case 1:
                performAction();
                return Unit.INSTANCE;
            case 2:
                performAction();
                return Unit.INSTANCE;
            case 3:
                performAction();
                return Unit.INSTANCE;
            default:
                performAction();
                return Unit.INSTANCE;
        }
    }

    public final void performAction() {
        switch (mode) {
            case 1:
                ObtainedTicketsActivity obtainedTicketsActivity = this.activity;
                int defaultValue = ObtainedTicketsActivity.defaultValue;
                obtainedTicketsActivity.finish();
                return;
            case 2:
                ObtainedTicketsActivity obtainedTicketsActivity2 = this.activity;
                int defaultValue2 = ObtainedTicketsActivity.defaultValue;
                TicketsListViewModel viewModel = obtainedTicketsActivity2.getViewModel();
                obtainedTicketsActivity2.showProfileListDialog(viewModel, obtainedTicketsActivity2, obtainedTicketsActivity2);
                return;
            case 3:
                ObtainedTicketsActivity obtainedTicketsActivity3 = this.activity;
                int defaultValue3 = ObtainedTicketsActivity.defaultValue;
                obtainedTicketsActivity3.finish();
                return;
            // Mode 0 never reaches performAction through invoke, but a direct call with mode 0
            // would fall into this branch as well.
            default:
                ObtainedTicketsActivity obtainedTicketsActivity4 = this.activity;
                int defaultValue4 = ObtainedTicketsActivity.defaultValue;
                obtainedTicketsActivity4.getClass();
                NetworkChecker.isNetworkAvailable(obtainedTicketsActivity4, false, false, 6);
                return;
        }
    }

    public ObtainedTicketsInitAction(ObtainedTicketsActivity obtainedTicketsActivity, int i) {
        // Arity 0, matching Function0.
        super(0);
        this.mode = i;
        this.activity = obtainedTicketsActivity;
    }
}
