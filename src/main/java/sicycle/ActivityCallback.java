package sicycle;

import androidx.lifecycle.ViewModelProvider;

import pl.bralenor.mka.imka.enum_.RequestName;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import periodcycle.SIPeriodCycleViewModel;

import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets;
import pl.bralenor.mka.imka.ui.si.SIPeriodCycleTicketActivity;

/**
 * The period-cycle ticket screen's actions, by kind: 0 the back arrow and 2 "not now" return to
 * the main screen; 1 "pay" asks for the stored ticket's next step again with its stored request,
 * which the wizard base's observer of nextStepState opens as for any wizard step; 3 builds the
 * screen's view model.
 */
public final class ActivityCallback extends Lambda implements Function0 {
    public final SIPeriodCycleTicketActivity activity;
    public final int kind;

    public ActivityCallback(SIPeriodCycleTicketActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                SIPeriodCycleViewModel viewModel = activity.getWizardViewModel();
                SIPeriodCycleSingleTickets ticket = viewModel.tickets;
                if (ticket != null && ticket.getRequest() != null) {
                    viewModel.siPeriodCycleSingleTickets = ticket;
                    viewModel.operatorId = ticket.getOperatorId();
                    viewModel.singleRequest = ticket.getRequest();
                    viewModel.coreRepository.sendGoNextStep(viewModel.getHttpServices(), viewModel.authorizeApplication,
                            ticket.getRequest(), activity, viewModel.nextStepState, viewModel.errorMsg, RequestName.goNextStep);
                }
                return Unit.INSTANCE;
            }
            case 3:
                return new ViewModelProvider(activity, activity.getViewModelFactory()).get(SIPeriodCycleViewModel.class);
            default:
                SIPeriodCycleTicketActivity.finishIfMainActivityOpen(activity);
                return Unit.INSTANCE;
        }
    }
}
