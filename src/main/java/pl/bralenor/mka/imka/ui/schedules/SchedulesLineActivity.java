/*
 * Shows one transit line: the stops of the selected direction in a list inside a bottom sheet, and
 * that route's shapes and stop markers on a map above it. The line arrives as the "line" intent
 * extra and is stored in the shared view model, whose selectedIndex picks the route that both
 * updateDirectionAndStops and drawRouteOnMap read, so both are run again when onDirectionSelected
 * changes that index. Tapping a stop sends a timetable request built from the selected route, the
 * stop and the current time, handing the view model's errorMsg and mutableResult holders to
 * fetchTimetable, while onCreate observes errorMsg and result. Views are looked up through a
 * per-activity cache, and the profile picture is reloaded on resume and after a profile is chosen.
 */
package pl.bralenor.mka.imka.ui.schedules;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.adapter.MultiViewTypeAdapter;
import app.planner.ObserverWrapper;

import app.schedules.SchedulesLineResultHandler;
import app.schedules.SchedulesLineAction;

import proto.ApiHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import adapter.ProfileSelectionListener;

import app.repository.ItemComparator;

import runtime.CalendarHolder;

import app.schedule.adapter.TransportStopListener;
import app.schedule.adapter.RouteDirectionListener;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.StopMarker;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.TransportIconTypeUtils;
import pl.bralenor.mka.imka.enum_.TransportType;
import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest;
import pl.bralenor.mka.imka.response.schedule.Line;
import pl.bralenor.mka.imka.response.schedule.RoutesItem;
import pl.bralenor.mka.imka.response.schedule.Shape;
import pl.bralenor.mka.imka.response.schedule.TransportStop;
import pl.bralenor.mka.imka.ui.BaseMapActivity;

import app.schedule.ScheduleBaseViewModel;
import app.schedule.dao.ScheduleDaoBase;
import app.cico.AnchoredPopupLayoutListener;
import app.ui.UiUtils;
import views.ViewIds;
import kotlin.Lazy;
import kotlin.LazyKt;
import map.markers.TransportMapMarkers;
import network.NetworkChecker;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.maps.GoogleMap;

/**
 * Implements the listener interfaces so that the adapter and other components given this activity
 * can report stop, direction and profile choices back to it.
 */
