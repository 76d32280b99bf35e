/*
 * Backs the payment-method screen. The constructor builds database streams of organizator_pkt rows
 * joined to their operators, the stored payment cards and the acceptable payments_item rows, each
 * recomputed when its tables change. The c0_2 holders carry the chosen organizator, payments and
 * the wallet-step reply. hasPaymentType checks a payment type against paymentMethods, which this
 * class never assigns.
 */
package app.beacon;

import androidx.lifecycle.c0_2;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.ui.actions.RoomStatement;
import app.ui.actions.LiveDataHolder;

import pl.bralenor.mka.imka.entity.OrganizatorPKTAndOperator;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.PaymentsItem;

import app.storage.OrganizatorPktDao;
import app.storage.PaymentsItemDao;

import app.tasks.DialogShowListener;

import app.ticketing.PaymentRepository;

import api.ImkaApi;

public final class PaymentMethodsViewModel extends PurchaseViewModel {
    public final PaymentRepository paymentMethodsRepository;

    public final ImkaApi httpServices6;

    public OrganizatorPKTAndOperator selectedOrganizator;

    public LiveDataHolder organizatorPktData;

    public final c0_2 organizatorLiveData;

    public boolean isLoading;

    public final LiveDataHolder paymentsData;

    public final c0_2 paymentsLiveData;

    public List paymentMethods;
    public CDMWizzardNextStepRequest nextStepRequest4;
    /** The reply to the wallet step request (PKT) the screen sends when it opens. */
    public final c0_2 nextStepResponse = new c0_2();

    public final LiveDataHolder paymentsItemData;

    public PaymentMethodsViewModel(PaymentRepository paymentMethodsRepository, ImkaApi httpServices) {
        super(paymentMethodsRepository, httpServices);
        this.paymentMethodsRepository = paymentMethodsRepository;
        this.httpServices6 = httpServices;
        OrganizatorPktDao organizatorPktDao = (OrganizatorPktDao) paymentMethodsRepository.organizatorDao;
        RoomStatement organizatorStatement = RoomStatement.acquire(0,
                "select * from organizator_pkt, operator where organizator_pkt.id_operator = operator.operator_id");
        // Lists both joined tables, so a change to either one re-runs the join.
        this.organizatorPktData = organizatorPktDao.database.invalidationTracker.createLiveData(new String[]{"organizator_pkt", "operator"}, new DialogShowListener(organizatorPktDao, 14, organizatorStatement));
        this.organizatorLiveData = new c0_2();
        // Starts true, and nothing in this class sets it back to false.
        this.isLoading = true;
        this.paymentsData = paymentMethodsRepository.paymentCardDao.getAllCards();
        this.paymentsLiveData = new c0_2();
        PaymentsItemDao paymentsItemDao = paymentMethodsRepository.acceptablePaymentsDao;
        RoomStatement paymentsItemStatement = RoomStatement.acquire(0, "SELECT * from payments_item ");
        this.paymentsItemData = paymentsItemDao.database.invalidationTracker.createLiveData(new String[]{"payments_item"}, new DialogShowListener(paymentsItemDao, 10, paymentsItemStatement));
    }

    /**
     * Returns false when paymentMethods is null or empty. Items are cast to PaymentsItem. Because
     * Objects.equals is used, a null paymentType matches a null item or an item whose type is
     * null. Example: types ["A", "B"] with "B" give true, and with "C" give false.
     */
    public final boolean hasPaymentType(String paymentType) {
        Collection paymentMethods = this.paymentMethods;
        if (paymentMethods != null && !paymentMethods.isEmpty()) {
            for (PaymentsItem item : (Iterable<PaymentsItem>) this.paymentMethods) {
                if (Objects.equals(item != null ? item.getPaymentType() : null, paymentType)) {
                    return true;
                }
            }
        }
        return false;
    }
}
