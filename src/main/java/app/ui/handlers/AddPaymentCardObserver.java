/*
 * Reacts to the results the add-card screen receives, with one instance per result stream chosen
 * by selector: errors, the add-card response, the pay-with-card response and two email-update
 * responses. Every branch first lets the screen take touches again and hides the progress overlay.
 * It then shows a dialog, restarts the app, submits the card or closes the email dialog. The
 * add-card branch stores the transaction token and return URL in the activity's
 * PayWithCardViewModel. The pay-with-card branch reads that return URL back when it opens the web
 * view, so it uses the value stored by the latest successful add-card response.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import app.beacon.PayWithCardViewModel;
import app.dialog.DeleteProfileDialog;
import app.dialog.InfoDialog;
import app.listeners.ClickHandler;
import app.ui.ids.ViewIds;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.response.AddPaymentCardData;
import pl.bralenor.mka.imka.response.AddPaymentCardResponse;
import pl.bralenor.mka.imka.response.PayWithCardResponse;
import pl.bralenor.mka.imka.response.UpdatePaymentEmailResponse;
import pl.bralenor.mka.imka.ui.AddPaymentCardActivity;
import pl.bralenor.mka.imka.ui.BasedActivity;

public final class AddPaymentCardObserver implements Observer {
    // Picks which of the activity's LiveData results this observer handles.
    public final int selector;
    /**
     * The screen whose views, dialogs and view model every branch reads and changes; the observer
     * keeps it referenced for as long as it stays registered.
     */
    public final AddPaymentCardActivity activity;

    public AddPaymentCardObserver(AddPaymentCardActivity addPaymentCardActivity, int i) {
        this.selector = i;
        this.activity = addPaymentCardActivity;
    }

    /**
     * The value type depends on selector: 0 expects ErrorMsg, 1 AddPaymentCardResponse, 2
     * PayWithCardResponse, and 3 or any other value UpdatePaymentEmailResponse; a mismatched
     * pairing fails with ClassCastException at the cast.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        String string;
        String string2;
        int code;
        String msg2;
        int code3;
        int dialogType2;
        String string3;
        String string4;
        int code4;
        String string5;
        switch (this.selector) {
            case 0:
                AddPaymentCardActivity addPaymentCardActivity = this.activity;
                ErrorMsg errorMsg = (ErrorMsg) it;
                int defaultValue2 = AddPaymentCardActivity.DEFAULT_VALUE;
                PreconditionsUtil.checkNotNullParam(addPaymentCardActivity, "this$0");
                // Flag 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, and 8 is View.GONE.
                // Clearing the flag and hiding the progress layout lets the screen take touches
                // again, and the same pair opens every branch below.
                addPaymentCardActivity.getWindow().clearFlags(16);
                ((RelativeLayout) addPaymentCardActivity.findViewCached(ViewIds.progressbar)).setVisibility(8);
                // The email dialog is closed before any error dialog opens, so the error dialog
                // does not appear on top of it.
                addPaymentCardActivity.dismissEmailDialog();
                // A null error leaves the screen unblocked with nothing shown.
                if (errorMsg != null) {
                    int code5 = errorMsg.getCode();
                    // Codes -2 and -1 set a title, message and code and then fall through to the
                    // shared notice dialog after the if chain; for example, -2 gives the try-again
                    // title with the response-time-expired message.
                    if (code5 == -2) {
                        string = addPaymentCardActivity.getString(R.string.try_again);
                        PreconditionsUtil.checkNotNullWithSuffix(string, "getString(R.string.try_again)");
                        string2 = addPaymentCardActivity.getString(R.string.server_response_time_has_expired);
                        PreconditionsUtil.checkNotNullWithSuffix(string2, "getString(R.string.serve…esponse_time_has_expired)");
                        code = errorMsg.getCode();
                    } else if (code5 == -1) {
                        string = addPaymentCardActivity.getString(R.string.sorry_for_the_inconvenience_try_again);
                        PreconditionsUtil.checkNotNullWithSuffix(string, "getString(R.string.sorry…_inconvenience_try_again)");
                        string2 = addPaymentCardActivity.getString(R.string.server_error_msg);
                        PreconditionsUtil.checkNotNullWithSuffix(string2, "getString(R.string.server_error_msg)");
                        code = errorMsg.getCode();
                    } else if (code5 != 0) {
                        // Reached for any non-zero code other than -2 and -1; code 0 takes the
                        // final else and returns with no dialog.
                        if (code5 != 5) {
                            if (code5 != 9) {
                                // Code 409 replaces the server text with local incorrect-card-data
                                // messages and uses dialog type 10. Any other code, such as 500,
                                // shows the server's own message with dialog type 14 and no second
                                // text.
                                if (code5 != 409) {
                                    msg2 = errorMsg.getMsg();
                                    code3 = errorMsg.getCode();
                                    dialogType2 = 14;
                                    string4 = null;
                                } else {
                                    msg2 = addPaymentCardActivity.getString(R.string.incorrect_data_for_payment_card);
                                    PreconditionsUtil.checkNotNullWithSuffix(msg2, "getString(R.string.incor…ct_data_for_payment_card)");
                                    string4 = addPaymentCardActivity.getString(R.string.incorrect_data);
                                    PreconditionsUtil.checkNotNullWithSuffix(string4, "getString(\n             …                        )");
                                    code3 = errorMsg.getCode();
                                    dialogType2 = 10;
                                }
                                // Returns here so the shared notice dialog below is not shown as
                                // well.
                                BasedActivity.showErrorDialog(addPaymentCardActivity, msg2, null, string4, null, code3, dialogType2);
                                return;
                            }
                            // Code 9 resets and restarts the app instead of showing a dialog.
                            addPaymentCardActivity.resetAppAndRestart();
                            return;
                        }
                        // Code 5 opens the outdated-version dialog.
                        addPaymentCardActivity.showOldVersionDialog();
                        return;
                    } else {
                        return;
                    }
                    // Only the -2 and -1 paths reach this line, with title, message and code set
                    // by the chain above and a close-button label.
                    addPaymentCardActivity.showNoticeDialog(string, null, string2, addPaymentCardActivity.getString(R.string.close), code);
                    return;
                }
                return;
            // Case 1: result code 0 starts card verification and 9 restarts the app. Codes -2 and
            // -1 use the same notice dialogs as case 0. A null or any other code shows the server
            // description, if there is one.
            case 1:
                AddPaymentCardActivity addPaymentCardActivity2 = this.activity;
                AddPaymentCardResponse addPaymentCardResponse = (AddPaymentCardResponse) it;
                int defaultValue3 = AddPaymentCardActivity.DEFAULT_VALUE;
                PreconditionsUtil.checkNotNullParam(addPaymentCardActivity2, "this$0");
                ((RelativeLayout) addPaymentCardActivity2.findViewCached(ViewIds.progressbar)).setVisibility(8);
                addPaymentCardActivity2.getWindow().clearFlags(16);
                // The code is a boxed Integer, so every comparison below checks for null first; a
                // null code falls into the description branch.
                Integer code6 = addPaymentCardResponse.getResult().getCode();
                if (code6 != null && code6.intValue() == 0) {
                    AddPaymentCardData data = addPaymentCardResponse.getData();
                    // String.valueOf turns a null field into the text "null" instead of throwing,
                    // so the verification dialog is still built when the server leaves a field
                    // out.
                    String string6 = String.valueOf(data.getToken());
                    String string7 = String.valueOf(data.getRedirectURL());
                    String string8 = String.valueOf(data.getAuthorization());
                    // The token, redirect URL and authorization, in that order, go into the l0_2
                    // object that the dialog receives alongside the ClickHandler.
                    com.google.android.exoplayer2.ui.l0_2 l0_2 = new com.google.android.exoplayer2.ui.l0_2(addPaymentCardActivity2, string6, string7, string8, 1);
                    ClickHandler clickHandler = new ClickHandler(addPaymentCardActivity2, 17);
                    String string9 = addPaymentCardActivity2.getString(R.string.card_verification);
                    PreconditionsUtil.checkNotNullWithSuffix(string9, "getString(R.string.card_verification)");
                    String string10 = addPaymentCardActivity2.getString(R.string.card_verification_info);
                    PreconditionsUtil.checkNotNullWithSuffix(string10, "getString(R.string.card_verification_info)");
                    String string11 = addPaymentCardActivity2.getString(R.string.ok);
                    PreconditionsUtil.checkNotNullWithSuffix(string11, "getString(R.string.ok)");
                    String string12 = addPaymentCardActivity2.getString(R.string.cancel);
                    PreconditionsUtil.checkNotNullWithSuffix(string12, "getString(R.string.cancel)");
                    // Stored in permissionDialog so the activity keeps a reference to the dialog
                    // after this callback returns.
                    addPaymentCardActivity2.permissionDialog = new DeleteProfileDialog(addPaymentCardActivity2, l0_2, clickHandler, string9, string10, string11, string12, 128);
                    addPaymentCardActivity2.permissionDialog.show();
                    // These view-model fields are set in the same call that shows the dialog, so
                    // they are in place before any dialog button is handled.
                    addPaymentCardActivity2.getViewModel().transactionId = data.getToken();
                    PayWithCardViewModel viewModel = addPaymentCardActivity2.getViewModel();
                    String string13 = String.valueOf(data.getReturnURL());
                    viewModel.getClass();
                    // payWithCardState holds the return URL, which case 2 passes to openWebView.
                    viewModel.payWithCardState = string13;
                    return;
                } else if (code6 != null && code6.intValue() == 9) {
                    // Code 9 restarts the app, as in case 0.
                    addPaymentCardActivity2.resetAppAndRestart();
                    return;
                } else if (code6 != null && code6.intValue() == -2) {
                    string5 = addPaymentCardActivity2.getString(R.string.try_again);
                    PreconditionsUtil.checkNotNullWithSuffix(string5, "getString(R.string.try_again)");
                    string3 = addPaymentCardActivity2.getString(R.string.server_response_time_has_expired);
                    PreconditionsUtil.checkNotNullWithSuffix(string3, "getString(R.string.serve…esponse_time_has_expired)");
                    code4 = addPaymentCardResponse.getResult().getCode();
                } else if (code6 == null || code6.intValue() != -1) {
                    // For a null or unrecognised code, the server description is shown in a
                    // non-cancelable InfoDialog. With no description, nothing is shown and the
                    // screen is only unblocked.
                    String description2 = addPaymentCardResponse.getResult().getDescription();
                    Dialog dialog = null;
                    if (description2 != null) {
                        String string14 = addPaymentCardActivity2.getString(R.string.error);
                        PreconditionsUtil.checkNotNullWithSuffix(string14, "getString(R.string.error)");
                        dialog = new InfoDialog(addPaymentCardActivity2, string14, description2, null, null, false, 56);
                    }
                    if (dialog != null) {
                        // Non-cancelable, so neither the back key nor a tap outside dismisses it.
                        dialog.setCancelable(false);
                    }
                    if (dialog == null) {
                        return;
                    }
                    dialog.show();
                    return;
                } else {
                    string5 = addPaymentCardActivity2.getString(R.string.sorry_for_the_inconvenience_try_again);
                    PreconditionsUtil.checkNotNullWithSuffix(string5, "getString(R.string.sorry…_inconvenience_try_again)");
                    string3 = addPaymentCardActivity2.getString(R.string.server_error_msg);
                    PreconditionsUtil.checkNotNullWithSuffix(string3, "getString(R.string.server_error_msg)");
                    code4 = addPaymentCardResponse.getResult().getCode();
                }
                // The shared notice for -2 and -1, as in case 0, with the close label and the
                // response code.
                addPaymentCardActivity2.showNoticeDialog(string5, null, string3, addPaymentCardActivity2.getString(R.string.close), code4);
                return;
            // Case 2: response code 0 opens the redirect URL in a web view together with the
            // return URL stored by case 1. Any other code shows a card-not-verified error with
            // that code and dialog type 14.
            case 2:
                AddPaymentCardActivity addPaymentCardActivity3 = this.activity;
                PayWithCardResponse payWithCardResponse = (PayWithCardResponse) it;
                int defaultValue4 = AddPaymentCardActivity.DEFAULT_VALUE;
                PreconditionsUtil.checkNotNullParam(addPaymentCardActivity3, "this$0");
                ((RelativeLayout) addPaymentCardActivity3.findViewCached(ViewIds.progressbar)).setVisibility(8);
                addPaymentCardActivity3.getWindow().clearFlags(16);
                if (payWithCardResponse.getResponseCode() == 0) {
                    addPaymentCardActivity3.openWebView(payWithCardResponse.getData().getRedirectUrl(), addPaymentCardActivity3.getViewModel().payWithCardState);
                    return;
                }
                String string15 = addPaymentCardActivity3.getString(R.string.card_not_verified);
                PreconditionsUtil.checkNotNullWithSuffix(string15, "getString(R.string.card_not_verified)");
                BasedActivity.showErrorDialog(addPaymentCardActivity3, string15, null, null, null, payWithCardResponse.getResponseCode(), 14);
                return;
            // Case 3: once the email update arrives, the card is submitted; the response content
            // is not inspected.
            case 3:
                AddPaymentCardActivity addPaymentCardActivity4 = this.activity;
                UpdatePaymentEmailResponse updatePaymentEmailResponse = (UpdatePaymentEmailResponse) it;
                int defaultValue5 = AddPaymentCardActivity.DEFAULT_VALUE;
                PreconditionsUtil.checkNotNullParam(addPaymentCardActivity4, "this$0");
                addPaymentCardActivity4.getWindow().clearFlags(16);
                ((RelativeLayout) addPaymentCardActivity4.findViewCached(ViewIds.progressbar)).setVisibility(8);
                addPaymentCardActivity4.submitCard();
                return;
            // Any other selector: the email-update response only unblocks the screen and closes
            // the email dialog.
            default:
                AddPaymentCardActivity addPaymentCardActivity5 = this.activity;
                UpdatePaymentEmailResponse updatePaymentEmailResponse2 = (UpdatePaymentEmailResponse) it;
                int defaultValue6 = AddPaymentCardActivity.DEFAULT_VALUE;
                PreconditionsUtil.checkNotNullParam(addPaymentCardActivity5, "this$0");
                addPaymentCardActivity5.getWindow().clearFlags(16);
                ((RelativeLayout) addPaymentCardActivity5.findViewCached(ViewIds.progressbar)).setVisibility(8);
                addPaymentCardActivity5.dismissEmailDialog();
                addPaymentCardActivity5.dismissEmailDialog();
                return;
        }
    }
}
