/*
 * Reacts to the two results of activation by MKA. Branch 0 receives an ActivationState and any
 * other branch receives an ErrorHolder. On error code 0 both paths open SetPinActivity with the
 * activation request taken from the activation view model. Only the activation-state path also
 * passes the entered login as the "mail" extra. Other codes go to handleError. A null request ends
 * in a lateinit error, so activationRequest must be set before a success arrives.
 */
package activation.ui;

import android.content.Intent;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import app.elvavo.login.ErrorHolder;

import runtime.BuildFlags;

import pl.bralenor.mka.imka.entity.ActivationState;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.ActiveByMKAActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import views.ViewIds;

/**
 * Branch 0 observes the activation state, any other branch observes the authorization result.
 */
public final class ActiveByMkaResultHandler implements Observer {
    public final int branch;
    public final ActiveByMKAActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Intent intent;
        switch (this.branch) {
            case 0:
                ActiveByMKAActivity host = this.activity;
                ActivationState activationState = (ActivationState) obj;
                // A null state is ignored completely: the overlay stays blocked and the activate
                // button stays disabled.
                if (activationState != null) {
                    RelativeLayout progresbar_mka = (RelativeLayout) host.findCachedView(ViewIds.progressbar_mka);
                    host.unBlockUI(progresbar_mka);
                    ((Button) host.findCachedView(ViewIds.bt_active)).setEnabled(true);
                    // Only code 0 counts as success. Any other code, with its message, is reported
                    // through handleError.
                    if (activationState.getErrorMsg().getCode() == 0) {
                        Intent intent2 = new Intent(host, SetPinActivity.class);
                        intent2.putExtra("mail", String.valueOf(((KeyboardEditText) host.findCachedView(ViewIds.et_entry_login)).getText()));
                        ActivateApplicationRequest activateApplicationRequest = host.getActivationViewModel().activationRequest;
                        if (activateApplicationRequest != null) {
                            intent2.putExtra("activate_application_request", activateApplicationRequest);
                            host.startActivity(intent2);
                            return;
                        }
                        // throwLateinitError is expected to throw; the throw null after it ends
                        // the path even if it returned, so nothing falls through.
                        BuildFlags.throwLateinitError("activateApplicationRequest");
                        throw null;
                    }
                    host.handleError(activationState.getErrorMsg(), null);
                    return;
                }
                return;
            default:
                ActiveByMKAActivity host2 = this.activity;
                ErrorHolder it = (ErrorHolder) obj;
                // Unlike branch 0, the UI is restored before the null check, so even a null result
                // hides the overlay and re-enables the button.
                RelativeLayout progresbar_mka2 = (RelativeLayout) host2.findCachedView(ViewIds.progressbar_mka);
                host2.unBlockUI(progresbar_mka2);
                ((Button) host2.findCachedView(ViewIds.bt_active)).setEnabled(true);
                if (it != null) {
                    if (it.errorMsg.getCode() == 0) {
                        // No "mail" extra is added on this path; SetPinActivity gets only the
                        // activation request.
                        Intent intent3 = new Intent(host2, SetPinActivity.class);
                        ActivateApplicationRequest activateApplicationRequest2 = host2.getActivationViewModel().activationRequest;
                        if (activateApplicationRequest2 != null) {
                            intent = intent3;
                            intent.putExtra("activate_application_request", activateApplicationRequest2);
                            host2.startActivity(intent);
                            return;
                        }
                        BuildFlags.throwLateinitError("activateApplicationRequest");
                        throw null;
                    }
                    host2.handleError(it.errorMsg, null);
                    return;
                }
                return;
        }
    }

    public ActiveByMkaResultHandler(ActiveByMKAActivity activeByMKAActivity, int i) {
        this.branch = i;
        this.activity = activeByMKAActivity;
    }
}
