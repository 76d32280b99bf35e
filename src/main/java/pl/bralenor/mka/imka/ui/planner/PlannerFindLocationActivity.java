/*
 * Lets the user pick one planner location and returns it to the caller. A last-used entry, a
 * search result or an address from the map screen each end in returnLocation, which sends the
 * place back under "plannerLocation" with RESULT_OK and finishes. The search field carries a text
 * watcher holding a new Timer, plus editor action, keyboard and focus listeners.
 * updateOthersVisibility shows the others list only while that field holds text. Results and
 * loading state arrive through view model LiveData fields that onCreate observes, and a location
 * provider exists only once location permission is held.
 */
package pl.bralenor.mka.imka.ui.planner;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.t2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import app.planner.ObserverWrapper;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import location.ApiClient;

import app.ui.adapter.MultiViewTypeAdapter;

import app.planner.FindLocationEditorActionListener;
import app.planner.LocationSwipeCallback;

import app.vision.PlacesRequestSender;

import geo.LocationUtils;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;
import java.util.Timer;

import app.planner2.LastLocationListener;
import app.planner2.LocationClickListener;
import app.planner2.LocationsAdapter;

import adapter.ProfileSelectionListener;

import app.planner3.PlannerSearchViewModel;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.planner.PlannerLastLocation;
import pl.bralenor.mka.imka.entity.planner.PlannerLocation;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.request.planner.SearchPlaceLocationsRequest;
import pl.bralenor.mka.imka.response.planner.LocationsItem;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import app.ui.handlers.SearchTextWatcher;

import app.ui.UiUtils;

import app.login.version.KeyboardListener;

import app.device.CtaConverter;

import app.planner.PlannerLocationsHandler;

import app.planner.FindLocationAction;

import lh.CalendarHolder;

import flags.AppFlags;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.TypeIntrinsics;

import views.ViewIds;

public final class PlannerFindLocationActivity extends BasedActivity implements ProfileSelectionListener, LocationClickListener, LastLocationListener {
    public static final int FLAGS;
    public final Lazy viewModelLazy;
    /**
     * Adapter over the view model's recentItems, shown in the others list.
     */
    public LocationsAdapter othersLocationsAdapter;
    /**
     * Adapter for the last-used list, which also gets swipe handling through an ItemTouchHelper.
     */
    public MultiViewTypeAdapter lastLocationsAdapter;
    /**
     * Null until location permission is held; set in onCreate or in onRequestPermissionsResult.
     */
    public ApiClient locationProvider;
    public LinkedHashMap viewCache;

    static {
        FLAGS = 0;
    }

    public PlannerFindLocationActivity() {
        super();
        this.viewCache = new LinkedHashMap();
        final FindLocationAction viewModelFactory = new FindLocationAction(this, 0);
        this.viewModelLazy = LazyKt.lazy(viewModelFactory);
    }

    /**
     * -1 is Activity.RESULT_OK. The key "plannerLocation" is the one
     * PlannerAddSavedLocationActivity reads. finish follows right away, so every selection path
     * closes this screen.
     */
    public final void returnLocation(final PlannerLocation plannerLocation) {
        final Intent intent = new Intent();
        intent.putExtra("plannerLocation", plannerLocation);
        this.setResult(-1, intent);
        this.finish();
    }

    /**
     * true shows the close icon and sets page 2; false shows the location icon and sets page 1. In
     * both cases the others list visibility is then recomputed from the current text.
     */
    public final void updateStartIcon(final boolean isActive) {
        if (isActive) {
            ((ImageView) this.findCachedView(ViewIds.iv_start)).setImageResource(R.drawable.ic_close_trans);
            this.getViewModel().page = 2;
        }
        else {
            ((ImageView) this.findCachedView(ViewIds.iv_start)).setImageResource(R.drawable.ic_location_round);
            this.getViewModel().page = 1;
        }
        this.updateOthersVisibility();
    }

