/*
 * View model for the planner search. The searchQuery LiveData is fed through
 * ServiceUtils.switchMap with MapLocationHandler branch 0, so each query string becomes a call to
 * the repository's searchLastLocations, and the outcome is exposed as searchResults. The query is
 * seeded with an empty string only after that mapping is built.
 */
package app.planner3;

import androidx.lifecycle.MutableLiveData;

import api.ImkaApi;
import api.TestServices;

import app.api.callback.ServiceUtils;

import proto.PreconditionsUtil;

import app.planner.repository.PlannerLocationRepository;

import app.beacon.PurchaseViewModel;

import java.util.ArrayList;

public final class PlannerViewModel extends PurchaseViewModel {
    public ImkaApi httpServices;
    public final PlannerLocationRepository plannerRepository;
    public final MutableLiveData searchQuery;
    public final androidx.lifecycle.LiveData searchResults;

    public PlannerViewModel(ImkaApi httpServices, TestServices testServices, PlannerLocationRepository plannerRepository) {
        // The repository and API are also handed to the PurchaseViewModel base.
        super(plannerRepository, httpServices);

        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(testServices, "testServices");
        PreconditionsUtil.checkNotNullParam(plannerRepository, "plannerRepository");
        this.httpServices = httpServices;
        this.plannerRepository = plannerRepository;
        ArrayList arrayList = new ArrayList();
        plannerRepository.getSavedLocations();
        ArrayList arrayList2 = new ArrayList();
        searchQuery = new MutableLiveData();
        // Passing this with branch 0 lets the handler reach plannerRepository, so that field must
        // be assigned before this line runs.
        searchResults = ServiceUtils.switchMap(searchQuery, new MapLocationHandler(this, 0));
        // Set last so the mapping above already exists when the first value arrives; branch 0
        // passes it to searchLastLocations unchanged.
        searchQuery.setValue("");
    }
}
