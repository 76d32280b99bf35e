/*
 * Wraps one callback of the event ticket purchase screen in an object whose a() branches on the id
 * fixed at construction. Id 0 goes to ViewModelProvider, and every other id goes to runAction.
 * runAction closes the screen for id 1 and opens the profile list dialog for id 2. For any other
 * id it requests the event payment types, but only after the network check passes.
 */
package app.ticket2;

import android.widget.RelativeLayout;

import app.api.callback.ServiceUtils;
import app.repository2.TicketRepository;

import api.ImkaApi;

import network.NetworkChecker;

import event.viewmodel.BuyTicketViewModel;

import androidx.lifecycle.ViewModelProvider;

import kh.a_2;

import lh.i_2;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.PaymentMethod;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.ui.event.BuyEventTicketsActivity;

import res.ViewIds;

import kotlin.Unit;

// Id 0 creates the screen's view model; the other ids run a screen action.
public final class BuyEventTicketsTask extends i_2 implements a_2 {

    /**
     * Set once in the constructor and never changed; it selects the branch taken by both a() and
     * runAction.
     */
    public final int id;

    public final BuyEventTicketsActivity activity;

    public BuyEventTicketsTask(BuyEventTicketsActivity buyEventTicketsActivity, int i) {
        super(0);
        this.id = i;
        this.activity = buyEventTicketsActivity;
    }

    /**
     * Only id 0 returns a view model. Every other id runs its action and then returns Unit.INSTANCE.
     */
    @Override
    public final Object a() {
        int i = this.id;
        BuyEventTicketsActivity buyEventTicketsActivity = this.activity;
        switch (i) {
            case 0:
                // ViewModelProvider keeps view models in the activity's store, so repeated calls
                // for the same activity return the same BuyTicketViewModel instead of building a
                // new one through the factory.
                return (BuyTicketViewModel) new ViewModelProvider(buyEventTicketsActivity, buyEventTicketsActivity.getViewModelFactory()).get(BuyTicketViewModel.class);
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }

    public final void runAction() {
        int i = this.id;
        BuyEventTicketsActivity buyEventTicketsActivity = this.activity;
        switch (i) {
            case 1:
                buyEventTicketsActivity.finish();
                return;
            case 2:
                int i2 = BuyEventTicketsActivity.defaultFlag;
                buyEventTicketsActivity.showProfileListDialog(buyEventTicketsActivity.getViewModel(), buyEventTicketsActivity, buyEventTicketsActivity);
                return;
            default:
                int i3 = BuyEventTicketsActivity.defaultFlag;
                // When this check returns false the method returns at once: the UI is not blocked
                // and no request is sent.
                if (NetworkChecker.checkNetwork(buyEventTicketsActivity, false, false, 6)) {
                    // The UI is blocked behind the progress bar view before the request starts, so
                    // the overlay is already up while the call runs.
                    buyEventTicketsActivity.blockUI((RelativeLayout) buyEventTicketsActivity.findCachedView(ViewIds.progressbar));
                    BuyTicketViewModel viewModel = buyEventTicketsActivity.getViewModel();
                    ImkaApi imkaApi = viewModel.httpServices;
                    AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
                    TicketRepository ticketRepository = viewModel.buyEventTicketsRepository;
                    // The request combines the view model's API client and authorization with the
                    // repository's payment type store and preferences. Results are tied to
                    // viewModel.ticketsLiveData, and the activity goes in as the last argument.
                    ServiceUtils.requestPaymentTypesNotifying(imkaApi, authorizeApplication, ticketRepository.paymentTypes, ticketRepository.sharedPreferences, RequestName.getCustomerPaymentsEvents, PaymentMethod.EVENT.getValue(), viewModel.ticketsLiveData, null, buyEventTicketsActivity);
                }
                return;
        }
    }
}
