/*
 * Observer for a wizard activity whose $arity decides what a posted value means. With 0, the value
 * is a list handed to navigateToNextStep after the progress bar is released. Any other value
 * treats it as a BuyProductResponse. Its data and token are stored on the activity's view model,
 * and the payment type then selects pay-and-save, Google Pay, a web view redirect, or a direct
 * startPurchase. Nothing runs past unblocking the UI when the activity's view model is null.
 */
package app.wizard.callbacks;

import androidx.lifecycle.Observer;

import proto.PreconditionsUtil;

import java.util.List;

import pl.bralenor.mka.imka.response.wizard.BuyProduct;
import pl.bralenor.mka.imka.response.wizard.BuyProductResponse;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;
import pl.welrilin.p24lib.google_pay.GooglePayActivity;

import payment.PaymentCallback;

import app.beacon.PurchaseViewModel;

import app.stops.wizard.CdmWizardViewModel;

public final class WizardResponseObserver implements Observer {
    // Selects which response this instance handles
    public final int $arity;
    public final BaseWizardActivity activity;

    public WizardResponseObserver(final BaseWizardActivity activity, final int $arity) {
        this.$arity = $arity;
        this.activity = activity;
    }

    /**
     * Unblocks first, so the progress bar is released even when the view model is null and no
     * navigation happens.
     */
    private final void onChanged$lambda$0(final BaseWizardActivity baseWizardActivity, final List list) {
        final int defaultIndex = BaseWizardActivity.DEFAULT_INDEX;
        PreconditionsUtil.checkNotNullParam(baseWizardActivity, "this$0");
        baseWizardActivity.unBlockUI(baseWizardActivity.progressBar);
        final CdmWizardViewModel viewModel = baseWizardActivity.viewModel;
        if (viewModel != null) {
            baseWizardActivity.navigateToNextStep(viewModel, list, true, true);
        }
    }

    private final void onChanged$lambda$1(final BaseWizardActivity activity, final BuyProductResponse response) {
        final int defaultIndex = BaseWizardActivity.DEFAULT_INDEX;
        PreconditionsUtil.checkNotNullParam(activity, "this$0");
        activity.unBlockUI(activity.progressBar);
        final PurchaseViewModel purchaseViewModel = activity.viewModel;
        if (purchaseViewModel != null) {
            String redirectURL = null;
            // A null response or null data stores null as buyProduct and productName, and later
            // falls through to startPurchase with that null.
            purchaseViewModel.buyProduct = (response != null) ? response.getData() : null;
            final CdmWizardViewModel viewModel = activity.viewModel;
            PreconditionsUtil.checkNotNull(viewModel);
            BuyProduct tokenData;
            String token;
            if (response != null && (tokenData = response.getData()) != null) {
                token = tokenData.getToken();
            } else {
                token = null;
            }
            // The token from the response data is stored as the view model's productName.
            viewModel.productName = token;
            BuyProduct paymentData;
            String paymentType;
            if (response != null && (paymentData = response.getData()) != null) {
                paymentType = paymentData.getPaymentType();
            } else {
                paymentType = null;
            }
            // A non-null payment type implies a non-null response and non-null data, so the
            // response.getData() calls in the two payment-type branches run only when both are
            // present.
            if (PreconditionsUtil.equalsNullable(paymentType, "PAY_AND_SAVE")) {
                final BuyProduct product = response.getData();
                final CdmWizardViewModel currentViewModel = activity.viewModel;
                PreconditionsUtil.checkNotNull(currentViewModel);
                activity.openPayAndSave(product, currentViewModel.nextStepRequest3, null);
            } else {
                BuyProduct paymentData2;
                String paymentType2;
                if (response != null && (paymentData2 = response.getData()) != null) {
                    paymentType2 = paymentData2.getPaymentType();
                } else {
                    paymentType2 = null;
                }
                // The token is passed to z2 only when a Google Pay callback is registered;
                // otherwise this branch does nothing.
                if (PreconditionsUtil.equalsNullable(paymentType2, "GOOGLE_PAY")) {
                    final PaymentCallback callback = activity.googlePayCallback;
                    if (callback != null) {
                        final String googlePayToken = response.getData().getToken();
                        ((GooglePayActivity) callback).z2(googlePayToken);
                    }
                } else {
                    if (response != null) {
                        final BuyProduct redirectData = response.getData();
                        if (redirectData != null) {
                            redirectURL = redirectData.getRedirectURL();
                        }
                    }
                    // For example, payment type "CARD" with a redirect URL but a null return URL
                    // skips the web view and calls startPurchase; openWebView needs both URLs.
                    if (redirectURL != null && response.getData().getReturnURL() != null) {
                        activity.openWebView(response.getData().getRedirectURL(),
                                response.getData().getReturnURL());
                    } else {
                        final PurchaseViewModel currentPurchaseViewModel = activity.viewModel;
                        PreconditionsUtil.checkNotNull(currentPurchaseViewModel);
                        // An empty string and true are passed as they stand, along with the
                        // buyProduct stored above.
                        activity.startPurchase("", true, currentPurchaseViewModel.buyProduct);
                    }
                }
            }
        }
    }

    @Override
    public final void onChanged(final Object o) {
        // For example, $arity 0 expects a List, while 1 or any other value casts to
        // BuyProductResponse; a non-null value of the wrong type throws ClassCastException.
        switch (this.$arity) {
            default: {
                this.onChanged$lambda$1(this.activity, (BuyProductResponse) o);
                return;
            }
            case 0: {
                this.onChanged$lambda$0(this.activity, (List) o);
                return;
            }
        }
    }
}
