/*
 * Wraps actions of a BoughtTicketNextStepActivity behind a no-argument get(), chosen by the
 * variant fixed at construction. Variant 0 returns the screen's view model. Any other variant runs
 * perform() and returns VoidResult.INSTANCE, and perform() branches on the same variant again to
 * either finish the activity or open the profile list dialog.
 */
package app.ticket;

import app.common.VoidResult;
import app.data.ConnectionRecord;
import app.function.NoArgFunction;
import app.lambda.LambdaBase;
import app.wizard.BoughtTicketNextStepViewModel;

import pl.bralenor.mka.imka.ui.wizard.wizardSingle.BoughtTicketNextStepActivity;

public final class BoughtTicketNextStepTask extends LambdaBase implements NoArgFunction {
    public final int variant;
    public final BoughtTicketNextStepActivity activity;

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                BoughtTicketNextStepActivity boughtTicketNextStepActivity = this.activity;
                // Only variant 0 yields a real value: a ConnectionRecord built from the activity
                // and its view model factory is asked for the BoughtTicketNextStepViewModel class.
                return (BoughtTicketNextStepViewModel) new ConnectionRecord(boughtTicketNextStepActivity, boughtTicketNextStepActivity.getViewModelFactory()).get(BoughtTicketNextStepViewModel.class);
            case 1:
                perform();
                return VoidResult.INSTANCE;
            // Identical to case 1; which action runs is decided inside perform(), not here.
            default:
                perform();
                return VoidResult.INSTANCE;
        }
    }

    // Variant 1 closes the screen; every other variant shows the profile list dialog.
    public final void perform() {
        switch (this.variant) {
            case 1:
                this.activity.finish();
                return;
            default:
                BoughtTicketNextStepActivity boughtTicketNextStepActivity = this.activity;
                BoughtTicketNextStepViewModel viewModel = boughtTicketNextStepActivity.getViewModel();
                boughtTicketNextStepActivity.showProfileListDialog(viewModel, boughtTicketNextStepActivity, boughtTicketNextStepActivity);
                return;
        }
    }

    public BoughtTicketNextStepTask(BoughtTicketNextStepActivity boughtTicketNextStepActivity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = boughtTicketNextStepActivity;
    }
}
