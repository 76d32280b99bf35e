/*
 * Handles results delivered to SetPinActivity, and mode decides the payload type: mode 0 takes an
 * ActivationState and any other mode takes an ErrorHolder. Both paths first unblock the PIN
 * progress bar and re-enable the authorize button. They then either report the error through
 * handleError or, on error code 0, open MainActivity and finish this activity. In mode 0, a
 * success that carries a non-empty auth code instead starts an authorizeApplication call, whose
 * reply goes to a ResponseCallback tied to LoginViewModel and the activity.
 */
package activation.ui;

import pl.bralenor.mka.imka.ui.MainActivity;
import android.content.Intent;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.lifecycle.d0_2;

import app.api.callback.RequestFactory;
import app.ui.PostJourneyBlock;
import com.bumptech.glide.b_2;
import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;
import app.dispatch2.AppDispatchers;
import com.google.gson.Gson;
import app.elvavo.login.ErrorHolder;
import app.elvavo.login.LoginViewModel;
import app.elvavo.login.ResponseCallback;
import network.NetworkChecker;
import pl.bralenor.mka.imka.entity.Activation;
import pl.bralenor.mka.imka.entity.ActivationState;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.AuthorizeApplicationRequest;
import pl.bralenor.mka.imka.request.Request;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity;
import proto.PreconditionsUtil;
import res.ViewIds;

public final class ActivationObserver implements d0_2 {
    /**
     * Fixed at construction; 0 selects the ActivationState handler and every other value the
     * ErrorHolder handler.
     */
    public final int mode;
    public final SetPinActivity activity;

    public ActivationObserver(SetPinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Receives the emitted value; its runtime type must match mode, or the cast below throws
     * ClassCastException.
     */
    @Override
    public final void b(Object activationState) {
        switch (this.mode) {
            case 0: {
                String authCode = null;
                SetPinActivity this$0 = this.activity;
                final ActivationState resource = (ActivationState) activationState;
                int DEFAULT_PIN_FLAG2 = SetPinActivity.DEFAULT_PIN_FLAG;
                PreconditionsUtil.checkNotNullParam(this$0, "this$0");
                // The loading state is cleared before the result is inspected, so a null resource
                // or an error still leaves the screen usable.
                this$0.unBlockUI((RelativeLayout) this$0.getCachedView(ViewIds.progressbar_pin));
                ((Button) this$0.getCachedView(ViewIds.btn_send_authorize)).setEnabled(true);
                // A null resource does nothing beyond the unblocking above.
                if (resource != null) {
                    if (resource.getErrorMsg().getCode() == 0) {
                        Activation activation = resource.getActivation();
                        // isEmpty stays true when the activation, its auth code or the code's text
                        // is missing; for example an auth code of "" has length 0 and counts as
                        // empty, while "A1" clears the flag.
                        boolean isEmpty = true;
                        if (activation != null) {
                            authCode = activation.getAuthCode();
                        }
                        if (authCode != null && authCode.length() != 0) {
                            isEmpty = false;
                        }
                        // Without an auth code there is nothing to authorize, so the user goes
                        // straight to MainActivity.
                        if (isEmpty) {
                            b_2.c(this$0).b();
                            Intent intent = new Intent(this$0, MainActivity.class);
                            intent.setFlags(268468224);
                            LoginViewModel loginViewModel = (LoginViewModel) this$0.otherViewModel.getValue();
                            // markNextActivity runs before MainActivity starts, and this activity is
                            // finished right after the start so it leaves the back stack.
                            loginViewModel.markNextActivity();
                            intent.putExtra("DISPLAY_START_ANIMATION", true);
                            this$0.startActivity(intent);
                            this$0.finish();
                            return;
                        }
                        Activation activation2 = resource.getActivation();
                        if (activation2 != null) {
                            String code = activation2.getAuthCode();
                            // Authorization is attempted only when online; if offline or the code
                            // is null, the method returns and the screen stays with the button
                            // re-enabled.
                            if (code != null && NetworkChecker.isConnected(this$0, false, false, 6)) {
                                ((RelativeLayout) this$0.getCachedView(ViewIds.progressbar_pin)).setVisibility(0);
                                // The body carries the auth code and this device's id; Gson
                                // serialises it, and buildRequest wraps it under
                                // authorizeApplication with two empty strings.
                                AuthorizeApplicationRequest request = new AuthorizeApplicationRequest(code, RequestFactory.getDeviceId(this$0));
                                LoginViewModel loginViewModel = (LoginViewModel) this$0.otherViewModel.getValue();
                                Request authorizeRequest = RequestFactory.buildRequest(RequestName.authorizeApplication, new Gson().toJson(request), "", "");
                                loginViewModel.getClass();
                                // enqueue runs the call asynchronously and ResponseCallback
                                // handles its outcome; this activity is not finished on this path.
                                RequestFactory.createCall(loginViewModel.httpServices, authorizeRequest).enqueue(new ResponseCallback(loginViewModel, this$0, 0));
                            }
                        }
                        return;
                    }
                    // Any non-zero error code goes to the activity's handleError.
                    this$0.handleError(resource.getErrorMsg(), null);
                    return;
                }
                return;
            }
            // Every mode other than 0 treats the value as an ErrorHolder.
            default: {
                SetPinActivity this$02 = this.activity;
                final ErrorHolder resource2 = (ErrorHolder) activationState;
                int DEFAULT_PIN_FLAG3 = SetPinActivity.DEFAULT_PIN_FLAG;
                PreconditionsUtil.checkNotNullParam(this$02, "this$0");
                this$02.unBlockUI((RelativeLayout) this$02.getCachedView(ViewIds.progressbar_pin));
                ((Button) this$02.getCachedView(ViewIds.btn_send_authorize)).setEnabled(true);
                if (resource2 != null) {
                    if (resource2.errorMsg.getCode() == 0) {
                        b_2.c(this$02).b();
                        // The remaining cache is cleared in the background
                        ClearCacheCoroutine clearCache = new ClearCacheCoroutine(this$02, null);
                        // The clear-cache block is launched on the background dispatcher, and
                        // navigation continues on this thread without waiting for it.
                        CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.background), null, new PostJourneyBlock(clearCache, null), 3);
                        Intent intent2 = new Intent(this$02, MainActivity.class);
                        intent2.setFlags(268468224);
                        LoginViewModel loginViewModel2 = (LoginViewModel) this$02.otherViewModel.getValue();
                        loginViewModel2.markNextActivity();
                        intent2.putExtra("DISPLAY_START_ANIMATION", true);
                        this$02.startActivity(intent2);
                        this$02.finish();
                        return;
                    }
                    // A non-zero code keeps the user on this screen and reports the error.
                    this$02.handleError(resource2.errorMsg, null);
                    return;
                }
                return;
            }
        }
    }
}
