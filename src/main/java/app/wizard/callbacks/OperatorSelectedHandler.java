/*
 * Handles the operator chosen in the wizard: it records the operator on CdmWizardViewModel,
 * optionally shows its logo and name, and optionally starts validating a single-ticket
 * transaction. showOperator gates the display and startTransaction gates validation. Validation is
 * reached only when the operator is non-null and shown.
 */
package app.wizard.callbacks;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ids.ViewIds;
import network.NetworkChecker;
import app.stops.wizard.CdmWizardViewModel;
import kotlin.Unit;

import pl.bralenor.mka.imka.entity.OrganizatorAndOperator;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;

public final class OperatorSelectedHandler extends Lambda implements Function1 {
    public final CdmWizardViewModel viewModel;
    public final boolean showOperator;
    public final BaseWizardActivity activity;
    public final boolean startTransaction;

    public OperatorSelectedHandler(CdmWizardViewModel cdmWizardViewModel, boolean z, BaseWizardActivity baseWizardActivity, boolean z2) {
        super(1);
        this.viewModel = cdmWizardViewModel;
        this.showOperator = z;
        this.activity = baseWizardActivity;
        this.startTransaction = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        OrganizatorAndOperator it = (OrganizatorAndOperator) obj;
        // Stored before any check, so a null operator clears the previous choice and then nothing
        // else happens.
        this.viewModel.organizatorAndOperator = it;
        if (it != null && this.showOperator) {
            BaseWizardActivity baseWizardActivity = this.activity;
            ImageView ivOperatorLogo = (ImageView) baseWizardActivity.findCachedView(ViewIds.iv_operator_logo);
            TextView tvOperatorName = (TextView) this.activity.findCachedView(ViewIds.tv_operator_name);
            baseWizardActivity.bindOperatorLogo(it, ivOperatorLogo, tvOperatorName);
            // Validation needs both the flag and a passing connection check; it uses the view
            // model's own nextStepState.
            if (this.startTransaction && NetworkChecker.checkConnection(this.activity, false, false, 6)) {
                CdmWizardViewModel cdmWizardViewModel = this.viewModel;
                cdmWizardViewModel.validateTransaction(TransactionType.SINGLE_TICKET, this.activity, cdmWizardViewModel.nextStepState);
            }
        }
        return Unit.INSTANCE;
    }
}
