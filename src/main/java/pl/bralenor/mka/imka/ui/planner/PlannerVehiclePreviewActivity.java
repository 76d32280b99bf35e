/*
 * Shows a single vehicle's preview on a map, with a bottom sheet that either has a train layout or
 * a bus layout, and a list of stops. onCreate reads the vehicle from the intent, places it and a
 * fixed stop list in a lazily created view model, and fills the matching layout. onMapReady runs
 * once the map fragment set up by onCreate is ready: it draws the route and markers, starts a
 * once-a-second ticker, and centres the camera on the vehicle. The ticker subscription is held in
 * a field so onDestroy can dispose it. Profile photo loading and selection go through the same
 * cached photo view.
 */
package pl.bralenor.mka.imka.ui.planner;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.facebook.login.r_2;
import com.google.android.gms.maps.model.LatLng;

import app.ui.adapter.MultiViewTypeAdapter;

import app.planner.PlannerVehicleAction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import adapter.ProfileSelectionListener;

import app.planner3.VehiclePreviewViewModel;

import views.ViewIds;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.TransportClusterItem;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.entity.schedule.ScheduleStopItem;
import pl.bralenor.mka.imka.enum_.TransportType;
import pl.bralenor.mka.imka.ui.BaseMapActivity;

import app.ui.UiUtils;

