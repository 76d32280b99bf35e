/*
 * Click handler for the fill-data screen whose behavior is set by the branch number. Branch 0
 * dismisses the permission dialog. Any other branch dismisses the code-sent dialog and opens
 * InsertCodeActivity with the activation request and the entered mail.
 * LogInByMailFillDataResultHandler creates a branch 1 instance for the info dialog and stores that
 * dialog in customDialogClass, so the dialog exists before this click can arrive.
 */
package activation.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import runtime.BuildFlags;

import pl.bralenor.mka.imka.request.ActivateApplicationRequest;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.InsertCodeActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailFillDataActivity;

import views.ViewIds;

public final class LogInByMailFillDataClickListener implements View.OnClickListener {
    public final int branch;
    public final LogInByMailFillDataActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                BasedActivity host = this.activity;
                host.dismissPermissionDialog();
                return;
            default:
                LogInByMailFillDataActivity host2 = this.activity;
                // customDialogClass must already be assigned. If it is null, a lateinit error is
                // thrown instead of navigating.
                Dialog dialog = host2.customDialogClass;
                if (dialog != null) {
                    dialog.dismiss();
                    Intent intent = new Intent(host2, InsertCodeActivity.class);
                    // The request must be set in the view model. Otherwise a lateinit error is
                    // thrown after the dialog has already been dismissed.
                    ActivateApplicationRequest activateApplicationRequest = host2.getViewModel().activationRequest;
                    if (activateApplicationRequest != null) {
                        intent.putExtra("activate_application_request", activateApplicationRequest);
                        // The mail is read from the field's text at click time, not when the
                        // dialog was shown.
                        intent.putExtra("mail", ((EditText) host2._$_findCachedViewById(ViewIds.et_entry_mail)).getText().toString());
                        host2.startActivity(intent);
                        return;
                    }
                    BuildFlags.throwLateinitError("activateApplicationRequest");
                    throw null;
                }
                BuildFlags.throwLateinitError("customDialogClass");
                throw null;
        }
    }

    public LogInByMailFillDataClickListener(LogInByMailFillDataActivity logInByMailFillDataActivity, int i) {
        this.branch = i;
        this.activity = logInByMailFillDataActivity;
    }
}
