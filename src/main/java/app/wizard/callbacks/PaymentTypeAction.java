/*
 * Groups the payment type screen's no-argument callbacks into one Function0, keyed by an action
 * code. For code 0, invoke returns the view model; other codes run runAction and return Unit. Code
 * 1 finishes the activity, and the default opens the payment method picker. Code 2 confirms the
 * payment: it opens the picker when nothing is selected, or may show the no-email dialog for a P24
 * method. Otherwise, when online, it starts Google Pay for a "GOOGLE_PAY_" step or submits the
 * payment through the view model.
 */
package app.wizard.callbacks;

import proto.PreconditionsUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;
import network.NetworkChecker;
import text.StringUtils;

import pl.bralenor.mka.imka.entity.PaymentMethod;
import pl.bralenor.mka.imka.entity.PaymentMethodAndStepItem;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wizard.ChosePaymentTypeActivity;

import app.stops.wizard.ChosePaymentTypeViewModel;

public final class PaymentTypeAction extends Lambda implements Function0 {
    public final int action;
    public final ChosePaymentTypeActivity activity;

    public PaymentTypeAction(ChosePaymentTypeActivity activity, int i) {
        super(0);
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                BasedActivity basedActivity = this.activity;
                return (ChosePaymentTypeViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(ChosePaymentTypeViewModel.class);
            }
            default: {
                runAction();
                return Unit.INSTANCE;
            }
        }
    }

    public final void runAction() {
        switch (this.action) {
            case 1: {
                this.activity.finish();
                return;
            }
            case 2: {
                ChosePaymentTypeActivity chosePaymentTypeActivity = this.activity;
                // With no selected payment item, confirming sends the user to the picker instead.
                if (chosePaymentTypeActivity.getViewModel().paymentMethodItem == null) {
                    chosePaymentTypeActivity.openChangePaymentMethod();
                } else {
                    final PaymentMethodAndStepItem paymentMethodItem = chosePaymentTypeActivity.getViewModel().paymentMethodItem;
                    PreconditionsUtil.checkNotNull(paymentMethodItem);
                    PaymentMethod currentPaymentMethod = paymentMethodItem.getPaymentMethod();
                    CDMWizzardStepItemResponse step = null;
                    if (currentPaymentMethod != null) {
                        final PaymentMethodAndStepItem paymentMethodItem2 = chosePaymentTypeActivity.getViewModel().paymentMethodItem;
                        PreconditionsUtil.checkNotNull(paymentMethodItem2);
                        final PaymentMethod paymentMethod = paymentMethodItem2.getPaymentMethod();
                        PreconditionsUtil.checkNotNull(paymentMethod);
                        // For a P24 method, the no-email dialog is shown and the flow stops when
                        // hasNoPaymentEmail() returns false.
                        if (paymentMethod.isP24() && !chosePaymentTypeActivity.hasNoPaymentEmail()) {
                            chosePaymentTypeActivity.showNoEmailDialog("", chosePaymentTypeActivity.getViewModel().paymentLimit);
                            return;
                        }
                    }
                    // When offline, nothing further happens.
                    if (NetworkChecker.isNetworkAvailable(chosePaymentTypeActivity, false, false, 6)) {
                        PaymentMethodAndStepItem selectedItem = chosePaymentTypeActivity.getViewModel().paymentMethodItem;
                        CDMWizzardStepItemResponse selectedStep;
                        String stepValue;
                        if (selectedItem != null && (selectedStep = selectedItem.getStep()) != null) {
                            stepValue = selectedStep.getValue();
                        } else {
                            stepValue = null;
                        }
                        // Exact, null-safe match; a missing item, step or value takes the else
                        // branch and submits normally.
                        if (PreconditionsUtil.equalsNullable(stepValue, "GOOGLE_PAY_")) {
                            final String currencyCode = chosePaymentTypeActivity.getViewModel().currencyCode;
                            // A null currency code makes the Google Pay branch do nothing.
                            if (currencyCode != null) {
                                final String priceText = chosePaymentTypeActivity.getViewModel().priceText;
                                String replace;
                                if (priceText != null) {
                                    // The decimal comma becomes a dot so that Double.parseDouble
                                    // accepts it, e.g. "12,50" becomes "12.50".
                                    replace = StringUtils.replace(priceText, ",", ".");
                                } else {
                                    replace = null;
                                }
                                // The price text must be present; text that is not a plain number
                                // makes parseDouble throw NumberFormatException.
                                PreconditionsUtil.checkNotNull(replace);
                                // Amount in minor currency units
                                final int price = (int) Math.round(Double.parseDouble(replace) * 100);
                                final PaymentMethodAndStepItem paymentMethodItem3 = chosePaymentTypeActivity.getViewModel().paymentMethodItem;
                                if (paymentMethodItem3 != null) {
                                    step = paymentMethodItem3.getStep();
                                }
                                // Google Pay needs both the selected step and its merchant id;
                                // either being null throws here.
                                PreconditionsUtil.checkNotNull(step);
                                final String merchantId = step.getMerchantId();
                                PreconditionsUtil.checkNotNull(merchantId);
                                // The activity is passed again as the last argument.
                                chosePaymentTypeActivity.startGooglePay(merchantId, price, currencyCode, chosePaymentTypeActivity);
                            }
                        } else {
                            // The UI is restored before the payment is submitted without the two
                            // optional arguments.
                            chosePaymentTypeActivity.restoreUI();
                            chosePaymentTypeActivity.getViewModel().submitPayment(chosePaymentTypeActivity, null, null);
                        }
                    }
                }
                return;
            }
            // Covers every code other than 1 and 2; invoke never sends code 0 here.
            default: {
                ChosePaymentTypeActivity chosePaymentTypeActivity = this.activity;
                chosePaymentTypeActivity.openChangePaymentMethod();
                return;
            }
        }
    }
}
