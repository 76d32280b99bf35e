/*
 * Routes the mail-login screen's results. Branch 0 takes an ActivationState and any other branch
 * takes an ErrorHolder. Both first remove the progress overlay and re-enable the log-in button,
 * and a null value stops there. Branch 0 checks three outcomes in order. A mail-sent rule opens
 * InsertCodeActivity. Complete activation data with a non-empty auth code starts authorization at
 * once. Any other code 0 opens SetPinActivity. The other branch also opens SetPinActivity on code
 * 0, and non-zero codes go to handleError.
 */
package activation.ui;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import app.elvavo.login.ErrorHolder;
import app.elvavo.login.LoginViewModel;

import network.NetworkChecker;

import runtime.BuildFlags;

import pl.bralenor.mka.imka.entity.ActivationState;
import pl.bralenor.mka.imka.enum_.SmartCityRuleEnum;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.InsertCodeActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LogInByMailActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity;

import views.ViewIds;

/**
 * Branch 0 observes the activation state, any other branch observes the authorization result.
 */
public final class LogInByMailResultHandler implements Observer {
    public final int branch;
    public final LogInByMailActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0:
                LogInByMailActivity host = this.activity;
                ActivationState activationState = (ActivationState) obj;
                RelativeLayout progressbar_login = (RelativeLayout) host.findCachedViewById(ViewIds.progressbar_login);
                host.unBlockUI(progressbar_login);
                ((Button) host.findCachedViewById(ViewIds.bt_log_in)).setEnabled(true);
                if (activationState != null) {
                    // The rule is checked before the error code, so a mail-sent rule wins even
                    // when the code is 0.
                    if (activationState.getErrorMsg().getRuleEnum() == SmartCityRuleEnum.INFO_CUSTOMER_AUTHORIZATION_MAIL_SEND) {
                        Intent intent = new Intent(host, InsertCodeActivity.class);
                        intent.putExtra("mail", ((EditText) host.findCachedViewById(ViewIds.et_entry_mail)).getText().toString());
                        // Every navigation here reads activationRequest from the login view model;
                        // if it is unset, a lateinit error is thrown.
                        ActivateApplicationRequest activateApplicationRequest = host.getLoginViewModel().activationRequest;
                        if (activateApplicationRequest != null) {
                            intent.putExtra("activate_application_request", activateApplicationRequest);
                            host.startActivity(intent);
                            return;
                        }
                        BuildFlags.throwLateinitError("activateApplicationRequest");
                        throw null;
                    }
                    // Complete activation data with an auth code is authorized directly
                    if (activationState.getErrorMsg().getCode() == 0 && activationState.getActivation() != null
                            && activationState.getActivation().getMinPassLen() != null
                            && activationState.getActivation().getMinPassNum() != null
                            && activationState.getActivation().getMinPassUppercase() != null) {
                        String authCode = activationState.getActivation().getAuthCode();
                        // A null or zero-length auth code skips direct authorization and falls
                        // through to the SetPinActivity case below.
                        if (authCode != null && authCode.length() > 0) {
                            String authCode2 = activationState.getActivation().getAuthCode();
                            // If checkNetwork returns false, nothing further happens, and the
                            // overlay stays removed from the unBlockUI call above.
                            if (authCode2 != null && NetworkChecker.checkNetwork(host, false, false, 6)) {
                                RelativeLayout progressbar_login2 = (RelativeLayout) host.findCachedViewById(ViewIds.progressbar_login);
                                // The overlay is blocked again because authorize starts a new
                                // request. The default branch unblocks it when an ErrorHolder
                                // arrives.
                                host.blockUI(progressbar_login2);
                                ((LoginViewModel) host.mailViewModel.getValue()).authorize(host, authCode2);
                            }
                            // The method returns whether or not the network check passed, so a
                            // complete activation with an auth code never reaches SetPinActivity
                            // from here.
                            return;
                        }
                    }
                    if (activationState.getErrorMsg().getCode() == 0) {
                        Intent intent2 = new Intent(host, SetPinActivity.class);
                        ActivateApplicationRequest activateApplicationRequest2 = host.getLoginViewModel().activationRequest;
                        if (activateApplicationRequest2 != null) {
                            intent2.putExtra("activate_application_request", activateApplicationRequest2);
                            // A copy of the intent, with the same component and extras, is what
                            // actually starts.
                            host.startActivity(new Intent(intent2));
                            return;
                        }
                        BuildFlags.throwLateinitError("activateApplicationRequest");
                        throw null;
                    } else {
                        // Any non-zero code that is not the mail-sent rule is reported through
                        // handleError.
                        host.handleError(activationState.getErrorMsg(), null);
                        return;
                    }
                } else {
                    return;
                }
            default:
                LogInByMailActivity host2 = this.activity;
                ErrorHolder it = (ErrorHolder) obj;
                // As in branch 0, the UI is restored before the null check, so a null result still
                // re-enables the button.
                RelativeLayout progressbar_login3 = (RelativeLayout) host2.findCachedViewById(ViewIds.progressbar_login);
                host2.unBlockUI(progressbar_login3);
                ((Button) host2.findCachedViewById(ViewIds.bt_log_in)).setEnabled(true);
                if (it != null) {
                    // On success, authorization goes straight to SetPinActivity with the same
                    // request and without a mail extra.
                    if (it.errorMsg.getCode() == 0) {
                        Intent intent3 = new Intent(host2, SetPinActivity.class);
                        ActivateApplicationRequest activateApplicationRequest3 = host2.getLoginViewModel().activationRequest;
                        if (activateApplicationRequest3 != null) {
                            intent3.putExtra("activate_application_request", activateApplicationRequest3);
                            host2.startActivity(new Intent(intent3));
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

    public LogInByMailResultHandler(LogInByMailActivity logInByMailActivity, int i) {
        this.branch = i;
        this.activity = logInByMailActivity;
    }
}
