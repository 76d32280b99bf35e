/*
 * Applies search, last-location, saved-location and current-location results to the find-location
 * screen, with one behaviour per mode fixed at construction. Mode 0 reports an ErrorMsg. Mode 1
 * fills pendingLocations and the other-locations adapter from a Locations response. Modes 2 and 3
 * pass a list to applyLocations. Any other mode turns a Location into an address. Modes 1 to 3 end
 * with updatePlaceholderVisibility, and each list mode stores a copy of its list in the view model
 * before refilling the matching adapter.
 */
package app.planner;

import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.planner2.LocationsAdapter;
import app.planner3.PlannerLastLocationViewModel;
import app.ui.adapter.MultiTypeAdapter2;
import app.ui.adapter.MultiViewTypeAdapter;

import views.ViewIds;

import geo.LocationUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation;
import pl.bralenor.mka.imka.enum_.PlannerSavedLocationIconType;
import pl.bralenor.mka.imka.response.planner.Locations;
import pl.bralenor.mka.imka.response.planner.LocationsItem;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

public final class PlannerSavedLocationsHandler extends Lambda implements Function1 {
    public final int mode;
    public final PlannerFindLocationExActivity activity;

    public PlannerSavedLocationsHandler(PlannerFindLocationExActivity plannerFindLocationExActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = plannerFindLocationExActivity;
    }

