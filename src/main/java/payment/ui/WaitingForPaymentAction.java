/*
 * Variant 0 runs after a payment to refresh what the payment changed. It may start an account
 * request (payment cards or wallet) and a request for the purchased item, each only when the
 * network check passes. Two booleans record whether anything started: with none, loading finishes
 * at once; otherwise blockUI is called with the progress layout and ResultObserver handles the
 * responses. Any other variant builds and returns the TicketPurchaseViewModel from a
 * ViewModelProvider that uses the activity's factory.
 */
package payment.ui;

import android.widget.RelativeLayout;

import app.api.callback.RequestFactory;
import androidx.lifecycle.ViewModelProvider;
import app.device.CtaConverter;
import network.NetworkChecker;
import app.ticketing.SiTicketStorage;
import app.tickets.TicketPurchaseViewModel;
import app.vision.ParkingNavigator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.entity.UpdateTickets;
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;

import kotlin.Unit;

import views.ViewIds;

public final class WaitingForPaymentAction extends Lambda implements Function0 {
    public final int variant;
    public final WaitingForPaymentResultActivity activity;

    public WaitingForPaymentAction(WaitingForPaymentResultActivity waitingForPaymentResultActivity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = waitingForPaymentResultActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                WaitingForPaymentResultActivity waitingActivity = this.activity;
                // First refresh the account data (cards or wallet), then the purchased items
                String transactionId = waitingActivity.getViewModel().transactionId;
                // Intrinsics.areEqual is a null-tolerant equality, so a null transactionId matches
                // neither PAY_AND_SAVE nor TPURSE; in that case only isRedirected can start the
                // wallet request.
                boolean isPayAndSave = Intrinsics.areEqual(transactionId, "PAY_AND_SAVE");
                boolean accountRequestStarted;
                // isNetworkAvailable is queried afresh in each condition, and because &&
                // short-circuits it runs only after the flag test passes.
                if (isPayAndSave && NetworkChecker.isNetworkAvailable(waitingActivity, false, false, 4)) {
                    waitingActivity.getViewModel().loadPaymentCards(waitingActivity);
                    accountRequestStarted = true;
                } else if ((!isPayAndSave && Intrinsics.areEqual(transactionId, "TPURSE") && NetworkChecker.isNetworkAvailable(waitingActivity, false, false, 4))
                        || (waitingActivity.getViewModel().isRedirected && NetworkChecker.isNetworkAvailable(waitingActivity, false, false, 4))) {
                    // Reached for TPURSE or when isRedirected is set; isProcessing marks the
                    // wallet response as pending until ResultObserver variant 4 clears it.
                    TicketPurchaseViewModel vmPayment = waitingActivity.getViewModel();
                    vmPayment.isProcessing = true;
                    SiTicketStorage ticketRepository = vmPayment.ticketRepository;
                    RequestFactory.fetchWallet(vmPayment.httpServices, vmPayment.authorizeApplication, ticketRepository.walletDao, waitingActivity, ticketRepository.sharedPreferences, vmPayment.errorEvent);
                    accountRequestStarted = true;
                } else {
                    accountRequestStarted = false;
                }
                // The purchase type picks a second request independently of the account branch;
                // for example, with transactionId TPURSE and type T_PURSE while online,
                // fetchWallet is called both here and above.
                PurchaseTransactionEnum purchaseTransactionEnum = waitingActivity.getViewModel().getPurchaseTransactionEnum();
                boolean purchaseRequestStarted;
                switch (purchaseTransactionEnum) {
                    case EVENT:
                    case TICKET:
                    case FREE_TICKET: {
                        if (NetworkChecker.isNetworkAvailable(waitingActivity, false, false, 4)) {
                            TicketPurchaseViewModel vmPayment = waitingActivity.getViewModel();
                            // Pending flag for the owned-tickets response, cleared in
                            // ResultObserver variant 3.
                            vmPayment.isCancelled = true;
                            SiTicketStorage ticketRepository = vmPayment.ticketRepository;
                            CtaConverter.requestTickets(vmPayment.httpServices, vmPayment.authorizeApplication, waitingActivity, ticketRepository.ticketDao, vmPayment.successEvent, ticketRepository.sharedPreferences, null, vmPayment.paymentStatus, ticketRepository.updateTicketsDao, false);
                            purchaseRequestStarted = true;
                            break;
                        }
                        // Offline, ticket-type purchases store an UpdateTickets(1, TRUE) row
                        // instead of sending a request, and this does not count as a started
                        // request.
                        waitingActivity.getViewModel().ticketRepository.updateTicketsDao.insert(new UpdateTickets(1, Boolean.TRUE));
                        purchaseRequestStarted = false;
                        break;
                    }
                    case PARKING: {
                        if (NetworkChecker.isNetworkAvailable(waitingActivity, false, false, 4)) {
                            TicketPurchaseViewModel vmPayment = waitingActivity.getViewModel();
                            // Pending flag for the parked-vehicles response, cleared in
                            // ResultObserver variant 0.
                            vmPayment.isFinished = true;
                            SiTicketStorage ticketRepository = vmPayment.ticketRepository;
                            ParkingNavigator.fetchParkedVehicles(vmPayment.httpServices, vmPayment.authorizeApplication, vmPayment.paymentStatus, waitingActivity, ticketRepository.sharedPreferences, ticketRepository.parkingActiveDao, null, vmPayment.updateEvent);
                            purchaseRequestStarted = true;
                            break;
                        }
                        // PARKING, T_PURSE and ADD_CARD do nothing while offline.
                        purchaseRequestStarted = false;
                        break;
                    }
                    case T_PURSE: {
                        if (NetworkChecker.isNetworkAvailable(waitingActivity, false, false, 4)) {
                            TicketPurchaseViewModel vmPayment = waitingActivity.getViewModel();
                            vmPayment.isProcessing = true;
                            SiTicketStorage ticketRepository = vmPayment.ticketRepository;
                            RequestFactory.fetchWallet(vmPayment.httpServices, vmPayment.authorizeApplication, ticketRepository.walletDao, waitingActivity, ticketRepository.sharedPreferences, vmPayment.errorEvent);
                            purchaseRequestStarted = true;
                            break;
                        }
                        purchaseRequestStarted = false;
                        break;
                    }
                    case ADD_CARD: {
                        if (NetworkChecker.isNetworkAvailable(waitingActivity, false, false, 4)) {
                            waitingActivity.getViewModel().loadPaymentCards(waitingActivity);
                            purchaseRequestStarted = true;
                            break;
                        }
                        purchaseRequestStarted = false;
                        break;
                    }
                    // Any other purchase type starts no purchase request.
                    default:
                        purchaseRequestStarted = false;
                        break;
                }
                // Example: with no network both flags stay false and finishLoading runs at once,
                // while a single started request is enough to reach blockUI.
                if (!accountRequestStarted && !purchaseRequestStarted) {
                    WaitingForPaymentResultActivity.finishLoading(this.activity);
                } else {
                    this.activity.blockUI((RelativeLayout) this.activity.findCachedView(ViewIds.progressbar));
                }
                return Unit.INSTANCE;
            }
            default:
                // A new ViewModelProvider is built on each call, but for the same activity it
                // returns the TicketPurchaseViewModel instance already stored there, if one
                // exists.
                return (TicketPurchaseViewModel) new ViewModelProvider(this.activity, this.activity.getViewModelFactory()).get(TicketPurchaseViewModel.class);
        }
    }
}
