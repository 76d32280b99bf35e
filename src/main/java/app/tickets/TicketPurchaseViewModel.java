/*
 * Holds the state of a ticket purchase and its payment, along with the objects read by the
 * purchase coroutines in this package: savedTicket, draftTicket, periodCycleTicket and
 * ticketRepository. Most holder fields come in pairs, where the view field is the very same object
 * as its event or status field; balanceEvent has no pair. The constructor reads the stored
 * AuthorizeApplication once. deleteTicketByRequest removes stored single tickets matching the
 * saved ticket's serialised request, and loadPaymentCards starts fetching payment cards.
 */
package app.tickets;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import storage.SiSingleTicketDao;

import app.vision.MiscUtils;

import proto.PreconditionsUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import api.ImkaApi;

import app.storage.AuthorizeApplicationDao2;

import app.ticketing.SiTicketStorage;

import com.google.gson.Gson;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets;
import pl.bralenor.mka.imka.entity.si.SISingleTickets;
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;

public final class TicketPurchaseViewModel extends ViewModel {
    public boolean isActivityLaunched;
    public boolean isCancelled;
    public boolean isProcessing;
    /**
     * Read through getPurchaseTransactionEnum, which fails while this is still null.
     */
    public PurchaseTransactionEnum purchaseTransaction;
    public boolean isFinished;
    public int retryCount;
    public String transactionId;
    /**
     * Must be non-null before deleteTicketByRequest or SaveFavouriteTicketContinuation runs.
     * SaveSingleTicketContinuation falls back to draftTicket when it is null.
     */
    public SISingleTickets savedTicket;
    /**
     * When null, SchedulePeriodCycleAlarmContinuation does nothing.
     */
    public SIPeriodCycleSingleTickets periodCycleTicket;
    public String errorMessage;
    public final ImkaApi httpServices;
    public AuthorizeApplication authorizeApplication;
    public final SiTicketStorage ticketRepository;
    public boolean isRedirected;
    public String paymentUrl;
    public SISingleTickets draftTicket;
    public Double totalPrice;
    /**
     * Set at declaration, because field initialisers run before the constructor body; this lets
     * the constructor alias it into paymentStatusView without getting null.
     */
    public final c0_2 paymentStatus = new c0_2();
    public final c0_2 paymentStatusView;
    public final c0_2 paymentResult = new c0_2();
    public final c0_2 errorEvent;
    public final c0_2 successEvent;
    public final c0_2 navigationEvent;
    public final c0_2 updateEvent;
    public final c0_2 navigationView;
    public final c0_2 errorView;
    public final c0_2 successView;
    public final c0_2 updateView;
    public final c0_2 balanceEvent;
    public final c0_2 processingFinishedView;

    /**
     * Both arguments are null-checked before anything is stored. authorizeApplication is fetched
     * from the DAO with argument 0 during construction, so creating the view model performs that
     * read directly.
     */
    public TicketPurchaseViewModel(ImkaApi httpServices, SiTicketStorage waitingForPaymentResultRepository) {
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(waitingForPaymentResultRepository, "waitingForPaymentResultRepository");
        this.httpServices = httpServices;
        this.ticketRepository = waitingForPaymentResultRepository;
        this.authorizeApplication = ((AuthorizeApplicationDao2) waitingForPaymentResultRepository.authorizeApplicationDao).getApplication(0);
        // Each view field gets the same reference as its source rather than a new holder, so both
        // names always refer to one object.
        this.paymentStatusView = paymentStatus;
        this.errorEvent = new c0_2();
        this.successEvent = new c0_2();
        this.navigationEvent = new c0_2();
        this.updateEvent = new c0_2();
        this.navigationView = navigationEvent;
        this.errorView = errorEvent;
        this.successView = successEvent;
        this.updateView = updateEvent;
        this.balanceEvent = new c0_2();
        // processingFinishedView is paymentResult, which is also set at declaration.
        this.processingFinishedView = paymentResult;
    }

    /**
     * Requires savedTicket to be non-null. Its request is serialised with Gson and bound as the
     * delete statement's single parameter. The delete runs in a transaction that rolls back if it
     * throws, and the statement is released in finally.
     */
    public final void deleteTicketByRequest() {
        Gson jsonSerializer = new Gson();
        SISingleTickets sISingleTickets = this.savedTicket;
        PreconditionsUtil.checkNotNull(sISingleTickets);
        String serialize = jsonSerializer.toJson(sISingleTickets.getRequest());
        SiTicketStorage siTicketStorage = this.ticketRepository;
        PreconditionsUtil.checkNotNullWithSuffix(serialize, "request");
        siTicketStorage.getClass();
        SiSingleTicketDao siSingleTicketDao = siTicketStorage.siSingleTicketsDao;
        siSingleTicketDao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = siSingleTicketDao.deleteByRequestStatement.acquire();
        acquire.bindString(1, serialize);
        siSingleTicketDao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            siSingleTicketDao.database.setTransactionSuccessful();
        } finally {
            siSingleTicketDao.database.endTransaction();
            siSingleTicketDao.deleteByRequestStatement.release(acquire);
        }
    }

    /**
     * Returns purchaseTransaction. If it was never set, the lateinit error helper is called with
     * the property name instead of null being returned.
     */
    public final PurchaseTransactionEnum getPurchaseTransactionEnum() {
        PurchaseTransactionEnum purchaseTransactionEnum = this.purchaseTransaction;
        if (purchaseTransactionEnum != null) {
            return purchaseTransactionEnum;
        }
        PreconditionsUtil.throwLateinitError("purchaseTransactionEnum");
        throw null;
    }

    /**
     * Sets isActivityLaunched before the fetch. It then passes the API, the stored authorization,
     * the activity, the card DAO, shared preferences and navigationEvent to
     * MiscUtils.getPaymentCards.
     */
    public final void loadPaymentCards(WaitingForPaymentResultActivity waitingForPaymentResultActivity) {
        this.isActivityLaunched = true;
        ImkaApi imkaApi = this.httpServices;
        AuthorizeApplication authorizeApplication = this.authorizeApplication;
        SiTicketStorage siTicketStorage = this.ticketRepository;
        MiscUtils.getPaymentCards(imkaApi, authorizeApplication, waitingForPaymentResultActivity, null, siTicketStorage.paymentCardDao, siTicketStorage.sharedPreferences, this.navigationEvent, 8);
    }
}
