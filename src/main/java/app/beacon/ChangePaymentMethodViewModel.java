/*
 * Extends the shared purchase view model with state for choosing a payment method. That state is
 * the chosen PaymentType, a list of methods and the index of the selected one. It also keeps its
 * own references to the repository and API that it passes to the parent.
 */
package app.beacon;

import app.ticketing.PaymentStorage;

import api.ImkaApi;

import proto.PreconditionsUtil;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.PaymentType;

public final class ChangePaymentMethodViewModel extends PurchaseViewModel {
    public PaymentType paymentType;
    public final PaymentStorage changePaymentMethodRepository;
    public final ImkaApi httpServices4;
    public int selectedIndex;
    public ArrayList paymentMethods;

    public ChangePaymentMethodViewModel(PaymentStorage changePaymentMethodRepository, ImkaApi httpServices) {
        PreconditionsUtil.checkNotNullParam(changePaymentMethodRepository, "changePaymentMethodRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        super(changePaymentMethodRepository, httpServices);
        this.changePaymentMethodRepository = changePaymentMethodRepository;
        this.httpServices4 = httpServices;
        // An index of -1 means nothing is selected yet, and the method list starts empty.
        this.selectedIndex = -1;
        this.paymentMethods = new ArrayList<>();
    }


}
