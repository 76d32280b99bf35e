/*
 * Action object for the tickets-for-journey screen whose behaviour is fixed by actionId. invoke
 * returns the CdmWizardViewModel for id 0 and the JourneyTicketSelector for id 1, both resolved
 * through the activity's ViewModelProvider and factory. Any other id runs handleAction and returns
 * Unit. In handleAction, id 2 finishes the activity and every other id opens the profile list
 * dialog for the journey view model.
 */
package app.planner;

import app.planner3.JourneyTicketSelector;
import app.stops.wizard.CdmWizardViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerTicketsForJourneyActivity;

public final class TicketsForJourneyAction extends Lambda implements Function0 {
    public final int actionId;
    public final PlannerTicketsForJourneyActivity activity;

    @Override
    public final Object invoke() {
        // Ids 0 and 1 return before reaching handleAction, so its default branch runs only for ids
        // above 2 or below 0.
        switch (this.actionId) {
            case 0:
                BasedActivity basedActivity = this.activity;
                // Both view models are resolved through ViewModelProvider using the activity's view
                // model factory.
                return (CdmWizardViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(CdmWizardViewModel.class);
            case 1:
                BasedActivity basedActivity2 = this.activity;
                return (JourneyTicketSelector) new ViewModelProvider(basedActivity2, basedActivity2.getViewModelFactory()).get(JourneyTicketSelector.class);
            case 2:
                handleAction();
                return Unit.INSTANCE;
            default:
                handleAction();
                return Unit.INSTANCE;
        }
    }

    public final void handleAction() {
        switch (this.actionId) {
            case 2:
                PlannerTicketsForJourneyActivity plannerTicketsForJourneyActivity = this.activity;
                plannerTicketsForJourneyActivity.finish();
                return;
            default:
                // The journey view model is fetched from the activity each time this branch runs.
                PlannerTicketsForJourneyActivity plannerTicketsForJourneyActivity2 = this.activity;
                JourneyTicketSelector journeyViewModel = plannerTicketsForJourneyActivity2.getJourneyViewModel();
                PlannerTicketsForJourneyActivity plannerTicketsForJourneyActivity3 = this.activity;
                // The same activity fills both trailing arguments of showProfileListDialog.
                plannerTicketsForJourneyActivity2.showProfileListDialog(journeyViewModel, plannerTicketsForJourneyActivity3, plannerTicketsForJourneyActivity3);
                return;
        }
    }

    /**
     * Arity 0: invoke takes no arguments, and the id is fixed at construction.
     */
    public TicketsForJourneyAction(PlannerTicketsForJourneyActivity plannerTicketsForJourneyActivity, int i) {
        super(0);
        this.actionId = i;
        this.activity = plannerTicketsForJourneyActivity;
    }
}
