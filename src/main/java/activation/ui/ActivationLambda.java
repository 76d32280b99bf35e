/*
 * Bundles small actions for SetPinAndMailActivity into one Function0 whose behaviour depends on
 * mode. Modes 0 and 1 run execute and return Unit: mode 0 finishes the activity, and mode 1 reads
 * the mail and PIN fields and the stored FacebookAccount, builds an ActivateApplicationRequest
 * with the current access token, hands it to FacebookActivationViewModel and blocks the UI. Any
 * other mode makes invoke return the activity's FacebookActivationViewModel from a
 * ViewModelProvider built with the activity's own factory.
 */
package activation.ui;

import android.widget.RelativeLayout;

import app.api.callback.RequestFactory;
import com.facebook.AccessToken;
import kotlin.Unit;
import app.activation.FacebookActivationViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import network.NetworkChecker;
import pl.bralenor.mka.imka.entity.FacebookAccount;
import pl.bralenor.mka.imka.enum_.ActivationMethod;
import pl.bralenor.mka.imka.enum_.ActivationStep;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinAndMailActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;
import proto.PreconditionsUtil;
import res.ViewIds;
import app.sdk.AppSupport;
import androidx.lifecycle.ViewModelProvider;

import java.util.Date;

public final class ActivationLambda extends Lambda implements Function0 {
    /**
     * Set once by the constructor; 0 and 1 pick actions in execute, and any other value makes
     * invoke return the view model instead.
     */
    public final int mode;
    public final SetPinAndMailActivity activity;

    public ActivationLambda(SetPinAndMailActivity activity, int mode) {
        // Arity 0 for the kotlin Lambda base, which matches the no-argument invoke.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                execute();
                return Unit.INSTANCE;
            case 1:
                execute();
                return Unit.INSTANCE;
            default: {
                BasedActivity basedActivity = this.activity;
                // ViewModelProvider hands back the instance already stored for this activity and
                // class, so the caller shares the view model the activity uses rather than getting
                // a new one.
                return (FacebookActivationViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(FacebookActivationViewModel.class);
            }
        }
    }

    public final void execute() {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            // Reached for every mode other than 0, although invoke only routes mode 1 here.
            default: {
                final SetPinAndMailActivity activity = this.activity;
                int DEFAULT_MAIL_FLAG = SetPinAndMailActivity.DEFAULT_MAIL_FLAG;
                activity.getClass();
                // When offline, nothing is sent and the UI stays unblocked.
                if (NetworkChecker.isConnected(activity, false, false, 6)) {
                    FacebookAccount facebookAccount = activity.getViewModel().facebookAccount;
                    String str = null;
                    if (facebookAccount != null) {
                        FacebookActivationViewModel viewModel = activity.getViewModel();
                        // String.valueOf turns a null getText result into the text "null", so the
                        // request always receives a non-null string.
                        String obj = String.valueOf(((KeyboardEditText) activity.getCachedView(ViewIds.et_entry_mail)).getText());
                        ActivationMethod activationMethod = ActivationMethod.FACEBOOK;
                        ActivationStep activationStep = activity.getViewModel().activationStep;
                        String id = facebookAccount.getId();
                        String name = facebookAccount.getName();
                        String lastName = facebookAccount.getLastName();
                        String obj2 = String.valueOf(((KeyboardEditText) activity.getCachedView(ViewIds.et_pin)).getText());
                        String deviceId = RequestFactory.getDeviceId(activity);
                        FacebookAccount photoAccount = activity.getViewModel().facebookAccount;
                        if (photoAccount != null) {
                            String photoBase64 = photoAccount.getPhotoBase64();
                            // With no current access token, str stays null and the request is
                            // still sent without a token.
                            AccessToken accessToken = AppSupport.getCurrentAccessToken();
                            if (accessToken != null) {
                                str = accessToken.getToken();
                            }
                            // The second argument is null; id, names and photo all come from the
                            // stored FacebookAccount.
                            ActivateApplicationRequest activateApplicationRequest = new ActivateApplicationRequest(obj, null, activationMethod, activationStep, id, name, lastName, obj2, deviceId, photoBase64, str);
                            viewModel.requestActivation(activateApplicationRequest, activity, RequestName.activateApplication);
                            // The PIN progress bar blocks input only after the request has been
                            // handed to the view model.
                            activity.blockUI((RelativeLayout) activity.getCachedView(ViewIds.progressbar_pin));
                        } else {
                            // A missing facebookAccount ends here instead of sending a request
                            // with no account data.
                            PreconditionsUtil.throwLateinitError("facebookAccount");
                            throw null;
                        }
                    } else {
                        PreconditionsUtil.throwLateinitError("facebookAccount");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
