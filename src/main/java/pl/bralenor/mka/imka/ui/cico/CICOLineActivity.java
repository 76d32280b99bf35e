/*
 * Shows one transit line in a chosen direction: a header with the line name, icon and direction, a
 * list of that route's stops, and the route drawn on a map above a bottom sheet. onCreate reads
 * the "line" extra into the lazily created view model. The view model holds the shared state
 * (line, selectedRouteIndex, direction) that updateDirection, drawRoute and the stop handler all
 * read. Picking a direction stores the new index, refreshes the header and list, and redraws the
 * map if it exists; onMapReady draws the stored route when the map arrives later. Tapping a stop
 * sends a service-info request built from the current route, the stop and the line type.
 */
package pl.bralenor.mka.imka.ui.cico;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;
import app.planner.ObserverWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CICOLineViewModel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.adapter.MultiViewTypeAdapter;

import proto.ApiHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import adapter.ProfileSelectionListener;

import app.repository.ItemComparator;

import holders.CalendarHolder;

import app.schedule.adapter.RouteDirectionListener;
import app.schedule.adapter.TransportStopListener;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.StopMarker;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.TransportIconTypeUtils;
import pl.bralenor.mka.imka.enum_.TransportType;
import pl.bralenor.mka.imka.request.cico.GetCICOTransportServiceInfoRequest;
import pl.bralenor.mka.imka.response.schedule.Line;
import pl.bralenor.mka.imka.response.schedule.RoutesItem;
import pl.bralenor.mka.imka.response.schedule.Shape;
import pl.bralenor.mka.imka.response.schedule.TransportStop;
import pl.bralenor.mka.imka.ui.BaseMapActivity;

import app.ui.UiUtils;

import app.cico.AnchoredPopupLayoutListener;
import app.cico.CICOLineCallback;
import app.cico.CICOLineDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.android.gms.maps.GoogleMap;

import views.ViewIds;

import map.markers.TransportMapMarkers;

import kotlin.collections.CollectionsKt;

import network.NetworkChecker;

