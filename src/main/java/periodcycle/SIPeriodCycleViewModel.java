package periodcycle;

import api.ImkaApi;

import app.account2.AccountRepository;
import app.stops.wizard.CdmWizardViewModel;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

/**
 * The period-cycle ticket screen's view model: the wizard's view model over the repository that
 * holds the stored period-cycle tickets and alarms. The screen fills the stored ticket, its
 * steps' responses and its operator.
 */
public final class SIPeriodCycleViewModel extends CdmWizardViewModel {
    public final AccountRepository coreRepository;
    public final ArrayList<CDMWizzardStepResponse> responseSteps = new ArrayList<>();
    public SIPeriodCycleSingleTickets tickets;
    public OperatorsItem selectedOperator;

    public SIPeriodCycleViewModel(AccountRepository coreRepository, ImkaApi httpServices) {
        super(coreRepository, httpServices);
        this.coreRepository = coreRepository;
    }
}
