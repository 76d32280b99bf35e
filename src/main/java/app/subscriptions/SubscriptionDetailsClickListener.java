/*
 * Handles the two buttons of the cancel-subscription dialog, chosen by kind. If the network is
 * available, confirming closes the dialog, blocks the screen and sends a cancelSubscription
 * request for the loaded subscription's id. That request is turned into JSON with Gson and given a
 * URL built with the default RequestSigner and the application's keyComms value. It is then queued
 * with an ApiCallback that reports into the view model's subscriptionResult or errorMsg holders.
 * Declining only closes the dialog.
 */
package app.subscriptions;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.c0_2;

import app.work.WorkUtils;

import cj.ViewIds;

import app.billing.RequestSigner;

import proto.PreconditionsUtil;

import network.NetworkChecker;

import api.ImkaApi;
import tn.BaseSubscriptionViewModel;
import com.google.gson.Gson;

import app.api.callback.ApiCallback;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.SubscriptionDetailsRequest;
import pl.bralenor.mka.imka.response.ticket.SubscriptionDetails;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionDetailsActivity;

public final class SubscriptionDetailsClickListener implements View.OnClickListener {
    // 0 confirms the cancellation, any other value only closes the dialog.
    public final int kind;
    public final SubscriptionDetailsActivity activity;

    public SubscriptionDetailsClickListener(SubscriptionDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SubscriptionDetailsActivity activity = this.activity;
                int i = SubscriptionDetailsActivity.DEFAULT_FLAG;
                PreconditionsUtil.checkNotNullParam(activity, "this$0");
                // Without network the dialog stays open and no request is sent.
                if (NetworkChecker.isNetworkAvailable(activity, false, false, 6)) {
                    activity.dismissPermissionDialog();
                    activity.blockUI((RelativeLayout) activity._$_findCachedViewById(ViewIds.progressbar));
                    BaseSubscriptionViewModel viewModel = activity.getSubscriptionViewModel();
                    SubscriptionDetails subscriptionDetails = viewModel.subscription;
                    // The subscription and its id must both be non-null. The checks throw
                    // otherwise, after the dialog has closed and the UI has been blocked.
                    PreconditionsUtil.checkNotNull(subscriptionDetails);
                    Long id = subscriptionDetails.getId();
                    PreconditionsUtil.checkNotNull(id);
                    long longValue = id.longValue();
                    SubscriptionDetailsRequest request = new SubscriptionDetailsRequest(longValue);
                    ImkaApi httpServices = viewModel.httpServices;
                    AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
                    c0_2 errorMsg = viewModel.errorMsg;
                    c0_2 cancelSubscriptionState = viewModel.subscriptionResult;
                    PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
                    PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
                    PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
                    PreconditionsUtil.checkNotNullParam(cancelSubscriptionState, "cancelSubscriptionState");
                    // The same JSON text goes to the URL builder twice and to the call itself, so
                    // all three use the same text.
                    String requestJson = new Gson().toJson(request);
                    RequestSigner signer = RequestSigner.defaultInstance;
                    String keyComms = String.valueOf(authorizeApplication.getKeyComms());
                    RequestName cancelSubscription = RequestName.cancelSubscription;
                    // The callback is given the activity and both view model holders to report
                    // into.
                    WorkUtils.createApiCall(authorizeApplication,
                            cancelSubscription, requestJson,
                            WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, requestJson, "requestTemp", signer, cancelSubscription, requestJson, keyComms),
                            httpServices).enqueue(new ApiCallback(activity, errorMsg, cancelSubscriptionState, 26));
                }
            }
            return;
            // Kind 1 and any other nonzero kind only close the dialog; no request is made.
            default: {
                BasedActivity activity2 = this.activity;
                int i2 = SubscriptionDetailsActivity.DEFAULT_FLAG;
                PreconditionsUtil.checkNotNullParam(activity2,
                        "this$0");
                activity2.dismissPermissionDialog();
            }
            return;
        }
    }

}