public final class CICOLineActivity extends BaseMapActivity implements ProfileSelectionListener, TransportStopListener, RouteDirectionListener {
    public static final int INITIAL_INT = 0;
    /**
     * Supplies the view model on the first getViewModel call; the dispatcher built in the
     * constructor is the factory the lazy delegate invokes.
     */
    public final Lazy lazyViewModel$delegate;
    /**
     * Dismissed after a direction is picked, when non-null.
     */
    public AlertDialog directionDialog;
    /**
     * Bottom margin of the map frame, set in onCreate from the bottom sheet peek height minus 20
     * dp; drawRoute subtracts a further 40 dp from it as zoom padding.
     */
    public int bottomSheetMargin;
    public MultiViewTypeAdapter schedulesLineAdapter;
    /**
     * Every decoded shape point and stop position of the last drawn route; drawRoute clears and
     * refills it, then zooms the camera to fit it.
     */
    public final ArrayList<LatLng> mapPoints;
    /**
     * Maps view ids to views already found, so findViewByIdCached walks the view tree only once
     * per id that resolves.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public CICOLineActivity() {
        super();
        CICOLineDispatcher dispatcher = new CICOLineDispatcher(this, 0);
        this.lazyViewModel$delegate = LazyKt.lazy(dispatcher);
        this.mapPoints = new ArrayList<>();
    }

    @Override
    public final void onStopSelected(TransportStop transportStop) {
        // Does nothing when the connectivity check fails; otherwise it blocks the UI behind the
        // progress bar and copies the stop and line names into the view model before requesting.
        if (NetworkChecker.checkConnection(this, false, false, 6)) {
            blockUI((RelativeLayout) findViewByIdCached(ViewIds.progressbar));
            CICOLineViewModel viewModel = getViewModel();
            viewModel.stopName = transportStop.getName();
            String name;
            Line line2 = viewModel.line;
            if (line2 == null) {
                name = null;
            } else {
                name = line2.getName();
            }
            viewModel.lineName = name;
            // The route id stays null when there is no line, no route list, or the selected route
            // item is null; the request is still sent with a null route id.
            Long id = null;
            List<RoutesItem> routesLine;
            Line line3 = viewModel.line;
            if (line3 == null) {
                routesLine = null;
            } else {
                routesLine = line3.getRoutes();
            }
            if (routesLine != null) {
                // selectedRouteIndex must lie within the route list; an out-of-range index throws
                // IndexOutOfBoundsException here.
                RoutesItem routesItem = routesLine.get(viewModel.selectedRouteIndex);
                if (routesItem != null) {
                    id = routesItem.getId();
                }
            }
            Line line4 = viewModel.line;
            String type = line4 != null ? line4.getType() : null;
            GetCICOTransportServiceInfoRequest getCICOTransportServiceInfoRequest = new GetCICOTransportServiceInfoRequest(id, transportStop.getId(), type);
            viewModel.getTransportServiceInfo(getCICOTransportServiceInfoRequest, this);
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Configures the map through the base class, then draws the selected route only when the
        // line has a non-empty route list; for routes [A, B] with selectedRouteIndex 1, B is
        // drawn.
        setupMap(googleMap, null, false, false);
        Line line = getViewModel().line;
        boolean hasRoutes = true;
        Collection<RoutesItem> routes;
        if (line == null || (routes = line.getRoutes()) == null || routes.isEmpty()) {
            hasRoutes = false;
        }
        if (hasRoutes) {
            Line line2 = getViewModel().line;
            if (line2 != null) {
                List<RoutesItem> routes2 = line2.getRoutes();
                if (routes2 != null) {
                    RoutesItem routesItem = routes2.get(getViewModel().selectedRouteIndex);
                    if (routesItem != null) {
                        drawRoute(googleMap, routesItem);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedules_line);
        setAutoLocate(false);
        // The back, profile photo and direction-arrow icons each get a debounced click handler, a
        // dispatcher told apart by its second argument.
        UiUtils.setDebouncedClickListener((ImageView) findViewByIdCached(ViewIds.iv_back), new CICOLineDispatcher(this, 1));
        UiUtils.setDebouncedClickListener((ImageView) findViewByIdCached(ViewIds.iv_photo), new CICOLineDispatcher(this, 2));
        UiUtils.setDebouncedClickListener((ImageView) findViewByIdCached(ViewIds.ic_arrows), new CICOLineDispatcher(this, 3));
        // The stop list adapter starts empty and must exist before updateDirection below, which
        // fills it.
        this.schedulesLineAdapter = new MultiViewTypeAdapter(new ArrayList(), this);
        ((RecyclerView) findViewByIdCached(ViewIds.rv_stages)).setAdapter(this.schedulesLineAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(null, 1, false);
        manager.setOrientation(1);
        ((RecyclerView) findViewByIdCached(ViewIds.rv_stages)).setLayoutManager(manager);
        // The line comes as a parcelable "line" extra; if it is absent, the view model line and
        // icon type stay null, the number text is cleared and the stop list stays empty.
        Line line = (Line) getIntent().getParcelableExtra("line");
        getViewModel().line = line;
        getViewModel().iconType = line == null ? null : line.getIconType();
        Line currentLine = getViewModel().line;
        ((TextView) findViewByIdCached(ViewIds.tv_number)).setText(currentLine == null ? null : currentLine.getName());
        // Runs before the map exists, so only the header and stop list update here; onMapReady
        // draws the route.
        updateDirection();
        ImageView imageView = (ImageView) findViewByIdCached(ViewIds.iv_icon);
        TransportIconTypeUtils transportIconTypeUtils = TransportIconTypeUtils.INSTANCE;
        String iconType = line != null ? line.getIconType() : null;
        imageView.setImageResource(transportIconTypeUtils.getTransportIconOnGrayBackground(iconType));
        getViewModel().serviceInfoLiveData.e(this, new ObserverWrapper(new CICOLineCallback(this, 0), 18));
        setupBottomSheet(0.5, R.id.bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = getBottomSheetBehavior();
        // Read after setupBottomSheet but before setPeekHeight changes the peek, so the margin
        // uses the original peek; a 300 px peek with 20 dp = 60 px gives a 240 px bottom margin.
        this.bottomSheetMargin = bottomSheetBehavior.getPeekHeight() - UiUtils.dpToPx(20, this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.setMargins(0, 0, 0, this.bottomSheetMargin);
        ((RelativeLayout) findViewByIdCached(ViewIds.map_frame)).setLayoutParams(params);
        // The peek then becomes 20 dp in pixels plus 20.
        setPeekHeight(UiUtils.dpToPx(20, this) + 20);
        // Starts loading the map; onMapReady runs once it is available.
        initMapFragment();
        observeProfile(getViewModel(), (ImageView) findViewByIdCached(ViewIds.iv_photo), true);
        ((ImageView) findViewByIdCached(ViewIds.iv_photo)).setClipToOutline(true);
        UiUtils.setTouchListeners((ImageView) findViewByIdCached(ViewIds.iv_back), (ImageView) findViewByIdCached(ViewIds.iv_photo), (ImageView) findViewByIdCached(ViewIds.ic_arrows));
        getViewModel().errorLiveData.e(this, new ObserverWrapper(new CICOLineCallback(this, 1), 18));
        getViewModel().stateLiveData.e(this, new ObserverWrapper(new CICOLineCallback(this, 2), 18));
        NestedScrollView nsv = (NestedScrollView) findViewByIdCached(ViewIds.nsv);
        View shadowView = findViewByIdCached(ViewIds.shadow_view);
        attachNestedScrollListener(nsv, shadowView);
        // Only while the "isDisplaySchedulesDirections" preference is false or missing is a
        // global-layout listener attached to the arrows icon, so it runs after the icon has been
        // laid out.
        if (!getViewModel().repository.sharedPreferences.getBoolean("isDisplaySchedulesDirections", false)) {
            int[] iArr = new int[2];
            CalendarHolder dismissLooper = new CalendarHolder();
            ((ImageView) findViewByIdCached(ViewIds.ic_arrows)).getViewTreeObserver().addOnGlobalLayoutListener(new AnchoredPopupLayoutListener(this, iArr, dismissLooper, 0));
        }
    }

    @Override
    public final void onDirectionSelected(RoutesItem routesItem, int index) {
        // Re-selecting the current index skips every update, but the dialog is still dismissed
        // below.
        if (index != this.getViewModel().selectedRouteIndex) {
            this.getViewModel().selectedRouteIndex = index;
            this.updateDirection();
            GoogleMap googleMap = this.googleMap;
            // With no map yet, the header and stop list are refreshed but no route is drawn here.
            // onMapReady later draws the stored index.
            if (googleMap != null) {
                Line line = this.getViewModel().line;
                boolean hasRoutes = false;
                if (line != null) {
                    Collection<RoutesItem> routes = line.getRoutes();
                    if (routes != null && !routes.isEmpty()) {
                        hasRoutes = true;
                    }
                }

                if (hasRoutes) {
                    line = this.getViewModel().line;
                    if (line != null) {
                        List<RoutesItem> routes2 = line.getRoutes();
                        if (routes2 != null) {
                            RoutesItem selectedRoute = routes2.get(this.getViewModel().selectedRouteIndex);
                            if (selectedRoute != null) {
                                this.drawRoute(googleMap, selectedRoute);
                            }
                        }
                    }
                }
            }
        }
        AppCompatDialog directionChooserDialog = this.directionDialog;
        if (directionChooserDialog != null) {
            directionChooserDialog.dismiss();
        }
    }

    /**
     * Copies the selected route's direction into the view model and header, then hands that
     * route's stops and the line icon type to the adapter for sorting. With no line or an empty
     * route list nothing changes, leaving the previous direction and stops; a null route item
     * clears the direction but keeps the old stops.
     */
    public final void updateDirection() {
        Line line = getViewModel().line;
        boolean hasRoutes = false;
        if (line != null) {
            Collection<RoutesItem> routes = line.getRoutes();
            if (routes != null && !routes.isEmpty()) {
                hasRoutes = true;
            }
        }

        if (hasRoutes) {
            line = getViewModel().line;
            List<RoutesItem> routes2 = line != null ? line.getRoutes() : null;
            RoutesItem routesItem = (routes2 == null ? null : routes2.get(getViewModel().selectedRouteIndex));
            getViewModel().direction = routesItem == null ? null : routesItem.getDirection();
            ((TextView) findViewByIdCached(ViewIds.tv_direction_value)).setText(routesItem == null ? null : routesItem.getDirection());
            if (routesItem != null) {
                List<TransportStop> transportStopList = routesItem.getTransportStopList();
                if (transportStopList != null) {
                    Line line2 = getViewModel().line;
                    schedulesLineAdapter.setSortedItems(line2 != null ? line2.getIconType() : null, transportStopList);
                }
            }
        }
    }

