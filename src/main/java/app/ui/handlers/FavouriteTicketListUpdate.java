/*
 * Packs two one-argument callbacks for FavouriteTicketListActivity into one Lambda, chosen by
 * variant; both return Unit. Variant 0 takes a list of favourite tickets, replaces the view
 * model's list, copies it into the ticket adapter and shows the placeholder only when the list is
 * empty. Any other variant takes a wizard next-step request and stores it in the view model. It
 * then passes the request, with the view model's repository, API, authorisation and state holders,
 * to CoreRepository.goNextStep.
 */
package app.ui.handlers;

import api.ImkaApi;
import app.beacon.FavouriteTicketsViewModel;
import app.repository2.CoreRepository;
import app.ticketing.TicketRepository;
import app.ui.adapter.MultiViewTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.ui.FavouriteTicketListActivity;

public final class FavouriteTicketListUpdate extends Lambda implements Function1 {
    public final int variant;
    public final FavouriteTicketListActivity activity;

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                List it = (List) obj;
                int i = FavouriteTicketListActivity.zeroCode;
                // The view model list is refilled before the adapter because the adapter copy
                // below reads from it.
                activity.getViewModel().favouriteTickets.clear();
                ArrayList arrayList = activity.getViewModel().favouriteTickets;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                arrayList.addAll(it);
                FavouriteTicketListActivity favouriteTicketListActivity = activity;
                MultiViewTypeAdapter multiViewTypeAdapter = favouriteTicketListActivity.ticketAdapter;
                // If the adapter has not been assigned yet, this throws
                // UninitializedPropertyAccessException naming favouriteTicketAdapter.
                if (multiViewTypeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favouriteTicketAdapter");
                    throw null;
                }
                ArrayList favouriteTickets = favouriteTicketListActivity.getViewModel().favouriteTickets;
                Intrinsics.checkNotNullParameter(favouriteTickets, "favouriteTickets");
                ((List) multiViewTypeAdapter.items).clear();
                ((List) multiViewTypeAdapter.items).addAll(favouriteTickets);
                // Redraws every row, since the whole item list was replaced.
                multiViewTypeAdapter.notifyDataSetChanged();
                FavouriteTicketListActivity favouriteTicketListActivity2 = activity;
                // For example, receiving an empty list leaves both lists empty and makes the
                // placeholder visible.
                favouriteTicketListActivity2.setPlaceholderVisible(favouriteTicketListActivity2.getViewModel().favouriteTickets.isEmpty());
                break;
            default:
                CDMWizzardNextStepRequest nextStepRequest = (CDMWizzardNextStepRequest) obj;
                int i2 = FavouriteTicketListActivity.zeroCode;
                activity.getViewModel().setSingleRequest(nextStepRequest);
                FavouriteTicketsViewModel viewModel = activity.getViewModel();
                FavouriteTicketListActivity context = activity;
                // getClass serves only as a null check here: a null view model throws
                // NullPointerException.
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                TicketRepository ticketRepository = viewModel.favouriteTicketRepository;
                ImkaApi imkaApi = viewModel.getHttpServices();
                AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
                CDMWizzardNextStepRequest cDMWizzardNextStepRequest = viewModel.getSingleRequest();
                // Throws if the stored request reads back as null, for example when the callback
                // received null.
                Intrinsics.checkNotNull(cDMWizzardNextStepRequest);
                CoreRepository.goNextStep(ticketRepository, imkaApi, authorizeApplication, cDMWizzardNextStepRequest, context, viewModel.nextStepState, viewModel.errorMsg);
                break;
        }
        return Unit.INSTANCE;
    }

    public FavouriteTicketListUpdate(FavouriteTicketListActivity activity, int id) {
        super(1);
        this.variant = id;
        this.activity = activity;
    }
}
