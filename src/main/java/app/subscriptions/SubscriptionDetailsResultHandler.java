/*
 * Handles values passed back to the subscription details screen, chosen by kind: an error message
 * or a details response. An error unblocks the screen and hands the message to the activity's
 * error handling. A details response replaces the subscription in the view model, recomputes the
 * cancelled flag from its status, and rebinds the screen. It then asks for the ticket list to be
 * refreshed with the ticket repository's DAO, preferences and update holder.
 */
package app.subscriptions;

import android.widget.RelativeLayout;

import cj.ViewIds;

import proto.PreconditionsUtil;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.device.CtaConverter;
import app.repository3.TicketRepository;
import api.ImkaApi;
import tn.BaseSubscriptionViewModel;
import tn.SubscriptionViewModel;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.enum_.SubscriptionBoughtProductStatus;
import pl.bralenor.mka.imka.response.ticket.GetSubscriptionDetailsResponse;
import pl.bralenor.mka.imka.response.ticket.SubscriptionDetails;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.tickets.SubscriptionDetailsActivity;

import kotlin.Unit;

public final class SubscriptionDetailsResultHandler extends Lambda implements Function1 {
    // 0 shows an error, any other value applies the loaded subscription details.
    public final int kind;
    public final SubscriptionDetailsActivity activity;

    public SubscriptionDetailsResultHandler(SubscriptionDetailsActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                ErrorMsg errorMsg = (ErrorMsg)
                        p1;
                SubscriptionDetailsActivity activity = this.activity;
                activity.unBlockUI((RelativeLayout) activity._$_findCachedViewById(ViewIds.progressbar));
                BasedActivity basedActivity = this.activity;
                // A null error message throws here, after the UI has already been unblocked.
                PreconditionsUtil.checkNotNullWithSuffix(errorMsg,
                        "it");
                basedActivity.handleError(errorMsg, null);
            }
            return Unit.INSTANCE;
            default:
                GetSubscriptionDetailsResponse response =
                        (GetSubscriptionDetailsResponse) p1;
                // The view model's subscription is replaced even when the response carries null
                // details.
                this.activity.getSubscriptionViewModel().subscription = response.getSubscriptionDetails();
                SubscriptionViewModel subscriptionViewModel = this.activity.getSubscriptionViewModel();
                SubscriptionDetails subscriptionDetails = response.getSubscriptionDetails();
                // Cancelled is true only when the status equals the CANCELLED value. A missing
                // subscription or a null status gives false, unless that value is itself null.
                subscriptionViewModel.cancelled = PreconditionsUtil.equalsNullable(subscriptionDetails != null ? subscriptionDetails.getStatus() : null, SubscriptionBoughtProductStatus.CANCELLED.getValue());
                this.activity.bindSubscription();
                BaseSubscriptionViewModel viewModel = this.activity.getSubscriptionViewModel();
                SubscriptionDetailsActivity activity2 = this.activity;
                viewModel.getClass();
                PreconditionsUtil.checkNotNullParam(activity2, "context");
                ImkaApi httpServices = viewModel.httpServices;
                AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
                TicketRepository ticketRepository = viewModel.ticketRepository;
                // This branch does not unblock the progress bar. The refresh reports its failures
                // into the view model's errorMsg holder.
                CtaConverter.requestTickets(httpServices, authorizeApplication,
                        activity2, ticketRepository.ticketDao, null,
                        ticketRepository.sharedPreferences, null, viewModel.errorMsg, ticketRepository.updateTickets, false);
                return Unit.INSTANCE;
        }
    }

}