    /**
     * Rebuilds mapPoints and the polyline list from the route, clears the map, draws polylines and
     * stop markers, then zooms to fit all collected points.
     */
    public final void drawRoute(GoogleMap googleMap, RoutesItem route) {
        mapPoints.clear();
        List<List<LatLng>> polylinePointsListToSort = new ArrayList();
        if (route.getShapeList() != null) {
            // Shapes are sorted with ItemComparator(4) before decoding, so polylines and mapPoints
            // follow that order; shapes with null or empty geometry are skipped.
            for (Shape shape : (List<Shape>) CollectionsKt.sortedWith(route.getShapeList(), new ItemComparator(4))) {
                boolean isGeometryEmpty = shape == null || shape.getGeometry() == null || shape.getGeometry().length() == 0;
                if (!isGeometryEmpty) {
                    List<LatLng> polylinePoints = new ArrayList();
                    polylinePoints.addAll(ApiHelpers.decodePolyline(shape.getGeometry()));
                    // Each shape's own positions list is replaced with freshly decoded points, so
                    // drawing the same route again does not append duplicates.
                    shape.getPositions().clear();
                    shape.getPositions().addAll(ApiHelpers.decodePolyline(shape.getGeometry()));
                    mapPoints.addAll(polylinePoints);
                    polylinePointsListToSort.add(polylinePoints);
                }
            }
        }
        // Stop positions join mapPoints after the shape points, so the zoom still covers the stops
        // when no geometry decodes; the marker stop collection is iterated without a null check.
        Iterable markerStops = route.getMarkerStops();
        for (StopMarker stop : (Iterable<StopMarker>) markerStops) {
            mapPoints.add(stop.getLatLng());
        }
        // Clearing removes the previous route first; polylines and markers are redrawn only when
        // the line's icon type maps to a TransportType, otherwise the map stays empty while the
        // camera still zooms.
        googleMap.clear();
        Line line = this.getViewModel().line;
        if (line != null) {
            String stringSC = line.getIconType();
            if (stringSC != null) {
                TransportType transportType = TransportType.Companion.fromSCString(stringSC);
                if (transportType != null) {
                    List markerStopList = CollectionsKt.toList(markerStops);
                    List<Shape> shapeList = route.getShapeList();
                    if (shapeList != null) {
                        // The shape list handed to drawing is sorted with ItemComparator(5), not
                        // the comparator used for decoding.
                        shapeList = CollectionsKt.sortedWith(shapeList, new ItemComparator(5));
                    }
                    TransportMapMarkers.drawRoutes(this, googleMap, (ArrayList<List<LatLng>>) polylinePointsListToSort, transportType, markerStopList, shapeList, true);
                }
            }
        }
        // Bottom padding is the sheet margin less 40 dp, since applyDimension unit 1 is dip; a 240
        // px margin at density 3 gives 240 - 120 = 120 px.
        TransportMapMarkers.zoomToPositions(googleMap, this, this.bottomSheetMargin - (int) TypedValue.applyDimension(1, 40, this.getResources().getDisplayMetrics()), mapPoints);
    }

    public final CICOLineViewModel getViewModel() {
        // The first call creates the view model through the lazy delegate; later calls return the
        // same instance.
        return (CICOLineViewModel) this.lazyViewModel$delegate.getValue();
    }

    @Override
    public final View findViewByIdCached(int resourceId) {
        LinkedHashMap<Integer, View> viewCache = this.viewCache;
        View cachedView = viewCache.get(resourceId);
        // Null results are not cached, so a missing view is looked up again on every call.
        if (cachedView == null) {
            cachedView = findViewById(resourceId);
            if (cachedView != null) {
                viewCache.put(resourceId, cachedView);
            }
        }
        return cachedView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the profile picture each time the activity comes back to the foreground.
        loadProfilePicture((ImageView) findViewByIdCached(ViewIds.iv_photo), getViewModel(), this, true);
    }

    @Override
    public final void onProfileSelected(Profile profile) {
        // Stores the chosen profile id before reloading, so the picture shows the new profile.
        getViewModel().saveCurrentProfile(profile.getId());
        loadProfilePicture((ImageView) findViewByIdCached(ViewIds.iv_photo), getViewModel(), this, true);
    }
}
