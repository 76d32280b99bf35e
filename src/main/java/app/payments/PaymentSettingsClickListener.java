/*
 * Handles the button taps of the operator payment-settings dialogs, and the branch number fixed at
 * construction picks the action. The card-delete and rename paths work the same way. They block
 * the UI with the progress overlay, then read the selected card, httpServices,
 * authorizeApplication and the result and error LiveData from the activity's view model. They then
 * serialize a request to JSON, build the authorized call and enqueue it with a callback holding
 * the activity. Another path clears every locally stored payment method and closes the screen, and
 * the rest only dismiss the permission or edit dialog.
 */
package app.payments;

import app.beacon.PaymentSettingsViewModel;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.c0_2;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.UpdatePaymentCardRequest;
import pl.bralenor.mka.imka.request.paymentCard.DeletePaymentCardRequest;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.settings.PaymentSettingsForOperatorsActivity;

import app.storage.PaymentMethodDao;
import app.storage.PaymentMethodDaoImpl;

import app.work.WorkUtils;

import app.wizard.JourneyUtils;

import app.dialog.SingleEditDialog;

import app.billing.RequestSigner;

import app.api.callback.ApiCallback;
import app.api.callback.ApiCallback2;

import app.res.ViewIds;

import api.ImkaApi;

public final class PaymentSettingsClickListener implements View.OnClickListener {
    /**
     * 0 deletes the selected card, 2 confirms a rename, 3 cancels a rename, and 4 removes all
     * stored methods. 1 and any value outside 0 to 4 only dismiss the permission dialog.
     */
    public final int branch;
    public final PaymentSettingsForOperatorsActivity activity;
    public PaymentSettingsClickListener(PaymentSettingsForOperatorsActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (branch) {
            case 0: {
                PaymentSettingsForOperatorsActivity activity2 = this.activity;
                int defaultMode = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity2, "this$0");
                activity2.dismissPermissionDialog();
                activity2.blockUI((RelativeLayout) activity2.findCachedView(ViewIds.progressbar));
                PaymentSettingsViewModel viewModel = activity2.getViewModel();
                viewModel.getClass();
                PaymentCard paymentCard = viewModel.selectedCard;
                // With no selected card, no request is built or sent.
                if (paymentCard != null) {
                    ImkaApi httpServices = viewModel.httpServices;
                    AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
                    c0_2 errorLiveData = viewModel.errorMsg;
                    PaymentMethodDao paymentMethodDao = viewModel.paymentSettingsRepository.paymentMethodDao;
                    pb_2.k(httpServices, "httpServices");
                    pb_2.k(authorizeApplication, "authorizeApplication");
                    pb_2.k(errorLiveData, "_errorForm");
                    pb_2.k(paymentMethodDao, "paymentMethodDao");
                    RequestName requestName = RequestName.DeletePaymentCard;
                    // The body carries only the card id. The same requestJson string goes both to
                    // createApiCall and to the URL builder, so both see identical text.
                    String requestJson = new com.google.gson.Gson().toJson(new DeletePaymentCardRequest(paymentCard.getCardId()));
                    // The deletion URL uses buildAuthorizeUrlChecked, which also receives the
                    // "requestTemp" label and the JSON a second time. The key is passed as the
                    // decimal string of getKeyComms().
                    WorkUtils.createApiCall(authorizeApplication, requestName, requestJson,
                            WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, requestJson, "requestTemp", RequestSigner.defaultInstance, requestName, requestJson, String.valueOf(authorizeApplication.getKeyComms())), httpServices)
                            .enqueue(new ApiCallback2(activity2, errorLiveData, paymentMethodDao, paymentCard, 3));
                }
                return;
            }
            case 1: {
                BasedActivity activity1 = this.activity;
                int defaultMode1 = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity1, "this$0");
                activity1.dismissPermissionDialog();
                return;
            }
            case 2: {
                PaymentSettingsForOperatorsActivity activity3 = this.activity;
                int defaultMode2 = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity3, "this$0");
                activity3.blockUI((RelativeLayout) activity3.findCachedView(ViewIds.progressbar));
                PaymentSettingsViewModel viewModel2 = activity3.getViewModel();
                PaymentCard paymentCard2 = activity3.getViewModel().selectedCard;
                pb_2.g(paymentCard2);
                String cardId = paymentCard2.getCardId();
                SingleEditDialog singleEditDialog = activity3.editDialog;
                // Both the text to send and the dialog to close come from editDialog. A null field
                // ends the click in throw null before any request is built.
                if (singleEditDialog == null) {
                    pb_2.D("cardNameEditDialog");
                    throw null;
                }
                String cardName = singleEditDialog.inputText;
                viewModel2.getClass();
                pb_2.k(cardId, "paymentCardId");
                pb_2.k(cardName, "paymentCardName");
                ImkaApi httpServices = viewModel2.httpServices;
                AuthorizeApplication authorizeApplication = viewModel2.authorizeApplication;
                // Whitespace around the typed name is removed before sending, so "  Work card "
                // becomes "Work card".
                String trimmedName = kotlin.text.StringsKt.trim(cardName).toString();
                c0_2 updatePaymentCardResponse = viewModel2.updatePaymentCardResponse;
                c0_2 errorLiveData = viewModel2.errorMsg;
                pb_2.k(httpServices, "httpServices");
                pb_2.k(authorizeApplication, "authorizeApplication");
                pb_2.k(trimmedName, "paymentCardName");
                pb_2.k(updatePaymentCardResponse, "_updatePaymentCardResponse");
                pb_2.k(errorLiveData, "_errorMsg");
                // Unlike deletion, this path serializes with JourneyUtils.toJson2 instead of Gson
                // and builds the URL with buildAuthorizeUrl.
                String requestJson = JourneyUtils.toJson2(new UpdatePaymentCardRequest(cardId, trimmedName));
                RequestName requestName = RequestName.updatePaymentCard;
                WorkUtils.createApiCall(authorizeApplication, requestName, requestJson,
                        WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.defaultInstance, requestName, requestJson, String.valueOf(authorizeApplication.getKeyComms())), httpServices)
                        .enqueue(new ApiCallback(activity3, errorLiveData, updatePaymentCardResponse, 10));
                SingleEditDialog singleEditDialog2 = activity3.editDialog;
                if (singleEditDialog2 == null) {
                    pb_2.D("cardNameEditDialog");
                    throw null;
                }
                // The dialog closes right after the call is queued, without waiting for the
                // response.
                activity3.dismissEditDialog(singleEditDialog2);
                return;
            }
            case 3: {
                BasedActivity activity5 = this.activity;
                int defaultMode5 = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity5, "this$0");
                // The cancel path only closes the edit dialog, and no request is sent.
                SingleEditDialog singleEditDialog3 = activity5.editDialog;
                if (singleEditDialog3 == null) {
                    pb_2.D("cardNameEditDialog");
                    throw null;
                }
                activity5.dismissEditDialog(singleEditDialog3);
                return;
            }
            case 4: {
                PaymentSettingsForOperatorsActivity activity4 = this.activity;
                int defaultMode3 = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity4, "this$0");
                activity4.dismissPermissionDialog();
                activity4.blockUI((RelativeLayout) activity4.findCachedView(ViewIds.progressbar));
                // Removes all stored payment methods inside a database transaction
                PaymentMethodDaoImpl paymentMethodDao = (PaymentMethodDaoImpl) activity4.getViewModel().paymentSettingsRepository.paymentMethodDao;
                // The clearing runs on the thread that delivered the click, the Android main
                // thread, and it finishes before finish() is called.
                paymentMethodDao.database.b();
                p2.i_2 statement = paymentMethodDao.deleteAllStatement.c();
                paymentMethodDao.database.c();
                // The finally block makes both closing calls, on the database and on the
                // statement, even if the statement call throws. finish() is reached only when no
                // exception escapes.
                try {
                    statement.x();
                    paymentMethodDao.database.p();
                } finally {
                    paymentMethodDao.database.k();
                    paymentMethodDao.deleteAllStatement.v(statement);
                }
                activity4.finish();
                return;
            }
            default: {
                // Every branch number without its own case, negatives included, only closes the
                // permission dialog, the same as branch 1.
                BasedActivity activity6 = this.activity;
                int defaultMode6 = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                pb_2.k(activity6, "this$0");
                activity6.dismissPermissionDialog();
                return;
            }
        }
    }

}
