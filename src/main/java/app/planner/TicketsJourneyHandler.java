/*
 * One-argument handler for the tickets-for-journey screen whose behaviour is chosen by actionId.
 * Id 0 takes a Journey and stores it in the journey view model, then rebuilds the selected groups.
 * It then refreshes two lists: the whole-route section shows the selected tickets, and the route
 * heading shows only when other ticket groups exist. Any other id runs only when the network is
 * available. It then sends a request for the stored journey through PlacesRequestSender, and
 * results go to the view model's resultLiveData and errors to errorMsg.
 */
package app.planner;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import api.ImkaApi;
import app.planner2.PlannerDetailsAdapter;
import network.NetworkChecker;
import app.planner3.JourneyTicketSelector;
import app.views.ViewIds;
import app.vision.PlacesRequestSender;
import app.wizard.JourneyUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import proto.BuildFlags;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.planner.JourneysActiveId;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.ui.planner.PlannerTicketsForJourneyActivity;

public final class TicketsJourneyHandler extends Lambda implements Function1 {
    public final int actionId;
    public final PlannerTicketsForJourneyActivity activity;

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                // The argument must be a Journey or null; any other type fails the cast.
                Journey journey = (Journey) obj;
                PlannerTicketsForJourneyActivity plannerTicketsForJourneyActivity = this.activity;
                plannerTicketsForJourneyActivity.getJourneyViewModel().journey = journey;
                Journey journey2 = this.activity.getJourneyViewModel().journey;
                if (journey2 != null) {
                    // findStopsName runs only for a non-null journey. The rest of the branch still
                    // runs when the journey is null.
                    journey2.findStopsName();
                }
                this.activity.getJourneyViewModel().matchSelectedGroups();
                this.activity.getJourneyViewModel().matchSelectedGroups();
                ArrayList arrayList = this.activity.getJourneyViewModel().selectedTickets;
                // A null or empty selection hides whole_route with GONE (8); otherwise it is shown
                // with VISIBLE (0).
                if (arrayList == null || arrayList.isEmpty()) {
                    ((ConstraintLayout) this.activity.findCachedView(ViewIds.whole_route)).setVisibility(8);
                } else {
                    ((ConstraintLayout) this.activity.findCachedView(ViewIds.whole_route)).setVisibility(0);
                }
                ArrayList arrayList2 = this.activity.getJourneyViewModel().selectedTickets;
                // The adapter is refilled only when the list exists and wholeRouteAdapter is set.
                // A null list leaves the adapter's previous items in place.
                if (arrayList2 != null) {
                    PlannerTicketsForJourneyActivity plannerTicketsForJourneyActivity2 = this.activity;
                    PlannerDetailsAdapter plannerDetailsAdapter = plannerTicketsForJourneyActivity2.wholeRouteAdapter;
                    if (plannerDetailsAdapter != null) {
                        // Clearing, adding everything, then notifying replaces the contents
                        // wholesale, so the adapter holds exactly the current selection.
                        plannerDetailsAdapter.items.clear();
                        plannerDetailsAdapter.items.addAll(arrayList2);
                        plannerDetailsAdapter.notifyDataSetChanged();
                    }
                }
                ArrayList arrayListCollectOtherTicketGroups = this.activity.getJourneyViewModel().collectOtherTicketGroups();
                // tv_route is visible only when collectOtherTicketGroups returns entries, and the
                // ticketsAdapter below shows those same groups.
                if (arrayListCollectOtherTicketGroups.isEmpty()) {
                    ((TextView) this.activity.findCachedView(ViewIds.tv_route)).setVisibility(8);
                } else {
                    ((TextView) this.activity.findCachedView(ViewIds.tv_route)).setVisibility(0);
                }
                PlannerDetailsAdapter plannerDetailsAdapter2 = this.activity.ticketsAdapter;
                // ticketsAdapter must be initialised before this runs; otherwise the lateinit
                // error for plannerTicketsAdapter is thrown.
                if (plannerDetailsAdapter2 == null) {
                    BuildFlags.throwLateinitError("plannerTicketsAdapter");
                    throw null;
                }
                plannerDetailsAdapter2.items.clear();
                plannerDetailsAdapter2.items.addAll(arrayListCollectOtherTicketGroups);
                plannerDetailsAdapter2.notifyDataSetChanged();
                return Unit.INSTANCE;
            default:
                Long l = (Long) obj;
                // When the network is unavailable, nothing is sent and Unit is returned.
                if (NetworkChecker.isNetworkAvailable(this.activity, false, false, 4)) {
                    PlannerTicketsForJourneyActivity plannerTicketsForJourneyActivity3 = this.activity;
                    JourneyTicketSelector journeyViewModel = plannerTicketsForJourneyActivity3.getJourneyViewModel();
                    PlannerTicketsForJourneyActivity plannerTicketsForJourneyActivity4 = this.activity;
                    journeyViewModel.getClass();
                    BuildFlags.checkNotNullParam(plannerTicketsForJourneyActivity4, "context");
                    Journey journey3 = journeyViewModel.journey;
                    // journey must already be set, as id 0 of this handler does; a null journey
                    // throws here.
                    BuildFlags.checkNotNull(journey3);
                    // A new request is built unless the journey has started and lastQueryId is
                    // positive. For example, started=true and lastQueryId=5 sends
                    // JourneysActiveId(5), while started=false or lastQueryId=0 builds a fresh
                    // request from the journey.
                    if (!journey3.getStarted() || journeyViewModel.lastQueryId <= 0) {
                        ImkaApi imkaApi = journeyViewModel.httpServices24;
                        AuthorizeApplication authorizeApplication = journeyViewModel.authorizeApplication;
                        androidx.lifecycle.c0_2 lifecycleOwner = journeyViewModel.errorMsg;
                        Journey journey4 = journeyViewModel.journey;
                        BuildFlags.checkNotNull(journey4);
                        // The fresh request is built from the journey, the operator label and the
                        // activity as context. Results post to resultLiveData.
                        PlacesRequestSender.sendRequest(imkaApi, authorizeApplication, plannerTicketsForJourneyActivity4, lifecycleOwner, JourneyUtils.buildSetJourneyRequest(journey4, journeyViewModel.operatorLabel, plannerTicketsForJourneyActivity4), journeyViewModel.resultLiveData);
                    } else {
                        // This path also hands the planner repository's SharedPreferences to send,
                        // and posts to the same resultLiveData.
                        PlacesRequestSender.send(journeyViewModel.httpServices24, journeyViewModel.authorizeApplication, plannerTicketsForJourneyActivity4, journeyViewModel.errorMsg, new JourneysActiveId(journeyViewModel.lastQueryId), journeyViewModel.plannerRepository.sharedPreferences, journeyViewModel.resultLiveData);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Arity 1: invoke receives one argument, whose expected type depends on actionId.
     */
    public TicketsJourneyHandler(PlannerTicketsForJourneyActivity plannerTicketsForJourneyActivity, int i) {
        super(1);
        this.actionId = i;
        this.activity = plannerTicketsForJourneyActivity;
    }
}
