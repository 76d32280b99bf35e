/*
 * Click handler that dismisses the wizard activity's current error dialog, if one is set, and then
 * finishes the activity when it was built with finishActivity true.
 */
package app.wizard.callbacks;

import android.app.Dialog;
import android.view.View;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final BaseWizardActivity activity;
    /**
     * ErrorMsgObserver supplies its closeOnRetry value here when it shows a generic error dialog.
     */
    public final boolean finishActivity;

    public DialogDismissListener(final BaseWizardActivity activity,
            final boolean finishActivity) {
        this.activity = activity;
        this.finishActivity = finishActivity;
    }

    /**
     * Takes the activity and the flag as parameters instead of reading the fields; a null
     * errorDialog is skipped, so the finish step still runs.
     */
    private final void onClick$lambda$0(final BaseWizardActivity baseWizardActivity,
            final boolean b, final View view) {
        final int default_INDEX = BaseWizardActivity.DEFAULT_INDEX;
        PreconditionsUtil.checkNotNullParam(baseWizardActivity, "this$0");
        final Dialog errorDialog = baseWizardActivity.errorDialog;
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        if (b) {
            baseWizardActivity.finish();
        }
    }

    @Override
    public final void onClick(final View view) {
        this.onClick$lambda$0(this.activity, this.finishActivity, view);
    }
}
