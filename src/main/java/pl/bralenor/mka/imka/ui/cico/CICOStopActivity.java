/*
 * Shows a stop group: its name, a list of sections with the lines that serve them, and a map with
 * a marker for each stop that has coordinates. onCreate loads the "stop" extra into the lazily
 * created view model, fills the list and registers observers, and onMapReady places markers and
 * zooms to them. Choosing a line leads to a service-info request: a line with one route requests
 * directly, a line with several routes opens a direction chooser whose pick arrives in
 * onRouteSelected, and a line-for-stop item requests with the stop id passed alongside it. Before
 * each request the view model's direction is set from the chosen item.
 */
package pl.bralenor.mka.imka.ui.cico;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import app.planner.ObserverWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.CicoStopViewModel;

import views.ViewIds;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.adapter.MultiTypeAdapter2;

import callbacks.ErrorDialogCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.schedule.adapter.RouteDirectionAdapter;
import app.schedule.adapter.TransportLineClickListener;
import app.schedule.adapter.TransportLineForStopListener;
import app.schedule.adapter.TransportRouteListener;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.request.cico.GetCICOTransportServiceInfoRequest;
import pl.bralenor.mka.imka.response.schedule.TransportGroupStop;
import pl.bralenor.mka.imka.response.schedule.TransportLine;
import pl.bralenor.mka.imka.response.schedule.TransportLineForStop;
import pl.bralenor.mka.imka.response.schedule.TransportRoute;
import pl.bralenor.mka.imka.response.schedule.TransportSection;
import pl.bralenor.mka.imka.response.schedule.TransportStopWithLines;
import pl.bralenor.mka.imka.ui.BaseMapActivity;

import app.ui.UiUtils;

import app.ui.handlers.TaskCompleteListener;

import app.cico.CICOStopCallback;
import app.cico.CICOStopInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.android.gms.maps.GoogleMap;

import map.markers.TransportMapMarkers;

import com.google.android.gms.maps.model.Marker;

import calendar.CalendarUtils;

import network.NetworkChecker;