import com.google.android.gms.maps.GoogleMap;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import app.ui.actions.UiCallbackAction;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlannerVehiclePreviewActivity extends BaseMapActivity implements ProfileSelectionListener {
    public static final int defaultIndex = 0;

    public MultiViewTypeAdapter stagesAdapter;

    public LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Created on first getViewModel() call, so every method here shares one view model instance
     * for the activity's lifetime.
     */
    public final Lazy viewModelHolder = LazyKt.lazy(new PlannerVehicleAction(this, 0));

    /**
     * Non-null only between onMapReady and onDestroy; kept so the endless repeating timer can be
     * stopped.
     */
    private Disposable tickerDisposable;

    @Override
    public final void onMapReady(GoogleMap map) {
        setupMap(map, null, false, false);
        GoogleMap currentMap = googleMap;
        // googleMap is read from the base class after setupMap, and each step re-checks it, so a
        // null map skips route and marker drawing instead of failing.
        if (currentMap != null) {
            getViewModel().drawRoute(this, currentMap);
        }
        currentMap = googleMap;
        if (currentMap != null) {
            getViewModel().updateMarkers(this, currentMap);
        }
        // Ticks once a second and delivers the updates on the main thread.
        tickerDisposable = Observable.timer(1L, TimeUnit.SECONDS).repeat().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new r_2(new UiCallbackAction(map, 4, this), 18));
        map.getUiSettings().setCompassEnabled(false);
        // Relies on the view model already holding a transport cluster item, which onCreate sets
        // only when the intent carried one; the zoom is kept and only the centre moves.
        updateMapPosition(getViewModel().getTransportClusterItem().getPosition().latitude,
                getViewModel().getTransportClusterItem().getPosition().longitude, map.getCameraPosition().zoom);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewByIdCached call: a lookup against an uninflated layout
        // returns null, and null results are not cached.
        setContentView(R.layout.activity_planner_vehicle_preview);
        UiUtils.setDebouncedClickListener((ImageView) findViewByIdCached(ViewIds.iv_back),
                new PlannerVehicleAction(this, 1));
        UiUtils.setDebouncedClickListener((ImageView) findViewByIdCached(ViewIds.iv_photo),
                new PlannerVehicleAction(this, 2));
        // When the extra is missing the whole block is skipped, leaving the view model's own item
        // and stops and both layouts as declared in XML.
        final TransportClusterItem transportClusterItem = (TransportClusterItem) getIntent().getParcelableExtra("transportClusterItem");
        if (transportClusterItem != null) {
            getViewModel().transportClusterItem = transportClusterItem;
            // Hard-coded stop list for the preview.
            ArrayList stops = new ArrayList();
            stops.add(new ScheduleStopItem("Kapelanka", "Kraków", new LatLng(50.045469, 19.921521), null, 8, null));
            stops.add(new ScheduleStopItem("Rondo Grunwaldzkie", "Kraków", new LatLng(50.048660, 19.931272), null, 8,
                    null));
            stops.add(new ScheduleStopItem("Stradom", "Kraków", new LatLng(50.051249, 19.941011), null, 8, null));
            stops.add(new ScheduleStopItem("Rondo Grzegórzeckie", "Kraków", new LatLng(50.057579, 19.958747), null, 8,
                    null));
            stops.add(new ScheduleStopItem("Aleja Pokoju", "Kraków", new LatLng(50.059149, 19.963071), null, 8, null));
            stops.add(new ScheduleStopItem("Rondo Czyżyńskie", "Kraków", new LatLng(50.073461, 20.017281), null, 8,
                    null));
            stops.add(new ScheduleStopItem("Plac Centralny", "Kraków", new LatLng(50.071849, 20.037191), null, 8,
                    null));
            stops.add(new ScheduleStopItem("Bulwarowa", "Kraków", new LatLng(50.076297, 20.052145), null, 8, null));
            getViewModel().transportClusterItem = transportClusterItem;
            getViewModel().stops = stops;
            TransportType transportType = getViewModel().getTransportClusterItem().getTransportType();
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the two layouts
            // is shown; only trains get journey stats and a second direction label.
            if (transportType == TransportType.TRAIN) {
                ((ConstraintLayout) findViewByIdCached(ViewIds.layout_autobus)).setVisibility(8);
                ((ConstraintLayout) findViewByIdCached(ViewIds.layout_train)).setVisibility(0);
                bindJourneyStats();
                ((TextView) findViewByIdCached(ViewIds.tv_start)).setText(transportClusterItem.getDirection1());
                ((TextView) findViewByIdCached(ViewIds.tv_target)).setText(transportClusterItem.getDirection2());
                ((TextView) findViewByIdCached(ViewIds.tv_id_train)).setText(String.valueOf(transportClusterItem.getId()));
                ((TextView) findViewByIdCached(ViewIds.tv_number_train)).setText(getString(R.string.schedules_line_number_format, new Object[]{transportClusterItem.getNumber()}));
                ((TextView) findViewByIdCached(ViewIds.tv_number_train)).setBackgroundResource(TransportType.Companion.getTransportIndicatorBackground(transportClusterItem.getTransportType().getValue()));
                ((ImageView) findViewByIdCached(ViewIds.iv_icon_train)).setImageResource(TransportType.Companion.getTransportIconOnGrayBackground(transportClusterItem.getTransportType().getValue()));
            } else {
                ((ConstraintLayout) findViewByIdCached(ViewIds.layout_train)).setVisibility(8);
                ((ConstraintLayout) findViewByIdCached(ViewIds.layout_autobus)).setVisibility(0);
                ((TextView) findViewByIdCached(ViewIds.tv_direction_value)).setText(transportClusterItem.getDirection1());
                ((TextView) findViewByIdCached(ViewIds.tv_id)).setText(String.valueOf(transportClusterItem.getId()));
                ((TextView) findViewByIdCached(ViewIds.tv_number)).setText(getString(R.string.schedules_line_number_format, new Object[]{transportClusterItem.getNumber()}));
                ((TextView) findViewByIdCached(ViewIds.tv_number)).setBackgroundResource(TransportType.Companion.getTransportIndicatorBackground(transportClusterItem.getTransportType().getValue()));
                ((ImageView) findViewByIdCached(ViewIds.iv_icon)).setImageResource(TransportType.Companion.getTransportIconOnGrayBackground(transportClusterItem.getTransportType().getValue()));
            }
        }
        // The map fragment is initialised after the view model is filled, so onMapReady can read
        // the item and stops it needs.
        setupBottomSheet(0.4, R.id.bottom_sheet_transport);
        initMapFragment();
        // The adapter gets the view model's stops list, i.e. the fixed stops when an intent item
        // was present.
        stagesAdapter = new MultiViewTypeAdapter(getViewModel().stops,
                getViewModel().getTransportClusterItem(), this);
        ((RecyclerView) findViewByIdCached(ViewIds.rv_stages)).setAdapter(stagesAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
        // Orientation 1 is LinearLayoutManager.VERTICAL, matching the constructor argument.
        layoutManager.setOrientation(1);
        ((RecyclerView) findViewByIdCached(ViewIds.rv_stages)).setLayoutManager(layoutManager);
        observeProfile(getViewModel(), (ImageView) findViewByIdCached(ViewIds.iv_photo), true);
        ((ImageView) findViewByIdCached(ViewIds.iv_photo)).setClipToOutline(true);
        UiUtils.setTouchListeners((ImageView) findViewByIdCached(ViewIds.iv_back),
                (ImageView) findViewByIdCached(ViewIds.iv_photo));
    }

    /**
     * Journey time, free places and ticket machine are fixed strings; only speed comes from the
     * view model, e.g. animationStep 42 shows "42 km/h". It is called only once, from onCreate, so
     * the speed text is not refreshed here.
     */
    public final void bindJourneyStats() {
        ((TextView) findViewByIdCached(ViewIds.tv_journey_time_value)).setText("1h 40m");
        ((TextView) findViewByIdCached(ViewIds.tv_free_places_value)).setText("23");
        ((TextView) findViewByIdCached(ViewIds.tv_ticket_machine_value)).setText("OK");
        ((TextView) findViewByIdCached(ViewIds.tv_speed_value)).setText(getViewModel().animationStep + " km/h");
    }

    @Override
    public final View findViewByIdCached(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImageView photoView = (ImageView) findViewByIdCached(ViewIds.iv_photo);
        // Runs on every return to the foreground, so a picture changed elsewhere while the
        // activity was paused is shown again.
        loadProfilePicture(photoView, getViewModel(), this, true);
    }

    @Override
    public final void onDestroy() {
        if (tickerDisposable != null) {
            tickerDisposable.dispose();
            tickerDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onProfileSelected(Profile profile) {
        // Persists the chosen profile's id before updating the photo. A null picture passes null
        // to loadImage; otherwise the string is Base64-decoded into a bitmap first.
        getViewModel().saveCurrentProfile(profile.getId());
        UiUtils viewUtils = UiUtils.INSTANCE;
        ImageView photoView = (ImageView) findViewByIdCached(ViewIds.iv_photo);
        String picture = profile.getPicture();
        UiUtils.loadImage(photoView, picture != null ? viewUtils.decodeBase64Bitmap(picture) : null);
    }

    public final VehiclePreviewViewModel getViewModel() {
        return (VehiclePreviewViewModel) viewModelHolder.getValue();
    }
}
