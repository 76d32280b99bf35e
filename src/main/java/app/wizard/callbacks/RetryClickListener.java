/*
 * Click handler for the wizard's notice dialog. With proceed set, it dismisses the dialog and
 * checks the purchase attempt status again; otherwise it dismisses the dialog and finishes the
 * activity only when finishOnFail is set.
 */
package app.wizard.callbacks;

import android.app.Dialog;
import android.view.View;

import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final boolean proceed;
    public final BaseWizardActivity activity;
    public final boolean finishOnFail;

    public RetryClickListener(boolean z, BaseWizardActivity baseWizardActivity, boolean z2) {
        this.proceed = z;
        this.activity = baseWizardActivity;
        this.finishOnFail = z2;
    }

    @Override
    public final void onClick(View view) {
        boolean proceed = this.proceed;
        BaseWizardActivity activity = this.activity;
        boolean finishOnFail = this.finishOnFail;
        if (proceed) {
            Dialog dialog = activity.noticeDialog;
            // The dialog is null-checked, so the click still acts when no dialog is stored.
            if (dialog != null) {
                dialog.dismiss();
            }
            activity.checkPurchaseAttemptStatus();
            return;
        }
        Dialog dialog2 = activity.noticeDialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        if (finishOnFail) {
            activity.finish();
        }
    }
}
