/*
 * State of the place search screen. It holds the query, paged results, recent and pending items,
 * and a helper that deletes swiped-away last locations through the shared repository.
 */
package app.planner3;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.w0_2;

import api.ImkaApi;

import app.api.callback.ServiceUtils;
import app.beacon.PurchaseViewModel;
import app.planner.repository.PlannerLocationRepository;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.List;

public final class PlannerSearchViewModel extends PurchaseViewModel {
    public final ImkaApi httpServices;
    public final PlannerLocationRepository plannerRepository;
    public List items;
    /**
     * Results page counter, starting at 1.
     */
    public int page;
    public final c0_2 _results;
    public final c0_2 results;
    public final c0_2 query;
    public ArrayList recentItems;
    public ArrayList pendingItems;
    public final MediatorLiveData queryResults;
    /** The places search's error, which the screen shows (PlacesRequestSender posts it here). */
    public final c0_2 loadingState = new c0_2();
    /** Last locations swiped away on the screen, deleted from the table. */
    public final LastLocationDeleteRequests deleteRequests;

    public PlannerSearchViewModel(ImkaApi httpServices, PlannerLocationRepository plannerRepository) {
        super(plannerRepository, httpServices);
        PreconditionsUtil.checkNotNullParameter(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParameter(plannerRepository, "plannerRepository");
        this.httpServices = httpServices;
        this.plannerRepository = plannerRepository;
        items = new ArrayList<>();
        page = 1;
        _results = new c0_2();
        // results and _results are one object.
        results = _results;
        query = new c0_2();
        recentItems = new ArrayList<>();
        pendingItems = new ArrayList<>();
        // deleteRequests shares the repository passed in.
        deleteRequests = new LastLocationDeleteRequests(plannerRepository);
        // queryResults is derived from query through ServiceUtils.transformLiveData, and is built
        // after deleteRequests exists.
        queryResults = ServiceUtils.transformLiveData(query, new w0_2(this, 28));
        query.k("");
    }
}
