/*
 * Performs the actions of the subscription settings screen, chosen by kind: asking to leave,
 * saving, or building the settings view model. Saving runs only when the network is available. It
 * blocks the screen and reads the payment card selected in the card adapter and the state of the
 * subscription switch. It then sends an updateSubscription request for the loaded subscription's
 * id. The request is turned into JSON with Gson and given a URL built with the default
 * RequestSigner and the application's keyComms value. It is queued with an ApiCallback that
 * reports into the view model's subscriptionResult and errorMsg holders.
 */
package app.subscriptions;

import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.lifecycle.c0_2;

import app.work.WorkUtils;

import cj.ViewIds;

import app.billing.RequestSigner;

import androidx.lifecycle.ViewModelProvider;

import proto.PreconditionsUtil;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.ui.adapter.MultiViewTypeAdapter;
import network.NetworkChecker;
import api.ImkaApi;
import tn.BaseSubscriptionViewModel;
import tn.SettingsViewModel;
import com.google.gson.Gson;

import app.api.callback.ApiCallback;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.ticket.UpdateSubscription;
import pl.bralenor.mka.imka.response.ticket.PaymentCard;
import pl.bralenor.mka.imka.response.ticket.SubscriptionDetails;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionSettingsActivity;

public final class SubscriptionSettingsAction extends Lambda implements Function0 {
    // 0 asks to leave, 1 saves the subscription, any other value creates the view model.
    public final int kind;
    public final SubscriptionSettingsActivity activity;

    public SubscriptionSettingsAction(SubscriptionSettingsActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both go through confirmExit, which checks kind again to tell them apart;
        // any other kind builds the view model.
        switch (kind) {
            case 0:
                confirmExit();
                return Unit.INSTANCE;
            case 1:
                confirmExit();
                return Unit.INSTANCE;
            default: {
                BasedActivity basedActivity = this.activity;
                // Gives back the SettingsViewModel scoped to the activity, made by the activity's
                // factory on the first request.
                return (SettingsViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(SettingsViewModel.class);
            }
        }
    }

    public final void confirmExit() {
        switch (kind) {
            case 0: {
                SubscriptionSettingsActivity activity = this.activity;
                int i = SubscriptionSettingsActivity.DEFAULT_FLAG;
                // Kind 0 only hands over to the activity's own confirmExit.
                activity.confirmExit();
            } return;
            // Reached for kind 1, and for any other nonzero kind when confirmExit is called
            // directly.
            default: {
                SubscriptionSettingsActivity activity2 = this.activity;
                int i2 = SubscriptionSettingsActivity.DEFAULT_FLAG;
                activity2.getClass();
                if (NetworkChecker.isNetworkAvailable(activity2, false, false, 6)) {
                    // The progress bar blocks the UI before any of the checks below, and nothing
                    // in this method unblocks it.
                    activity2.blockUI((RelativeLayout) activity2._$_findCachedViewById(ViewIds.progressbar));
                    BaseSubscriptionViewModel settingsViewModel = activity2.getSettingsViewModel();
                    MultiViewTypeAdapter multiViewTypeAdapter =
                            activity2.paymentCardAdapter;
                    // A missing adapter or no selected item gives null, and the next check then
                    // throws while the UI is already blocked.
                    PaymentCard paymentCard = multiViewTypeAdapter != null ? (PaymentCard) multiViewTypeAdapter.selectedItem : null;
                    PreconditionsUtil.checkNotNull(paymentCard);
                    // The switch is read at the moment of saving, and its state becomes the
                    // boolean sent in the update.
                    boolean isChecked = ((Switch) activity2._$_findCachedViewById(ViewIds.subscription_switch)).isChecked();
                    settingsViewModel.getClass();
                    SubscriptionDetails subscriptionDetails = settingsViewModel.subscription;
                    // The subscription, its id and the card identifier must each be non-null, or
                    // the matching check throws.
                    PreconditionsUtil.checkNotNull(subscriptionDetails);
                    Long id = subscriptionDetails.getId();
                    PreconditionsUtil.checkNotNull(id);
                    long longValue = id.longValue();
                    String identifier = paymentCard.getIdentifier();
                    PreconditionsUtil.checkNotNull(identifier);
                    // For example, subscription id 42 with the switch on and card identifier X
                    // gives UpdateSubscription(42, true, X).
                    UpdateSubscription request = new UpdateSubscription(longValue, isChecked, identifier);
                    ImkaApi httpServices = settingsViewModel.httpServices;
                    AuthorizeApplication authorizeApplication = settingsViewModel.authorizeApplication;
                    c0_2 errorMsg = settingsViewModel.errorMsg;
                    c0_2 updateSubscriptionResponse = settingsViewModel.subscriptionResult;
                    PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
                    PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
                    PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
                    PreconditionsUtil.checkNotNullParam(updateSubscriptionResponse, "updateSubscriptionResponse");
                    // The same JSON text goes to the URL builder twice and to the call itself, so
                    // all three use the same text.
                    String requestJson = new Gson().toJson(request);
                    RequestSigner signer = RequestSigner.defaultInstance;
                    String keyComms = String.valueOf(authorizeApplication.getKeyComms());
                    RequestName updateSubscription = RequestName.updateSubscription;
                    // The callback is given the activity and the errorMsg and subscriptionResult
                    // holders to report into.
                    WorkUtils.createApiCall(authorizeApplication, updateSubscription, requestJson, WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, requestJson,
                            "requestTemp", signer, updateSubscription, requestJson, keyComms),
                            httpServices).enqueue(new ApiCallback(activity2, errorMsg, updateSubscriptionResponse, 28));
                }
            }
            return;
        }
    }

}
