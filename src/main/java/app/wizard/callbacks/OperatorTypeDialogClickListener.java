/*
 * Click handler for wizard dialog buttons that refreshes the wizard data in the view model and
 * returns to the main activity, closing a dialog along the way. The $arity value picks one of four
 * private handlers. Values 0 and 1 dismiss the notice dialog before refreshing. Value 2 and every
 * other value refresh and open the main activity first, and dismiss the error dialog last.
 */
package app.wizard.callbacks;

import android.app.Dialog;
import android.view.View;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;

import app.stops.wizard.CdmWizardViewModel;

public final class OperatorTypeDialogClickListener implements View.OnClickListener {
    // Selects which dialog button this instance handles
    public final int $arity;
    public final BaseWizardActivity activity;
    public final CdmWizardViewModel operatorTypeViewModel;

    public OperatorTypeDialogClickListener(
            final BaseWizardActivity activity, final CdmWizardViewModel operatorTypeViewModel, final int $arity) {
        this.$arity = $arity;
        this.activity = activity;
        this.operatorTypeViewModel = operatorTypeViewModel;
    }

    /**
     * Dismissing noticeDialog first means it is gone before refreshWizardData and openMainActivity
     * run; a null dialog is skipped.
     */
    private final void onClick$lambda$0(BasedActivity basedActivity,
            CdmWizardViewModel operatorTypeViewModel2, View view) {

        int intValue = BaseWizardActivity.DEFAULT_INDEX;
        PreconditionsUtil.checkNotNullParam(basedActivity, "this$0");
        PreconditionsUtil.checkNotNullParam(operatorTypeViewModel2, "$operatorTypeSelectionViewModel");
        Dialog dialog = basedActivity.noticeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        operatorTypeViewModel2.refreshWizardData();
        basedActivity.openMainActivity();
    }

    /**
     * Same body as onClick$lambda$0, so $arity 1 behaves exactly like 0.
     */
    private final void onClick$lambda$1(BasedActivity basedActivity,
            CdmWizardViewModel operatorTypeViewModel2, View view) {

        int intValue = BaseWizardActivity.DEFAULT_INDEX;
        PreconditionsUtil.checkNotNullParam(basedActivity, "this$0");
        PreconditionsUtil.checkNotNullParam(operatorTypeViewModel2, "$operatorTypeSelectionViewModel");
        Dialog dialog = basedActivity.noticeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        operatorTypeViewModel2.refreshWizardData();
        basedActivity.openMainActivity();
    }

    /**
     * Unlike the notice-dialog handlers, this one dismisses the error dialog after
     * openMainActivity; a null errorDialog is skipped.
     */
    private final void onClick$lambda$2(BasedActivity basedActivity,
            CdmWizardViewModel operatorTypeViewModel2, View view) {

        int intValue = BaseWizardActivity.DEFAULT_INDEX;
        PreconditionsUtil.checkNotNullParam(basedActivity, "this$0");
        PreconditionsUtil.checkNotNullParam(operatorTypeViewModel2, "$operatorTypeSelectionViewModel");
        operatorTypeViewModel2.refreshWizardData();
        basedActivity.openMainActivity();
        Dialog dialog = basedActivity.errorDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Same body as onClick$lambda$2, so $arity 2 and the default case behave alike.
     */
    private final void onClick$lambda$3(BasedActivity basedActivity2,
            CdmWizardViewModel operatorTypeViewModel2, View view) {

        int intValue = BaseWizardActivity.DEFAULT_INDEX;
        PreconditionsUtil.checkNotNullParam(basedActivity2, "this$0");
        PreconditionsUtil.checkNotNullParam(operatorTypeViewModel2, "$operatorTypeSelectionViewModel");
        operatorTypeViewModel2.refreshWizardData();
        basedActivity2.openMainActivity();
        Dialog dialog = basedActivity2.errorDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onClick(final View view) {
        // The mapping is not in numeric order: 2 goes to onClick$lambda$3, and any value other
        // than 0, 1 or 2, for example 5, goes to onClick$lambda$2.
        switch (this.$arity) {
            default:
                this.onClick$lambda$2(activity, operatorTypeViewModel, view);
                break;
            case 2:
                this.onClick$lambda$3(activity, operatorTypeViewModel, view);
                break;
            case 1:
                this.onClick$lambda$1(activity, operatorTypeViewModel, view);
                break;
            case 0:
                this.onClick$lambda$0(activity, operatorTypeViewModel, view);
                break;
        }
    }
}
