/*
 * Prepares the order summary for event tickets: after null checks and the PurchaseViewModel call,
 * it looks up the payment method stored for the EVENT kind and the payment types for that same
 * kind, then lets PaymentMethodUtils pick the current payment type from them. The other order
 * fields, such as transactionToken and totalPrice, start null and are filled by callers.
 */
package event.viewmodel;

import androidx.lifecycle.c0_2;

import app.account.repository2.PaymentRepository;
import app.beacon.PurchaseViewModel;
import api.ImkaApi;
import proto.PreconditionsUtil;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.CountAndPrice;
import pl.bralenor.mka.imka.entity.PaymentMethod;
import pl.bralenor.mka.imka.entity.PaymentMethodUtils;
import pl.bralenor.mka.imka.entity.PaymentType;
import pl.bralenor.mka.imka.entity.event.Event;
import pl.bralenor.mka.imka.request.event.BuyTicketEventRequest;

import app.storage.PaymentMethodDaoImpl;

public final class SummaryViewModel extends PurchaseViewModel {
    public final ImkaApi httpServices;
    public CountAndPrice countAndPrice;
    public String transactionToken;
    public Double totalPrice;
    public final c0_2 summaryState;
    public ArrayList<pl.bralenor.mka.imka.entity.event.TicketEvent> ticketsEventList;
    public BuyTicketEventRequest buyTicketRequest;
    public PaymentType paymentType;
    public PaymentMethod paymentMethod;
    public final c0_2 summaryLiveData;
    public Event event;

    public SummaryViewModel(ImkaApi httpServices, PaymentRepository summaryEventsRepository) {
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(summaryEventsRepository, "summaryEventsRepository");
        super(summaryEventsRepository, httpServices);
        
        this.httpServices = httpServices;
        this.ticketsEventList = new ArrayList();

        // Fetch initial payment method and types
        pl.bralenor.mka.imka.enum_.PaymentMethod methodEnum = pl.bralenor.mka.imka.enum_.PaymentMethod.EVENT;
        int methodValue = methodEnum.getValue();
        // The DAO is cast to PaymentMethodDaoImpl, so a repository holding another implementation
        // fails here with a ClassCastException.
        this.paymentMethod = ((PaymentMethodDaoImpl) summaryEventsRepository.paymentMethodDao).findPaymentMethodByTypeAlt(methodValue);
        
        int methodValueForTypes = methodEnum.getValue();
        ArrayList paymentTypes = summaryEventsRepository.paymentTypesDao.findByPaymentType(methodValueForTypes);
        
        // Runs after both lookups, since it needs the method and the type list.
        this.paymentType = PaymentMethodUtils.INSTANCE.getCurrentPaymentType(this.paymentMethod, paymentTypes);

        // summaryLiveData and summaryState refer to the same object, so a value set through either
        // is seen through the other.
        c0_2 liveData = new c0_2();
        this.summaryLiveData = liveData;
        this.summaryState = liveData;
    }
}