public final class CICOStopActivity extends BaseMapActivity implements TransportLineClickListener, TransportRouteListener, TransportLineForStopListener {
    /**
     * Index of the sole route read when a line has exactly one route.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Supplies the view model on the first getViewModel call, using the initializer built in the
     * constructor as factory.
     */
    public final Lazy lazyViewModel$delegate;
    /**
     * Chooser built by onLineSelected for lines with several routes, kept so a later selection can
     * dismiss it.
     */
    public AlertDialog directionDialog;
    /**
     * Bottom margin of the map frame, also reused less 40 dp as zoom padding in onMapReady.
     */
    public int bottomSheetMargin;
    public MultiTypeAdapter2 schedulesTransportsAdapter;
    /**
     * Maps view ids to views already found, so each resolved id is looked up only once.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public CICOStopActivity() {
        super();
        CICOStopInitializer initializer = new CICOStopInitializer(this, 0);
        this.lazyViewModel$delegate = LazyKt.lazy(initializer);
    }

    @Override
    public final void onLineForStopSelected(TransportLineForStop transportLineForStop, long stopId) {
        getViewModel().direction = transportLineForStop.getDirection();
        getViewModel().lineName = transportLineForStop.getName();
        getViewModel().iconType = transportLineForStop.getIconType();
        Number lineId = transportLineForStop.getId();
        if (lineId != null) {
            long lineIdValue = lineId.longValue();
            String type = transportLineForStop.getType();
            if (type != null) {
                long stopIdValue = stopId;
                String typeValue = type;
                requestServiceInfo(lineIdValue, stopIdValue, typeValue);
            }
        }
    }

    @Override
    public final void onLineSelected(TransportLine transportLine) {
        getViewModel().lineName = transportLine.getName();
        getViewModel().iconType = transportLine.getIconType();
        List<TransportRoute> transportRouteList = transportLine.getRoutes();
        // A null route list does not count as one route, so it falls through to the dialog, which
        // then gets no adapter and shows an empty list.
        boolean hasOneRoute = transportRouteList != null && transportRouteList.size() == 1;
        List<TransportRoute> transportRoutes = transportLine.getRoutes();
        if (hasOneRoute) {
            TransportRoute route = transportRoutes.get(INITIAL_VALUE);
            getViewModel().direction = route.getDirection();
            AppCompatDialog dialog = this.directionDialog;
            if (dialog != null) {
                // Closes any chooser still open from an earlier selection before requesting.
                dialog.dismiss();
            }
            openRoute(route);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogLayout = inflater.inflate(R.layout.dialog_choose_direction, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogLayout);
        // Each multi-route selection builds a new dialog and overwrites the field, so only the
        // latest one can be dismissed later.
        this.directionDialog = builder.create();
        // Feature 1 is Window.FEATURE_NO_TITLE; requested before show and paired with the
        // transparent decor background, so only the inflated layout shows.
        directionDialog.requestWindowFeature(1);
        Dialog dialog = directionDialog;
        Window dialogWindow = dialog.getWindow();
        View dialogWindowDecorView = dialogWindow.getDecorView();
        dialogWindowDecorView.setBackgroundResource(android.R.color.transparent);
        RouteDirectionAdapter routeDirectionAdapter = null;
        if (transportRoutes != null) {
            // This activity is the adapter's listener; onRouteSelected handles a picked route.
            routeDirectionAdapter = new RouteDirectionAdapter(transportRoutes, this);
        }
        ((RecyclerView) dialogLayout.findViewById(ViewIds.direction_list)).setAdapter(routeDirectionAdapter);
        LinearLayoutManager directionAdapter = new LinearLayoutManager(null, 1, false);
        directionAdapter.setOrientation(1);
        ((RecyclerView) dialogLayout.findViewById(ViewIds.direction_list)).setLayoutManager(directionAdapter);
        ((RecyclerView) dialogLayout.findViewById(ViewIds.direction_list)).setNestedScrollingEnabled(true);
        ((RecyclerView) dialogLayout.findViewById(ViewIds.direction_list)).setHasFixedSize(true);
        CalendarUtils.setupList(1, (RecyclerView) dialogLayout.findViewById(ViewIds.direction_list));
        Dialog dialog2 = this.directionDialog;
        if (dialog2 != null) {
            dialog2.show();
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Collects every stop position that has both coordinates, adds a tagged marker for each,
        // then zooms to fit them.
        setupMap(googleMap, null, false, false);
        ArrayList mapPositions = new ArrayList();
        TransportGroupStop transportGroupStop = getViewModel().groupStop;
        Iterable transportStopList = (transportGroupStop == null ? null : transportGroupStop.getStopList());
        if (transportStopList != null) {
            for (TransportStopWithLines stop : (Iterable<TransportStopWithLines>) transportStopList) {
                // Stops missing either coordinate are skipped entirely: no marker and no effect on
                // the zoom.
                LatLng latLng = stop == null ? null : (stop.getLongitude() == null || stop.getLatitude() == null) ? null : new LatLng(stop.getLatitude().doubleValue(), stop.getLongitude().doubleValue());
                if (latLng != null) {
                    LatLng position = latLng;
                    mapPositions.add(position);
                    TransportGroupStop group = getViewModel().groupStop;
                    // Markers are added only when the group has a name; without one, positions
                    // still feed the zoom but no marker is drawn.
                    if (group != null && group.getName() != null) {
                        Marker markerOptions = TransportMapMarkers.addStopIconMarker(this, googleMap, position);
                        if (markerOptions != null) {
                            // Each marker carries its stop as its tag and is kept in the view
                            // model's stopMarkers list.
                            markerOptions.setTag(stop);
                        }
                        if (markerOptions != null) {
                            getViewModel().stopMarkers.add(markerOptions);
                        }
                    }
                }
            }
        }
        googleMap.setOnMarkerClickListener(new TaskCompleteListener(this, googleMap, 3));
        // Bottom padding is the sheet margin less 40 dp (unit 1 is dip); a 240 px margin at
        // density 3 gives 120 px.
        TransportMapMarkers.zoomToPositions(googleMap, this, bottomSheetMargin - (int) TypedValue.applyDimension(1, 40, this.getResources().getDisplayMetrics()), mapPositions);
        googleMap.setOnMapClickListener(new ErrorDialogCallback(this, 26));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedules_stop);
        setAutoLocate(false);
        schedulesTransportsAdapter = new MultiTypeAdapter2(this);
        ((RecyclerView) findViewByIdCached(ViewIds.rv_transports)).setAdapter(schedulesTransportsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
        layoutManager.setOrientation(1);
        ((RecyclerView) findViewByIdCached(ViewIds.rv_transports)).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewByIdCached(ViewIds.rv_transports)).setLayoutManager(layoutManager);
        // The group stop comes as a parcelable "stop" extra; when it is missing, the name, header
        // and list stay empty and onMapReady adds no markers.
        TransportGroupStop stop = (TransportGroupStop) getIntent().getParcelableExtra("stop");
        this.getViewModel().groupStop = stop;
        this.getViewModel().stopName = stop == null ? null : stop.getName();
        // The stop id extra is read but its value is not used.
        this.getIntent().getLongExtra("stop_id", 0L);
        if (stop != null) {
            ((TextView) this.findViewByIdCached(ViewIds.tv_stop)).setText(stop.getName());
            List<TransportSection> sectionList = stop.getSectionList();
            if (sectionList != null) {
                // Sections are passed only when non-null; otherwise the adapter keeps its empty
                // state.
                schedulesTransportsAdapter.setSectionsWithLines(sectionList);
            }
        }
        UiUtils.setDebouncedClickListener((ImageView) this.findViewByIdCached(ViewIds.iv_back), new CICOStopInitializer(this, 1));
        setupBottomSheet(0.5, R.id.bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = this.getBottomSheetBehavior();
        // Read before setPeekHeight changes the peek, so the margin uses the original peek height
        // minus 20 dp.
        bottomSheetMargin = bottomSheetBehavior.getPeekHeight() - UiUtils.dpToPx(20, this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 0, 0, bottomSheetMargin);
        ((RelativeLayout) this.findViewByIdCached(ViewIds.map_frame)).setLayoutParams(layoutParams);
        setPeekHeight(UiUtils.dpToPx(20, this) + 20);
        initMapFragment();
        UiUtils.setTouchListeners((ImageView) this.findViewByIdCached(ViewIds.iv_back), (ImageView) this.findViewByIdCached(ViewIds.iv_photo));
        // Observers are registered last, after the views, bottom sheet and map fragment are set
        // up.
        this.getViewModel().errorLiveData.e(this, new ObserverWrapper(new CICOStopCallback(this, 1), 19));
        this.getViewModel().stateLiveData.e(this, new ObserverWrapper(new CICOStopCallback(this, 2), 19));
        this.getViewModel().serviceInfoLiveData.e(this, new ObserverWrapper(new CICOStopCallback(this, 0), 19));
    }

    @Override
    public final void onRouteSelected(TransportRoute transportRoute) {
        getViewModel().direction = transportRoute.getDirection();
        AppCompatDialog directionChooserDialog = directionDialog;
        if (directionChooserDialog != null) {
            directionChooserDialog.dismiss();
        }
        openRoute(transportRoute);
    }

    public final CicoStopViewModel getViewModel() {
        return (CicoStopViewModel) this.lazyViewModel$delegate.getValue();
    }

    @Override
    public final View findViewByIdCached(int resourceId) {
        LinkedHashMap<Integer, View> viewCache = this.viewCache;
        View cachedView = viewCache.get(resourceId);
        if (cachedView == null) {
            cachedView = findViewById(resourceId);
            if (cachedView != null) {
                viewCache.put(resourceId, cachedView);
            }
        }
        return cachedView;
    }

    @Override
    public final void onBackPressed() {
        // Finishes the activity directly instead of the default back handling.
        finish();
    }

    /**
     * Shared by every selection path; when the connectivity check fails nothing happens and the UI
     * stays unblocked, otherwise the progress bar blocks the UI while the view model fetches.
     */
    public final void requestServiceInfo(long lineId, long stopId, String type) {
        if (NetworkChecker.checkConnection(this, false, false, 6)) {
            blockUI((RelativeLayout) findViewByIdCached(ViewIds.progressbar));
            getViewModel().getTransportServiceInfo(new GetCICOTransportServiceInfoRequest(lineId, stopId, type), this);
        }
    }

    /**
     * Uses the route's id as the line id and its current stop id as the stop; if any of id, type
     * or current stop id is null the request is dropped, though the caller has already stored the
     * direction.
     */
    public final void openRoute(TransportRoute transportRoute) {
        Number lineId = transportRoute.getId();
        if (lineId != null) {
            long lineIdValue = lineId.longValue();
            String type = transportRoute.getType();
            if (type != null) {
                Number stopId = transportRoute.getCurrentStopId();
                if (stopId != null) {
                    requestServiceInfo(lineIdValue, stopId.longValue(), type);
                }
            }
        }
    }
}
