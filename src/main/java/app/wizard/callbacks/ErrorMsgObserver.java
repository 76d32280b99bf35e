package app.wizard.callbacks;

import androidx.lifecycle.Observer;

import android.view.View;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.enum_.SmartCityRuleEnum;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;
import pl.welrilin.p24lib.google_pay.GooglePayActivity;

import payment.PaymentCallback;
import app.stops.wizard.CdmWizardViewModel;


/**
 * Observer that turns an ErrorMsg into the matching dialog or action. closeOnRetry is passed to
 * the retry and dismiss listeners it builds.
 */
public final class ErrorMsgObserver implements Observer {
    public final BaseWizardActivity activity;
    public final boolean closeOnRetry;
    public final CdmWizardViewModel operatorTypeViewModel;

    public ErrorMsgObserver(final BaseWizardActivity activity,
            final boolean closeOnRetry, final CdmWizardViewModel operatorTypeViewModel) {
        this.activity = activity;
        this.closeOnRetry = closeOnRetry;
        this.operatorTypeViewModel = operatorTypeViewModel;
    }

    private final void onChanged$lambda$0(final BaseWizardActivity baseWizardActivity,
            final boolean b, final CdmWizardViewModel cdmWizardViewModel,
            final ErrorMsg errorMsg) {
        final int default_INDEX = BaseWizardActivity.DEFAULT_INDEX;
        PreconditionsUtil.checkNotNullParam(baseWizardActivity, "this$0");
        PreconditionsUtil.checkNotNullParam(cdmWizardViewModel,
                "$operatorTypeSelectionViewModel");
        // The UI is unblocked and any Google Pay screen is finished before the message is checked,
        // so both happen even for a null errorMsg.
        baseWizardActivity.unBlockUI(baseWizardActivity.progressBar);
        final PaymentCallback callback = baseWizardActivity.googlePayCallback;
        if (callback != null) {
            ((GooglePayActivity) callback).finish();
        }
        if (errorMsg != null) {
            final int code = errorMsg.getCode();
            String actionText;
            RetryClickListener retryListener;
            String message;
            String closeText;
            // Routing by code: -2 and -1 show a retry notice, and 0 shows nothing. 5 shows the
            // old-version dialog and 9 resets and restarts the app. Any other code shows an error
            // dialog.
            if (code != -2) {
                if (code != -1) {
                    if (code != 0) {
                        if (code != 5) {
                            if (code != 9) {
                                // This rule is checked before the code-8 branch, so a duplicate
                                // purchase attempt id never produces an error dialog and checks
                                // the purchase status instead.
                                if (errorMsg.getRuleEnum()
                                        == SmartCityRuleEnum.ERR_TRANSACTION_WITH_PURCHASE_ATTEMPT_ID_ALREADY_EXISTS) {
                                    baseWizardActivity.checkPurchaseAttemptStatus();
                                    return;
                                }
                                String transactionNumber;
                                String msg;
                                View.OnClickListener listener = null;
                                int errorCode;
                                // Only code 8 with a transactionNumber of "PIN" gets
                                // DialogClickListener in mode 3. Every other case gets a dismiss
                                // listener that honours closeOnRetry.
                                if (errorMsg.getCode() == 8 && (transactionNumber = cdmWizardViewModel.transactionNumber) != null
                                        && PreconditionsUtil.equalsNullable(transactionNumber, "PIN")) {
                                    msg = errorMsg.getMsg();
                                    errorCode = errorMsg.getCode();
                                } else {
                                    msg = errorMsg.getMsg();
                                    final DialogDismissListener dismissListener = new DialogDismissListener(baseWizardActivity, b);
                                    errorCode = errorMsg.getCode();
                                    listener = dismissListener;
                                }
                                BasedActivity.showErrorDialog(baseWizardActivity, msg, listener, null, null, errorCode, 12);
                                return;
                            }
                            baseWizardActivity.resetAppAndRestart();
                            return;
                        }
                        // After the old-version dialog, control falls through to the return below.
                        // Code 0 reaches that return directly without any dialog.
                        baseWizardActivity.showOldVersionDialog();
                    }
                    return;
                }
                // Codes -1 and -2 differ only in their texts. Both retry through
                // RetryClickListener, built from isBuyProduct and closeOnRetry.
                actionText = baseWizardActivity.getString(R.string.sorry_for_the_inconvenience_try_again);
                PreconditionsUtil.checkNotNullWithSuffix(actionText,
                        "getString(R.string.sorry\u2026_inconvenience_try_again)");
                final boolean buyProduct = errorMsg.isBuyProduct();
                retryListener = new RetryClickListener(buyProduct, baseWizardActivity, b);
                message = baseWizardActivity.getString(R.string.server_error_msg);
                PreconditionsUtil.checkNotNullWithSuffix(message,
                        "getString(R.string.server_error_msg)");
                // For a purchase, the second button offers a transaction status check instead of a
                // plain close.
                if (!errorMsg.isBuyProduct()) {
                    closeText = baseWizardActivity.getString(R.string.close);
                } else {
                    closeText = baseWizardActivity.getString(R.string.check_status_transaction);
                }
            } else {
                actionText = baseWizardActivity.getString(R.string.try_again);
                PreconditionsUtil.checkNotNullWithSuffix(actionText, "getString(R.string.try_again)");
                final boolean buyProduct = errorMsg.isBuyProduct();
                retryListener = new RetryClickListener(buyProduct, baseWizardActivity, b);
                message = baseWizardActivity.getString(R.string.server_response_time_has_expired);
                PreconditionsUtil.checkNotNullWithSuffix(message,
                        "getString(R.string.serve\u2026esponse_time_has_expired)");
                if (!errorMsg.isBuyProduct()) {
                    closeText = baseWizardActivity.getString(R.string.close);
                } else {
                    closeText = baseWizardActivity.getString(R.string.check_status_transaction);
                }
            }
            PreconditionsUtil.checkNotNullWithSuffix(closeText,
                    "if (it.isBuyProduct) {\n \u2026                        }");
            // The notice dialog receives the original error code.
            baseWizardActivity.showNoticeDialog(actionText, retryListener, message, closeText, errorMsg.getCode());
        }
    }

    @Override
    public final void onChanged(final Object o) {
        this.onChanged$lambda$0(this.activity, this.closeOnRetry, this.operatorTypeViewModel,
                (ErrorMsg) o);
    }
}
