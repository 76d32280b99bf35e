/*
 * Bundles the no-argument callbacks of the CICO details screen into one function object, and the
 * kind fixed at construction picks the action. Kind 0 gets the screen's view model through a
 * ViewModelProvider built from the activity and its factory. Every other kind runs perform and
 * returns Unit. perform switches on the same kind: 1 closes the activity, 2 flips the view model's
 * reversedDirection flag and looks up the direction text view, and any other value opens the
 * profile list dialog.
 */
package app.cico;

import android.app.Activity;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import app.ids.ViewIds;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.CICODetailsViewModel;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.cico.CICODetailsActivity;

public final class CICODetailsDispatcher extends Lambda implements Function0 {
    /**
     * Selector read by both invoke and perform; only 0 returns a view model, and kinds 1, 2 and
     * all others go through perform.
     */
    public final int kind;
    public final CICODetailsActivity activity;

    public CICODetailsDispatcher(CICODetailsActivity activity, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BasedActivity basedActivity = this.activity;
                // ViewModelProvider hands back the instance it already holds for this activity or
                // builds one with the factory, so repeated calls yield the same view model while
                // the activity lives.
                return (CICODetailsViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(CICODetailsViewModel.class);
            case 1:
                perform();
                return Unit.INSTANCE;
            case 2:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }

    public final void perform() {
        switch (this.kind) {
            case 1: {
                Activity current = this.activity;
                int i = CICODetailsActivity.NO_VALUE;
                current.finish();
                return;
            }
            case 2: {
                CICODetailsActivity current = this.activity;
                int i = CICODetailsActivity.NO_VALUE;
                // The flag is read and written back negated, so two presses restore the starting
                // direction.
                current.getViewModel().reversedDirection = !current.getViewModel().reversedDirection;
                TextView textView = (TextView) current.findCachedViewById(ViewIds.tv_direction_value);
                current.getViewModel().getClass();
                CICODetailsViewModel.getDirectionText();
                throw null;
            }
            default: {
                CICODetailsActivity current = this.activity;
                int i = CICODetailsActivity.NO_VALUE;
                CICODetailsViewModel viewModel = current.getViewModel();
                CICODetailsActivity owner = this.activity;
                // The activity fills both of the last two parameters of showProfileListDialog.
                current.showProfileListDialog(viewModel, owner, owner);
                return;
            }
        }
    }
}
