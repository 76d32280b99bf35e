/*
 * Backs the payment-type step of the ticket wizard. It keeps the chosen payment method with its
 * step item, the price data and the selected list position, and submitPayment turns that choice
 * into a goNextStep request. The shared wizard state comes from CdmWizardViewModel: responseSteps,
 * currentProductId, transactionLiveData and selectedProductIndex. This class only decides which
 * step item and customer value go with that state.
 */
package app.stops.wizard;

import android.content.Context;

import proto.PreconditionsUtil;

import api.ImkaApi;

import app.repository2.PaymentTypesRepository;

import pl.bralenor.mka.imka.entity.CountAndPrice;
import pl.bralenor.mka.imka.entity.PaymentMethodAndStepItem;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

public final class ChosePaymentTypeViewModel extends CdmWizardViewModel {
    public final PaymentTypesRepository chosePaymentTypeRepository;
    public final ImkaApi httpServices;
    public CountAndPrice countAndPrice;
    public PaymentMethodAndStepItem paymentMethodItem;
    public int selectedPosition;
    /** The price and its currency the payment step shows; Google Pay is charged from them. */
    public String priceText;
    public String currencyCode;
    /** The answer to the payment e-mail the P24 method asks for before it pays. */
    public final androidx.lifecycle.c0_2 paymentLimit = new androidx.lifecycle.c0_2();

    /**
     * Works on the result of paymentMethodItem.copy() and sends that result's step. When money is
     * non-empty it is appended to the step's current value, so a value "P" with money "12" becomes
     * "P12". With money null or empty, the value is sent as it stands. If no method is chosen, the
     * step passed on is null.
     */
    public final void submitPayment(Context context, String money, String customerValue) {
        PreconditionsUtil.checkNotNullParam(context, "context");
        PaymentMethodAndStepItem methodAndStepItem = this.paymentMethodItem;
        PaymentMethodAndStepItem paymentMethodAndStepItem = null;
        if (methodAndStepItem != null) {
            paymentMethodAndStepItem = methodAndStepItem.copy();
        }
        if (!(money == null || money.length() == 0)) {
            CDMWizzardStepItemResponse cdmWizzardStepItemResponse;
            if (paymentMethodAndStepItem != null) {
                cdmWizzardStepItemResponse = paymentMethodAndStepItem.getStep();
            } else {
                cdmWizzardStepItemResponse = null;
            }
            if (cdmWizzardStepItemResponse != null) {
                StringBuilder sb = new StringBuilder();
                CDMWizzardStepItemResponse step;
                String str = null;
                if (paymentMethodAndStepItem != null && (step = paymentMethodAndStepItem.getStep()) != null) {
                    str = step.getValue();
                }
                cdmWizzardStepItemResponse.setValue(sb.append(str).append(money).toString());
            }
        }
        CDMWizzardStepItemResponse step2 = null;
        if (paymentMethodAndStepItem != null) {
            step2 = paymentMethodAndStepItem.getStep();
        }
        Long productIndex = this.selectedProductIndex;
        // Sends with RequestName.goNextStep and no extra text. A missing selectedProductIndex is
        // sent as 0, and customerValue is passed through unchanged as the last argument.
        sendGoNextStep(context, step2, this.responseSteps, this.currentProductId, getSingleRequest().copy(), this.transactionLiveData, RequestName.goNextStep, (productIndex != null ? productIndex.longValue() : 0L), null, customerValue);
    }

    public ChosePaymentTypeViewModel(PaymentTypesRepository chosePaymentTypeRepository, ImkaApi httpServices) {
        super(chosePaymentTypeRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(chosePaymentTypeRepository, "chosePaymentTypeRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        this.chosePaymentTypeRepository = chosePaymentTypeRepository;
        this.httpServices = httpServices;
    }

    @Override
    public final ImkaApi getHttpServices() {
        return this.httpServices;
    }
}
