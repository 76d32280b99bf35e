/*
 * Packs several activity actions into one no-argument function, chosen by the action code given at
 * construction. Code 0 returns the activity's NewTicketViewModel through a ViewModelProvider built
 * on the activity's factory. Code 1 finishes the activity, and code 2 opens the profile list
 * dialog. Any other code opens SelectionPreviewActivity with the view model's step values. Every
 * code but 0 runs perform and returns Unit.
 */
package app.wizard2;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import app.ticket3.NewTicketViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import proto.BuildFlags;
import kotlin.Unit;

import java.util.ArrayList;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wizard.SelectionPreviewActivity;
import pl.bralenor.mka.imka.ui.wizard.newTicket.NewTicketWizardActivity;

public final class NewTicketWizardAction extends Lambda implements Function0 {
    public final int action;
    public final NewTicketWizardActivity activity;

    public NewTicketWizardAction(NewTicketWizardActivity activity, int i) {
        super(0);
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                BasedActivity activity = this.activity;
                // The provider is scoped to the activity, so repeated calls with the same activity
                // return the view model already held for it rather than a new one.
                return (NewTicketViewModel) new ViewModelProvider(activity, activity.getViewModelFactory()).get(NewTicketViewModel.class);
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
        NewTicketWizardActivity activity;
        // perform switches on the same code as invoke; code 0 never reaches it from invoke, but a
        // direct call with 0 would take the default branch.
        switch (this.action) {
            case 1:
                this.activity.finish();
                return;
            case 2:
                activity = this.activity;
                NewTicketWizardActivity newTicketWizardActivity = this.activity;
                activity.showProfileListDialog(activity.getViewModel(), newTicketWizardActivity, newTicketWizardActivity);
                return;
            default:
                activity = this.activity;
                ArrayList arrayList = activity.getViewModel().stepValues;
                ArrayList list = arrayList;
                // The steps list is null-checked before it is put into the Intent under the key
                // "steps", so a null list throws before the preview activity starts.
                BuildFlags.checkNotNullParam(list, "steps");
                Intent intent = new Intent(activity, SelectionPreviewActivity.class);
                intent.putParcelableArrayListExtra("steps", list);
                activity.startActivity(intent);
                return;
        }
    }
}
