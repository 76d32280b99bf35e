/*
 * Provides the no-argument actions of the distribution screen in one function object keyed by
 * mode. Mode 0 returns a DistributionViewModel from a provider built with the activity's factory.
 * Any other mode runs performAction and returns Unit. In performAction, mode 1 finishes the
 * activity and any other mode opens the profile list dialog with the screen's view model.
 */
package wl;

import androidx.lifecycle.ViewModelProvider;
import app.rallevex.viewmodel.DistributionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexActivity;

public final class RalleVexInitAction extends Lambda implements Function0 {
    public final int mode;
    public final RalleVexActivity activity;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                BasedActivity basedActivity = this.activity;
                return (DistributionViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(DistributionViewModel.class);
            case 1:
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
                RalleVexActivity ralleVexActivity = this.activity;
                int defaultValue = RalleVexActivity.defaultValue;
                ralleVexActivity.finish();
                return;
            // Mode 0 reaches this branch only through a direct performAction call, since invoke
            // returns the view model for it instead.
            default:
                RalleVexActivity ralleVexActivity2 = this.activity;
                int defaultValue2 = RalleVexActivity.defaultValue;
                DistributionViewModel viewModel = ralleVexActivity2.getViewModel();
                ralleVexActivity2.showProfileListDialog(viewModel, ralleVexActivity2, ralleVexActivity2);
                return;
        }
    }

    public RalleVexInitAction(RalleVexActivity ralleVexActivity, int i) {
        // Arity 0, matching Function0.
        super(0);
        this.mode = i;
        this.activity = ralleVexActivity;
    }
}
