/*
 * Runs one of three actions for the ticket control screen, chosen by kind: building its tickets
 * view model, closing the screen, or starting a renewal. A renewal depends on the view model's
 * subscriptionPurchased flag. Without a purchase it launches a prolong-ticket task on a background
 * coroutine scope. With one it requests the subscription details for the first ticket's bought
 * subscription. Both renewal paths do nothing unless the network check passes, and both block the
 * screen under the progress bar before sending.
 */
package app.subscriptions;

import android.widget.RelativeLayout;

import cj.ViewIds;

import app.vision.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;
import app.vision.SubscriptionApi;

import androidx.lifecycle.ViewModelProvider;

import proto.PreconditionsUtil;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import network.NetworkChecker;

import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.request.SubscriptionDetailsRequest;
import pl.bralenor.mka.imka.ui.tickets.ControlTicketActivity;

import app.ui.PostJourneyBlock;

import app.dispatch2.AppDispatchers;

import tn.ProlongTicketTask;
import viewmodel.TicketsViewModel;

import kotlin.Unit;

public final class ControlTicketAction extends Lambda implements Function0 {
    // 0 creates the view model, 1 closes the screen, any other value renews the ticket.
    public final int kind;
    public final ControlTicketActivity activity;

    public ControlTicketAction(ControlTicketActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 1 and every other nonzero kind go through renewTicket, which checks kind again to
        // tell closing apart from renewing.
        switch (kind) {
            case 0:
                // ViewModelProvider with the activity as owner gives back the same
                // TicketsViewModel for the whole life of the activity, built by the activity's
                // factory the first time.
                return (TicketsViewModel) new ViewModelProvider(activity, activity.getViewModelFactory()).get(TicketsViewModel.class);
            case 1:
                renewTicket();
                return Unit.INSTANCE;
            default:
                renewTicket();
                return Unit.INSTANCE;
        }
    }

    public final void renewTicket() {
        switch (kind) {
            case 1:
                this.activity.finish();
                return;
            default: {
                ControlTicketActivity activity = this.activity;
                int i = ControlTicketActivity.DEFAULT_PAGE;
                // A false flag means no subscription was bought, so the ticket itself is
                // prolonged; true sends the request for subscription details instead.
                if (!activity.getViewModel().subscriptionPurchased) {
                    TransactionType type = TransactionType.PROLONG_TICKET;
                    if (NetworkChecker.isNetworkAvailable(activity, false, false, 6)) {
                        // The progress bar blocks the UI here, and nothing in this method unblocks
                        // it again.
                        activity.blockUI((RelativeLayout) activity.findViewCached(ViewIds.progressbar));
                        TicketsViewModel viewModel =
                                activity.getViewModel();
                        PreconditionsUtil.checkNotNullParam(type,
                                "transactionType");
                        ProlongTicketTask task = new ProlongTicketTask(viewModel, type, activity, null);
                        // The task is wrapped in a PostJourneyBlock and launched on a new scope
                        // bound to the background dispatcher, so this method returns before the
                        // prolongation finishes.
                        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(AppDispatchers.background), null,
                                new PostJourneyBlock(task, null), 3);
                    }
                } else {
                    activity.getClass();
                    if (NetworkChecker.isNetworkAvailable(activity, false,
                            false, 6)) {
                        activity.blockUI((RelativeLayout) activity.findViewCached(ViewIds.progressbar));
                        TicketsViewModel viewModel2 = activity.getViewModel();
                        // Only the first ticket in the view model is read, and its
                        // bought-subscription id must be non-null or the next check throws.
                        Long subscriptionBoughtLoid = ((Ticket)
                                activity.getViewModel().tickets.get(0)).getSubscriptionBoughtLoid();
                        PreconditionsUtil.checkNotNull(subscriptionBoughtLoid);
                        long longValue = subscriptionBoughtLoid.longValue();
                        viewModel2.getClass();
                        SubscriptionDetailsRequest request = new SubscriptionDetailsRequest(longValue);
                        // The answer is not returned; the call is given the view model's errorMsg
                        // and subscriptionDetailsResponse holders to report into.
                        SubscriptionApi.getSubscriptionDetails(viewModel2.httpServices,
                                viewModel2.authorizeApplication, activity, request,
                                viewModel2.errorMsg, viewModel2.subscriptionDetailsResponse);
                    }
                }
            } return;
        }
    }

}
