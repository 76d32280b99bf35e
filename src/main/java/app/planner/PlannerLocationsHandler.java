/*
 * Applies search and recent-location results to the find-location screen, with one behaviour per
 * mode fixed at construction. Mode 0 hides the progress bar and passes an ErrorMsg to the
 * activity's error handling. Mode 1 copies a Locations response into the view model's recentItems
 * and the other-locations adapter. Every other mode stores a list of last locations in the view
 * model and its adapter. Modes 1 and up then show or hide the no-result layout, headers and lists
 * to match what was found.
 */
package app.planner;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.planner2.LocationsAdapter;
import app.planner3.PlannerSearchViewModel;
import app.ui.adapter.MultiViewTypeAdapter;

import views.ViewIds;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.response.planner.Locations;
import pl.bralenor.mka.imka.response.planner.LocationsItem;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class PlannerLocationsHandler extends Lambda implements Function1 {
    public final int mode;
    public final PlannerFindLocationActivity activity;

    public PlannerLocationsHandler(PlannerFindLocationActivity plannerFindLocationActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = plannerFindLocationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                final ErrorMsg errorMsg = (ErrorMsg) obj;
                RelativeLayout progressLayout = (RelativeLayout) this.activity
                        .findCachedView(ViewIds.progressbar);
                // 8 is View.GONE, so the bar is hidden before the error is handled.
                progressLayout.setVisibility(8);
                BasedActivity basedActivity = this.activity;
                PreconditionsUtil.checkNotNullWithSuffix(errorMsg, "it");
                basedActivity.handleError(errorMsg, null);
                return Unit.INSTANCE;
            }

            case 1: {
                Locations locations;
                locations = (Locations) obj;
                // recentItems is cleared first, so an empty response leaves the adapter empty
                // rather than showing the previous results.
                this.activity.getViewModel().recentItems.clear();
                Collection foundLocations = locations.getLocations();
                boolean isCollectionEmpty =
                        (foundLocations == null || foundLocations.isEmpty());
                if (isCollectionEmpty) {
                    KeyboardEditText editText = (KeyboardEditText) this.activity
                            .findCachedView(ViewIds.edit_start_location);
                    CharSequence searchText = editText.getText();
                    // With an empty response and non-empty search text, the no-result layout is
                    // shown. Both headers and both lists are made INVISIBLE (4), which keeps their
                    // space. With empty text, no view is changed.
                    if (searchText != null && searchText.length() != 0) {
                        ((LinearLayout) this.activity.findCachedView(ViewIds.layout_no_result))
                                .setVisibility(0);
                        ((TextView) this.activity.findCachedView(ViewIds.last_locations))
                                .setVisibility(4);
                        ((RecyclerView) this.activity.findCachedView(ViewIds.recycler_last_locations))
                                .setVisibility(4);
                        ((TextView) this.activity.findCachedView(ViewIds.others_locations))
                                .setVisibility(4);
                        ((RecyclerView) this.activity.findCachedView(ViewIds.recycler_others_locations))
                                .setVisibility(4);
                    }
                } else {
                    ((LinearLayout) this.activity.findCachedView(ViewIds.layout_no_result))
                            .setVisibility(8);
                    ((TextView) this.activity.findCachedView(ViewIds.others_locations))
                            .setVisibility(0);
                    ((RecyclerView) this.activity.findCachedView(ViewIds.recycler_others_locations))
                            .setVisibility(0);
                    // Non-empty results show the other-locations header and list, and are appended
                    // to recentItems.
                    if (locations.getLocations() != null) {
                        ArrayList recentItems = this.activity.getViewModel().recentItems;
                        List<LocationsItem> newItems = locations.getLocations();
                        PreconditionsUtil.checkNotNull(newItems);
                        recentItems.addAll(newItems);
                    }
                }

                LocationsAdapter locationsAdapter = this.activity.othersLocationsAdapter;
                if (locationsAdapter == null) {
                    // A null adapter field means it was never assigned; throw null ends the branch
                    // even if throwLateinitError returns.
                    PreconditionsUtil.throwLateinitError("plannerLocationsAdapter");
                    throw null;
                }
                ArrayList searchResults = this.activity.getViewModel().recentItems;
                PreconditionsUtil.checkNotNullParam(searchResults, "inputList");
                // The adapter's items are replaced by the current recentItems, and d() is then
                // called on it.
                locationsAdapter.items.clear();
                locationsAdapter.items.addAll(searchResults);
                locationsAdapter.d();
                RelativeLayout progressLayout = (RelativeLayout) this.activity
                        .findCachedView(ViewIds.progressbar);
                progressLayout.setVisibility(8);
                return Unit.INSTANCE;
            }

            default: {
                Collection lastLocations = (List) obj;
                PreconditionsUtil.checkNotNullWithSuffix(lastLocations, "lastLocations");
                // toList makes a copy, so later changes to the incoming list do not reach
                // viewModel.items.
                final List lastLocationList = CollectionsKt.toList(lastLocations);
                PlannerSearchViewModel viewModel2 =
                        this.activity.getViewModel();
                viewModel2.items = lastLocationList;
                MultiViewTypeAdapter adapter = this.activity.lastLocationsAdapter;
                if (adapter == null) {
                    PreconditionsUtil.throwLateinitError("plannerLastLocationsAdapter");
                    throw null;
                }
                PlannerSearchViewModel lastLocationViewModel = this.activity.getViewModel();
                List items = lastLocationViewModel.items;
                PreconditionsUtil.checkNotNullParam(items, "inputList");
                ((List) adapter.items).clear();
                ((List) adapter.items).addAll(items);
                adapter.d();
                // The same lastLocationsAdapter field is read again, and d() is called on it a
                // second time.
                androidx.recyclerview.widget.m0_2 lastLocationsAdapter = this.activity.lastLocationsAdapter;
                if (lastLocationsAdapter == null) {
                    PreconditionsUtil.throwLateinitError("plannerLastLocationsAdapter");
                    throw null;
                }
                lastLocationsAdapter.d();
                final KeyboardEditText startLocation = (KeyboardEditText) this.activity
                        .findCachedView(ViewIds.edit_start_location);
                CharSequence searchText = startLocation.getText();
                // pendingItems follows the last locations only while the search field is empty.
                // Once a query is typed, it keeps its previous contents.
                if (searchText == null || searchText.length() == 0) {
                    this.activity.getViewModel().pendingItems.clear();
                    this.activity.getViewModel().pendingItems.addAll(CollectionsKt.toList(lastLocationList));
                }

                // An empty list hides the last-locations header. Otherwise the no-result layout is
                // hidden and the header and list are shown.
                if (lastLocations.isEmpty()) {
                    ((TextView) this.activity.findCachedView(ViewIds.last_locations))
                            .setVisibility(8);
                } else {
                    ((LinearLayout) this.activity.findCachedView(ViewIds.layout_no_result))
                            .setVisibility(8);
                    ((TextView) this.activity.findCachedView(ViewIds.last_locations))
                            .setVisibility(0);
                    ((RecyclerView) this.activity.findCachedView(ViewIds.recycler_last_locations))
                            .setVisibility(0);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