    // Mode 2 fills the last locations, any other mode the saved locations
    public final void applyLocations(List list) {
        switch (this.mode) {
            case 2: {
                PlannerFindLocationExActivity activity = this.activity;
                PlannerLastLocationViewModel viewModel = activity.getViewModel();
                PreconditionsUtil.checkNotNullWithSuffix(list, "it");
                // toCollection copies the list into a new ArrayList, so viewModel.lastLocations
                // does not share the incoming list.
                ArrayList lastLocations = CollectionsKt.toCollection(list, new ArrayList());
                viewModel.lastLocations = lastLocations;
                MultiViewTypeAdapter lastLocationsAdapter = activity.plannerLastLocationsAdapter;
                if (lastLocationsAdapter == null) {
                    PreconditionsUtil.throwLateinitError("plannerLastLocationsAdapter");
                    throw null;
                }
                List items = activity.getViewModel().lastLocations;
                PreconditionsUtil.checkNotNullParam(items, "inputList");
                ((List) lastLocationsAdapter.items).clear();
                ((List) lastLocationsAdapter.items).addAll(items);
                lastLocationsAdapter.d();
                // The same adapter field is read again, and d() is called on it a second time.
                androidx.recyclerview.widget.m0_2 adapter = activity.plannerLastLocationsAdapter;
                if (adapter == null) {
                    PreconditionsUtil.throwLateinitError("plannerLastLocationsAdapter");
                    throw null;
                }
                adapter.d();
                CharSequence searchText = ((KeyboardEditText) activity
                        .findCachedView(ViewIds.edit_start_location)).getText();
                // The cache follows the list only while the search field is empty.
                if (searchText == null || searchText.length() == 0) {
                    activity.getViewModel().lastLocationsCache.clear();
                    activity.getViewModel().lastLocationsCache.addAll(list);
                }
                Collection collection = activity.getViewModel().lastLocations;
                // An empty or null list hides the label. A non-empty one shows both the label and
                // the recycler; the recycler is not hidden here when the list is empty.
                boolean noLastLocations = collection == null || collection.isEmpty();
                View lastLocationsLabel = (TextView) activity.findCachedView(ViewIds.last_locations);
                if (noLastLocations) {
                    lastLocationsLabel.setVisibility(8);
                } else {
                    lastLocationsLabel.setVisibility(0);
                    ((RecyclerView) activity.findCachedView(ViewIds.recycler_last_locations))
                            .setVisibility(0);
                }
                PlannerFindLocationExActivity.updatePlaceholderVisibility(activity);
                return;
            }
            default: {
                PlannerFindLocationExActivity activity = this.activity;
                PlannerLastLocationViewModel viewModel = activity.getViewModel();
                PreconditionsUtil.checkNotNullWithSuffix(list, "it");
                // A copy is stored, so the add tile below never joins the observed list itself.
                viewModel.savedLocations = CollectionsKt.toCollection(list, new ArrayList());
                // The "add" tile is offered while fewer than ten locations are saved
                if (list.size() < 10) {
                    // Example: 4 saved locations become 5 entries with the add tile last, while 10
                    // or more get no tile.
                    activity.getViewModel().savedLocations.add(new PlannerSavedLocation("add",
                            PlannerSavedLocationIconType.ADD_ICON.ordinal(),
                            0L, null, null, 0.0, 0.0, null, null, null, null, 2044, null));
                }
                MultiTypeAdapter2 savedLocationsAdapter = activity.plannerSavedLocationsAdapter;
                if (savedLocationsAdapter == null) {
                    PreconditionsUtil.throwLateinitError("plannerSavedLocationsAdapter");
                    throw null;
                }
                List items = activity.getViewModel().savedLocations;
                PreconditionsUtil.checkNotNullParam(items, "inputList");
                savedLocationsAdapter.items.clear();
                // The adapter receives the list in reverse order, so the add tile, when present,
                // comes first. For example, saved A, B, C plus the tile show as tile, C, B, A.
                savedLocationsAdapter.items.addAll(CollectionsKt.asReversed(items));
                savedLocationsAdapter.notifyDataSetChanged();
                PlannerFindLocationExActivity.updatePlaceholderVisibility(this.activity);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                final ErrorMsg errorMsg = (ErrorMsg) obj;
                RelativeLayout progressLayout = (RelativeLayout) this.activity
                        .findCachedView(ViewIds.progressbar);
                progressLayout.setVisibility(8);
                BasedActivity basedActivity = this.activity;
                PreconditionsUtil.checkNotNullWithSuffix(errorMsg, "it");
                basedActivity.handleError(errorMsg, null);
                return Unit.INSTANCE;
            }

            case 1: {
                Locations locations;
                locations = (Locations) obj;
                // pendingLocations is cleared before the response is read, so an empty response
                // leaves the adapter empty.
                this.activity.getViewModel().pendingLocations.clear();
                Collection foundLocations = locations.getLocations();
                boolean isCollectionEmpty =
                        (foundLocations == null || foundLocations.isEmpty());
                if (isCollectionEmpty) {
                    KeyboardEditText editText = (KeyboardEditText) this.activity
                            .findCachedView(ViewIds.edit_start_location);
                    CharSequence searchText = editText.getText();
                    // An empty response with search text shows the no-result layout and sets both
                    // headers and both lists to GONE (8). With empty text, no view is changed.
                    if (searchText != null && searchText.length() != 0) {
                        ((LinearLayout) this.activity.findCachedView(ViewIds.layout_no_result))
                                .setVisibility(0);
                        ((TextView) this.activity.findCachedView(ViewIds.last_locations))
                                .setVisibility(8);
                        ((RecyclerView) this.activity.findCachedView(ViewIds.recycler_last_locations))
                                .setVisibility(8);
                        ((TextView) this.activity.findCachedView(ViewIds.others_locations))
                                .setVisibility(8);
                        ((RecyclerView) this.activity.findCachedView(ViewIds.recycler_others_locations))
                                .setVisibility(8);
                    }
                } else {
                    ((LinearLayout) this.activity.findCachedView(ViewIds.layout_no_result))
                            .setVisibility(8);
                    // Only the no-result layout is hidden here; the headers and lists keep their
                    // current visibility.
                    if (locations.getLocations() != null) {
                        ArrayList pendingLocations = this.activity.getViewModel().pendingLocations;
                        List<LocationsItem> newItems = locations.getLocations();
                        PreconditionsUtil.checkNotNull(newItems);
                        pendingLocations.addAll(newItems);
                    }
                }

                LocationsAdapter adapter = this.activity.plannerOthersLocationsAdapter;
                if (adapter == null) {
                    PreconditionsUtil.throwLateinitError("plannerLocationsAdapter");
                    throw null;
                }
                ArrayList searchResults = this.activity.getViewModel().pendingLocations;
                PreconditionsUtil.checkNotNullParam(searchResults, "inputList");
                adapter.items.clear();
                adapter.items.addAll(searchResults);
                adapter.d();
                PlannerFindLocationExActivity.updatePlaceholderVisibility(this.activity);
                RelativeLayout progressLayout = (RelativeLayout) this.activity
                        .findCachedView(ViewIds.progressbar);
                progressLayout.setVisibility(8);
                return Unit.INSTANCE;
            }

            // Modes 2 and 3 both go through applyLocations, which switches on mode again: 2 fills
            // the last locations, and 3 falls to its saved-locations branch.
            case 2:
                this.applyLocations((List) obj);
                return Unit.INSTANCE;

            case 3:
                this.applyLocations((List) obj);
                return Unit.INSTANCE;

            default: {
                Location location = (Location) obj;
                // From API level 33, a non-null location is geocoded asynchronously and the result
                // goes to the activity's callback. Below that level, or with a null location, the
                // address is looked up directly.
                if (Build.VERSION.SDK_INT >= 33 && location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    PlannerFindLocationExActivity context = this.activity;
                    GeocodeResultHandler callback = context.getPermissionHelper();
                    // A null callback means it was never assigned; throw null ends the branch even
                    // if throwLateinitError returns.
                    if (callback == null) {
                        PreconditionsUtil.throwLateinitError("geocodeListener");
                        throw null;
                    }
                    LocationUtils.geocodeAsync(latitude, longitude, context, callback);
                } else {
                    // A null location gives a null address, which is still passed to
                    // handleSelectedAddress.
                    Address address = location != null
                            ? LocationUtils.findAddress(location.getLatitude(), location.getLongitude(), this.activity)
                            : null;
                    PlannerFindLocationExActivity activity = this.activity;
                    activity.handleSelectedAddress(address);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