    /**
     * Sends the request through PlacesRequestSender with the view model's HTTP services and
     * authorization, plus its loadingState and _results live data. loadingState is the field
     * onCreate observes. The request gets the text, then secondCoordinate, then firstCoordinate,
     * in that order.
     */
    public final void searchLocations(final String s, final Double firstCoordinate, final Double secondCoordinate) {
        final PlannerSearchViewModel viewModel = this.getViewModel();
        PlacesRequestSender.send(new SearchPlaceLocationsRequest(s, secondCoordinate, firstCoordinate), viewModel.httpServices, viewModel.authorizeApplication, this, viewModel.loadingState, viewModel._results);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1012 with a non-null Intent carrying an "address" Address. The
        // result code is not checked.
        if (requestCode == 1012 && data != null) {
            final Address address = (Address) data.getParcelableExtra("address");
            if (address != null) {
                final String formatAddress = LocationUtils.formatAddress(address);
                ((KeyboardEditText) this.findCachedView(ViewIds.edit_start_location)).setText(formatAddress);
                // The formatted address is shown in the field first, then converted and returned,
                // which ends this screen.
                this.returnLocation(LocationUtils.toPlannerLocation(address));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_planner_find_location);
        // With permission already held, the provider is created now; without it, it stays null
        // until a grant arrives in onRequestPermissionsResult.
        if (this.checkLocationPermission(true)) {
            // The read value is not used
            int flag = AppFlags.FLAG;
            this.locationProvider = new ApiClient(this);
        }
        String s = null;
        // True selects the target-location hint; false or an absent extra selects the
        // start-location hint.
        if (this.getIntent().getBooleanExtra("is_target_location", false)) {
            s = this.getString(R.string.planner_target_location_hint);
        }
        else {
            s = this.getString(R.string.planner_start_location_hint);
        }
        ((KeyboardEditText) this.findCachedView(ViewIds.edit_start_location)).setHint(s);
        ImageView imageView = (ImageView) this.findCachedView(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullWithSuffix(imageView, "iv_back");
        // Four clickable views each get a debounced listener from the same action class, told
        // apart by selectors 1 to 4.
        UiUtils.setDebouncedClickListener(imageView, new FindLocationAction(this, 1));
        imageView = (ImageView) this.findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(imageView, "iv_photo");
        UiUtils.setDebouncedClickListener(imageView, new FindLocationAction(this, 2));
        imageView = (ImageView) this.findCachedView(ViewIds.iv_start);
        PreconditionsUtil.checkNotNullWithSuffix(imageView, "iv_start");
        UiUtils.setDebouncedClickListener(imageView, new FindLocationAction(this, 3));
        final ConstraintLayout constraintLayout = (ConstraintLayout) this.findCachedView(ViewIds.find_on_map);
        PreconditionsUtil.checkNotNullWithSuffix(constraintLayout, "find_on_map");
        UiUtils.setDebouncedClickListener(constraintLayout, new FindLocationAction(this, 4));
        ((KeyboardEditText) this.findCachedView(ViewIds.edit_start_location)).setOnEditorActionListener(new FindLocationEditorActionListener(this, 0));
        PlannerSearchViewModel viewModel = this.getViewModel();
        final ImageView imageView2 = (ImageView) this.findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(imageView2, "iv_photo");
        this.observeProfile(viewModel, imageView2, true);
        ((RecyclerView) this.findCachedView(ViewIds.recycler_last_locations)).setAdapter(this.lastLocationsAdapter = new MultiViewTypeAdapter(TypeIntrinsics.asMutableList(this.getViewModel().items), this, this));
        final int recyclerLastLocations = ViewIds.recycler_last_locations;
        // The swipe callback gets this activity twice plus the list view, and the helper is
        // attached to that same RecyclerView.
        new ItemTouchHelper(new LocationSwipeCallback(this, this, this.findCachedView(recyclerLastLocations))).attachToRecyclerView((RecyclerView) this.findCachedView(recyclerLastLocations));
        // Orientation 1 is vertical, not reversed; the others list below uses the same layout
        // settings.
        final LinearLayoutManager onResult = new LinearLayoutManager(null, 1, false);
        onResult.setOrientation(1);
        ((RecyclerView) this.findCachedView(recyclerLastLocations)).setLayoutManager(onResult);
        viewModel = this.getViewModel();
        final LiveData queryResults = viewModel.queryResults;
        final PlannerLocationsHandler queryResultsHandler = new PlannerLocationsHandler(this, 2);
        // Observed with this activity as the lifecycle owner, so LiveData delivers only while the
        // screen is active and drops the observer on destroy.
        queryResults.observe(this, new ObserverWrapper(queryResultsHandler, 29));
        this.othersLocationsAdapter = new LocationsAdapter(this.getViewModel().recentItems, this);
        ((RecyclerView) this.findCachedView(ViewIds.recycler_others_locations)).setAdapter(this.othersLocationsAdapter);
        final LinearLayoutManager onResult2 = new LinearLayoutManager(null, 1, false);
        onResult2.setOrientation(1);
        ((RecyclerView) this.findCachedView(ViewIds.recycler_others_locations)).setLayoutManager(onResult2);
        // The text watcher gets a holder whose b field carries a Timer created for this screen.
        final CalendarHolder calendarHolder = new CalendarHolder();
        calendarHolder.b = new Timer();
        ((KeyboardEditText) this.findCachedView(ViewIds.edit_start_location)).addTextChangedListener(new SearchTextWatcher(calendarHolder, this, 2));
        ((KeyboardEditText) this.findCachedView(ViewIds.edit_start_location)).setListener(new KeyboardListener(this, 1));
        ((KeyboardEditText) this.findCachedView(ViewIds.edit_start_location)).setOnEditorActionListener(new FindLocationEditorActionListener(this, 1));
        final KeyboardEditText editText = (KeyboardEditText) this.findCachedView(ViewIds.edit_start_location);
        PreconditionsUtil.checkNotNullWithSuffix(editText, "edit_start_location");
        editText.addTextChangedListener(new t2_2(this, 18));
        ((KeyboardEditText) this.findCachedView(ViewIds.edit_start_location)).setOnFocusChangeListener(new com.google.android.material.datepicker.h_2(this, 3));
        // Runs once after the listeners are set, so the others list starts hidden when the field
        // is empty at launch.
        this.updateOthersVisibility();
        // Touch listeners go to the three top icons only.
        UiUtils.setTouchListeners((ImageView) this.findCachedView(ViewIds.iv_back), (ImageView) this.findCachedView(ViewIds.iv_photo), (ImageView) this.findCachedView(ViewIds.iv_start));
        final LiveData loadingState = this.getViewModel().loadingState;
        final PlannerLocationsHandler loadingStateHandler = new PlannerLocationsHandler(this, 0);
        // Loading state (handler 0) and results (handler 1) are observed under the same lifecycle
        // rules as queryResults.
        loadingState.observe(this, new ObserverWrapper(loadingStateHandler, 29));
        final LiveData itemsLiveData = this.getViewModel().results;
        final PlannerLocationsHandler itemsHandler = new PlannerLocationsHandler(this, 1);
        itemsLiveData.observe(this, new ObserverWrapper(itemsHandler, 29));
        int defaultFlag = KeyboardEditText.DEFAULT_FLAG;
        final KeyboardEditText[] texts = new KeyboardEditText[1];
        final KeyboardEditText text = (KeyboardEditText) this.findCachedView(ViewIds.edit_start_location);
        PreconditionsUtil.checkNotNullWithSuffix(text, "edit_start_location");
        texts[0] = text;
        // The keyboard helper takes an array, here with the search field as its only element.
        CtaConverter.attachKeyboard(this, texts);
        final NestedScrollView nestedScrollView = (NestedScrollView) this.findCachedView(ViewIds.scroll_view);
        PreconditionsUtil.checkNotNullWithSuffix(nestedScrollView, "scroll_view");
        final View cachedView = this.findCachedView(ViewIds.shadow_view);
        PreconditionsUtil.checkNotNullWithSuffix(cachedView, "shadow_view");
        // Links the scroll view to the shadow view through the base class method.
        this.attachNestedScrollListener(nestedScrollView, cachedView);
    }

    @Override
    public final void onLastLocationSelected(final PlannerLastLocation plannerLastLocation) {
        PreconditionsUtil.checkNotNullParam(plannerLastLocation, "plannerLastLocation");
        // Only address, city, latitude and longitude come from the last-used entry; the five
        // remaining constructor values are passed as null.
        this.returnLocation(new PlannerLocation(plannerLastLocation.getAddress(), plannerLastLocation.getCity(), plannerLastLocation.getLatitude(), plannerLastLocation.getLongitude(), null, null, null, null, null, 496, null));
    }

    @Override
    public final void onLocationClick(final LocationsItem locationsItem) {
        PreconditionsUtil.checkNotNullParam(locationsItem, "location");
        // The item converts itself to a PlannerLocation, which is returned at once.
        this.returnLocation(locationsItem.parseLocationsItemToPlannerLocation());
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        PreconditionsUtil.checkNotNullParam(permissions, "permissions");
        PreconditionsUtil.checkNotNullParam(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is PackageManager.PERMISSION_GRANTED. An empty array, which Android delivers when a
        // request is cancelled, creates nothing. requestCode is not checked, so a grant of the
        // first permission in any request creates the provider.
        if (grantResults.length != 0 && grantResults[0] == 0) {
            // The read value is not used
            int flag = AppFlags.FLAG;
            this.locationProvider = new ApiClient(this);
        }
    }

    // Looks a view up by id once and keeps it in the cache
    public final View findCachedView(int id) {
        LinkedHashMap viewCache = this.viewCache;
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // A miss is not stored, so an id absent from the layout is searched again on every
            // call and returns null each time.
            if (view != null) {
                viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final PlannerSearchViewModel getViewModel() {
        return (PlannerSearchViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        final ImageView imageView = (ImageView) this.findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(imageView, "iv_photo");
        // Runs on every resume, so the picture matches the current profile whenever the screen
        // comes back to the front.
        this.loadProfilePicture(imageView, this.getViewModel(), this, true);
    }

    @Override
    public final void onProfileSelected(final Profile profile) {
        PreconditionsUtil.checkNotNullParam(profile, "profile");
        // Saves the chosen profile id, then reloads the picture with the same call onResume uses.
        this.getViewModel().saveCurrentProfile(profile.getId());
        final ImageView imageView = (ImageView) this.findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(imageView, "iv_photo");
        this.loadProfilePicture(imageView, this.getViewModel(), this, true);
    }

    /**
     * Example: empty or null text hides both the heading and the list, while "Main" shows both.
     * updateStartIcon calls this after each toggle.
     */
    public final void updateOthersVisibility() {
        final CharSequence text = ((KeyboardEditText) this.findCachedView(ViewIds.edit_start_location)).getText();
        final boolean isEmpty = text == null || text.length() == 0;
        ((TextView) this.findCachedView(ViewIds.others_locations)).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        ((RecyclerView) this.findCachedView(ViewIds.recycler_others_locations)).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