public final class SchedulesLineActivity
        extends BaseMapActivity
        implements ProfileSelectionListener,
                   TransportStopListener,
                   RouteDirectionListener {

    public static final int ROUTE_INDEX_DEFAULT = 0;

    /**
     * Adapter of the stop list; updateDirectionAndStops replaces its items, so it must be assigned
     * in onCreate before that method first runs.
     */
    public MultiViewTypeAdapter schedulesLineAdapter;
    /**
     * Bottom margin of the map frame in pixels, taken from the sheet's initial peek height minus
     * 20dp; drawRouteOnMap also uses it as the base of the camera padding.
     */
    public int mapBottomMargin;
    public AlertDialog directionDialog;
    /**
     * Views already found by id, keyed by the boxed id; findViewByIdCached fills it lazily and
     * stores only non-null results.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    /**
     * Nothing is created until getViewModel first reads this value.
     */
    public final Lazy viewModelLazy;
    /**
     * Every point the camera must fit for the current route: decoded shape points first, then stop
     * marker positions; drawRouteOnMap clears it before refilling it.
     */
    public final ArrayList routeLatLngs;

    public SchedulesLineActivity() {
        viewModelLazy = LazyKt.lazy(new SchedulesLineAction(this, 0));
        routeLatLngs = new ArrayList<>();
    }

    @Override
    public final void onStopSelected(TransportStop transportStop) {
        if (NetworkChecker.isNetworkAvailable(this, false, false, 6)) {
            // The progress overlay blocks the UI while the request runs.
            blockUI((RelativeLayout) findViewByIdCached(ViewIds.progressbar));
            ScheduleBaseViewModel viewModel = getViewModel();
            Date date = new Date();
            viewModel.lineSymbol = transportStop.getName();
            Line line = viewModel.line;
            viewModel.endStop = line != null ? line.getName() : null;
            Line routeLine = viewModel.line;
            List<RoutesItem> routes;
            RoutesItem routesItem;
            Long routeId;
            // The route id comes from the route at selectedIndex, which must lie inside the route
            // list; with no line, no route list or a null entry, the request carries a null route
            // id.
            if (routeLine != null
                && (routes = routeLine.getRoutes()) != null
                && (routesItem = routes.get(viewModel.selectedIndex)) != null) {
                routeId = routesItem.getId();
            } else {
                routeId = null;
            }
            Long stopId = transportStop.getId();
            Line typeLine = viewModel.line;
            String type = typeLine != null ? typeLine.getType() : null;
            // The request carries the moment of the tap, formatted to millisecond precision.
            // The quoted 'Z' is literal text: the time is the device's wall-clock time, written
            // with Latin digits in any locale.
            String formattedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(date);
            // The request is also kept in the view model's timetableRequest field.
            GetTransportTimetableRequest request = viewModel.timetableRequest =
                    new GetTransportTimetableRequest(routeId, stopId, type, formattedDate);
            // Nothing is returned here; the outcome travels through the holders passed in.
            ScheduleDaoBase.fetchTimetable(request,
                                           viewModel.httpServices,
                                           viewModel.authorizeApplication,
                                           this,
                                           viewModel.errorMsg,
                                           viewModel.mutableResult
            );
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        setupMap(googleMap, null, false, false);
        Line line = getViewModel().line;
        boolean hasRoutes = true;
        List<RoutesItem> routes;
        if (line == null || (routes = line.getRoutes()) == null || routes.isEmpty()) {
            hasRoutes = false;
        }

        if (hasRoutes) {
            Line selectedLine = getViewModel().line;
            if (selectedLine != null) {
                List<RoutesItem> lineRoutes = selectedLine.getRoutes();
                if (lineRoutes != null) {
                    RoutesItem routesItem = lineRoutes.get(getViewModel().selectedIndex);
                    if (routesItem != null) {
                        drawRouteOnMap(googleMap, routesItem);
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
        ImageView ivBack = (ImageView) findViewByIdCached(ViewIds.iv_back);
        UiUtils.setDebouncedClickListener(ivBack, new SchedulesLineAction(this, 1));
        ImageView ivPhoto = (ImageView) findViewByIdCached(ViewIds.iv_photo);
        UiUtils.setDebouncedClickListener(ivPhoto, new SchedulesLineAction(this, 2));
        ImageView icArrows = (ImageView) findViewByIdCached(ViewIds.ic_arrows);
        UiUtils.setDebouncedClickListener(icArrows, new SchedulesLineAction(this, 3));
        ((RecyclerView) findViewByIdCached(ViewIds.rv_stages))
                .setAdapter(schedulesLineAdapter = new MultiViewTypeAdapter(new ArrayList(), this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Orientation 1 is LinearLayoutManager.VERTICAL, so stops are listed top to bottom.
        manager.setOrientation(1);
        ((RecyclerView) findViewByIdCached(ViewIds.rv_stages)).setLayoutManager(manager);
        // With no "line" extra, the view model's line stays null, the title gets null text, and
        // later route lookups skip listing and drawing.
        Line parcelableExtra = (Line) getIntent().getParcelableExtra("line");
        getViewModel().line = parcelableExtra;
        getViewModel().timeRange = parcelableExtra != null ? parcelableExtra.getIconType() : null;
        TextView tvNumber = (TextView) findViewByIdCached(ViewIds.tv_number);
        Line line = getViewModel().line;
        tvNumber.setText(line != null ? line.getName() : null);
        // Must follow the assignments of the line and the adapter above, because it reads both.
        updateDirectionAndStops();
        ((ImageView) findViewByIdCached(ViewIds.iv_icon))
                .setImageResource(TransportIconTypeUtils.INSTANCE.getTransportIconOnGrayBackground(parcelableExtra
                != null ? parcelableExtra.getIconType() : null));
        setupBottomSheet(0.5, R.id.bottom_sheet);
        BottomSheetBehavior behavior = getBottomSheetBehavior();
        // Measured from the peek height set by setupBottomSheet, before setPeekHeight below
        // replaces it; for a 400px peek where dpToPx gives 40 for 20dp, the margin is 360px.
        mapBottomMargin = behavior.getPeekHeight() - UiUtils.dpToPx(20, this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the bottom margin raises the map frame's
        // lower edge by mapBottomMargin.
        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.setMargins(0, 0, 0, mapBottomMargin);
        ((RelativeLayout) findViewByIdCached(ViewIds.map_frame)).setLayoutParams(params);
        // With dpToPx giving 40 for 20dp, the sheet's new peek height is 60px.
        setPeekHeight(UiUtils.dpToPx(20, this) + 20);
        initMapFragment();
        ScheduleBaseViewModel viewModel = getViewModel();
        ImageView photoView = (ImageView) findViewByIdCached(ViewIds.iv_photo);
        observeProfile(viewModel, photoView, true);
        ((ImageView) findViewByIdCached(ViewIds.iv_photo)).setClipToOutline(true);
        UiUtils.setTouchListeners((ImageView) findViewByIdCached(ViewIds.iv_back),
                                    (ImageView) findViewByIdCached(ViewIds.iv_photo),
                                    (ImageView) findViewByIdCached(ViewIds.ic_arrows)
        );

        // Both observers are registered with this activity as owner; errorMsg goes to handler 0
        // and result to handler 1.
        SchedulesLineResultHandler timetableHandler = new SchedulesLineResultHandler(this, 0);
        getViewModel().errorMsg.observe(this, new ObserverWrapper(timetableHandler, 12));
        SchedulesLineResultHandler resultHandler = new SchedulesLineResultHandler(this, 1);
        getViewModel().result.observe(this, new ObserverWrapper(resultHandler, 12));
        NestedScrollView nsv = (NestedScrollView) findViewByIdCached(ViewIds.nsv);
        View shadowView = findViewByIdCached(ViewIds.shadow_view);
        attachNestedScrollListener(nsv, shadowView);
        // The directions hint is shown until the user has seen it once
        if (!getViewModel().repository.sharedPreferences.getBoolean("isDisplaySchedulesDirections", false)) {
            // The arrows icon has no screen position until it is laid out, so the two-element
            // location array and the holder are handed to a global layout listener that runs after
            // layout.
            int[] location = new int[2];
            CalendarHolder popupHolder = new CalendarHolder();
            ((ImageView) findViewByIdCached(ViewIds.ic_arrows)).getViewTreeObserver()
                    .addOnGlobalLayoutListener(new AnchoredPopupLayoutListener(this, location, popupHolder, 1));
        }
    }

    @Override
    public final void onDirectionSelected(RoutesItem routesItem, int position) {
        if (position != getViewModel().selectedIndex) {
            getViewModel().selectedIndex = position;
            updateDirectionAndStops();
            GoogleMap map = googleMap;
            if (map != null) {
                Line line = getViewModel().line;
                boolean hasRoutes = false;
                if (line != null) {
                    List<RoutesItem> routes = line.getRoutes();
                    if (routes != null && !routes.isEmpty()) {
                        hasRoutes = true;
                    }
                }

                if (hasRoutes) {
                    Line selectedLine = getViewModel().line;
                    if (selectedLine != null) {
                        List<RoutesItem> routes = selectedLine.getRoutes();
                        if (routes != null) {
                            RoutesItem selectedItem = routes.get(getViewModel().selectedIndex);
                            if (selectedItem != null) {
                                drawRouteOnMap(map, selectedItem);
                            }
                        }
                    }
                }
            }
        }

        AppCompatDialog dialog = directionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the direction of the route at selectedIndex, copies it into startStop and fills the
     * stop list with that route's stops, sorted by the adapter using the line's icon type. With no
     * line or no routes nothing is touched, so the previous label and list remain.
     */
    public final void updateDirectionAndStops() {
        Line line = getViewModel().line;
        boolean hasRoutes = false;
        if (line != null) {
            List<RoutesItem> routes = line.getRoutes();
            if (routes != null && !routes.isEmpty()) {
                hasRoutes = true;
            }
        }

        if (hasRoutes) {
            Line selectedLine = getViewModel().line;
            List<RoutesItem> routes;
            RoutesItem routesItem;
            if (selectedLine != null && (routes = selectedLine.getRoutes()) != null) {
                routesItem = routes.get(getViewModel().selectedIndex);
            } else {
                routesItem = null;
            }
            getViewModel().startStop = routesItem != null ? routesItem.getDirection() : null;
            TextView tvDirectionValue = (TextView) findViewByIdCached(ViewIds.tv_direction_value);
            tvDirectionValue.setText(routesItem != null ? routesItem.getDirection() : null);
            if (routesItem != null) {
                List<TransportStop> transportStopList = routesItem.getTransportStopList();
                // A route without a stop list leaves the previous list items in place.
                if (transportStopList != null) {
                    Line iconLine = getViewModel().line;
                    String iconType = iconLine != null ? iconLine.getIconType() : null;
                    schedulesLineAdapter.setSortedItems(iconType, transportStopList);
                }
            }
        }
    }

    /**
     * Rebuilds routeLatLngs and redraws the map for one route: shapes sorted with
     * ItemComparator(6) are decoded from their encoded polyline geometry, each into its own point
     * list for drawing, then stop marker positions are added so the camera frames both. Null
     * shapes and shapes with missing or empty geometry are skipped.
     */
    public final void drawRouteOnMap(GoogleMap googleMap, RoutesItem routesItem) {
        routeLatLngs.clear();
        ArrayList routes = new ArrayList<>();
        if (routesItem.getShapeList() != null) {
            for (Shape shape : (List<Shape>) CollectionsKt.sortedWith(routesItem.getShapeList(),
                                                                        new ItemComparator(6))) {
                String geometry;
                if (shape != null) {
                    geometry = shape.getGeometry();
                } else {
                    geometry = null;
                }

                if (geometry != null && geometry.length() != 0) {
                    ArrayList shapeLatLngs = new ArrayList<>();
                    shapeLatLngs.addAll(ApiHelpers.decodePolyline(shape.getGeometry()));
                    // Each shape's positions list is overwritten with the decoded points, so
                    // redrawing the same route does not pile up points on it.
                    shape.getPositions().clear();
                    shape.getPositions().addAll(ApiHelpers.decodePolyline(shape.getGeometry()));
                    routeLatLngs.addAll(shapeLatLngs);
                    routes.add(shapeLatLngs);
                }
            }
        }

        // The marker stops are walked here and again when drawing, so getMarkerStops must return a
        // non-null iterable.
        Iterable stopMarkers = routesItem.getMarkerStops();
        for (StopMarker stopMarker : (Iterable<StopMarker>) stopMarkers) {
            routeLatLngs.add(stopMarker.getLatLng());
        }

        // Removes everything drawn before, including the previous direction's route.
        googleMap.clear();
        Line line = getViewModel().line;
        if (line != null) {
            String iconType = line.getIconType();
            // Lines and markers are drawn only when the icon type maps to a TransportType;
            // otherwise the map stays cleared but the camera still moves to routeLatLngs.
            if (iconType != null) {
                TransportType transportType = TransportType.Companion.fromSCString(iconType);
                if (transportType != null) {
                    List stopMarkerList = CollectionsKt.toList(stopMarkers);
                    List<Shape> shapeList = routesItem.getShapeList();
                    TransportMapMarkers.drawRoutes(
                            this,
                            googleMap,
                            routes,
                            transportType,
                            stopMarkerList,
                            shapeList != null ? CollectionsKt.sortedWith(shapeList, new ItemComparator(7)) : null,
                            true
                    );
                }
            }
        }

        // Padding is mapBottomMargin less 40dp (unit 1 is dip): with a 360px margin at density 2
        // it is 360 - 80 = 280px.
        TransportMapMarkers.zoomToPositions(
                googleMap,
                this,
                mapBottomMargin - (int) TypedValue.applyDimension(1, 40, getResources().getDisplayMetrics()),
                routeLatLngs
        );
    }

    /**
     * The first call creates the view model through the lazy; later calls return that same
     * instance.
     */
    public final ScheduleBaseViewModel getViewModel() {
        return (ScheduleBaseViewModel) viewModelLazy.getValue();
    }

    @Override
    public final View findViewByIdCached(int id) {
        LinkedHashMap viewCache = this.viewCache;
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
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
        loadProfilePicture(photoView, getViewModel(), this, true);
    }

    @Override
    public final void onProfileSelected(Profile profile) {
        getViewModel().saveCurrentProfile(profile.getId());
        ImageView photoView = (ImageView) findViewByIdCached(ViewIds.iv_photo);
        loadProfilePicture(photoView, getViewModel(), this, true);
    }
}
