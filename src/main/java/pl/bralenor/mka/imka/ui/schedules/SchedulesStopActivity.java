/*
 * Shows a stop group: its name and its sections with their lines in a bottom-sheet list, plus a
 * map marker for each of its stops. The group arrives as the "stop" intent extra and is stored in
 * the view model, which also collects startStop, endStop and timeRange as the user narrows a
 * choice. Picking a line-for-stop requests its timetable at once; a line with exactly one route
 * does the same for that route, while any other line opens a direction dialog whose choice ends in
 * onRouteSelected. Every request goes through loadTimetable, which needs network, and the errorMsg
 * and result observers set in onCreate handle the outcome.
 */
package pl.bralenor.mka.imka.ui.schedules;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewIds;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.adapter.MultiTypeAdapter2;

import app.schedules.ScheduleStopClickListener;
import app.schedules.ScheduleStopFinisher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.schedule.adapter.RouteDirectionAdapter;
import app.schedule.adapter.TransportRouteListener;
import app.schedule.adapter.TransportLineClickListener;
import app.schedule.adapter.TransportLineForStopListener;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest;
import pl.bralenor.mka.imka.response.schedule.TransportGroupStop;
import pl.bralenor.mka.imka.response.schedule.TransportLine;
import pl.bralenor.mka.imka.response.schedule.TransportLineForStop;
import pl.bralenor.mka.imka.response.schedule.TransportRoute;
import pl.bralenor.mka.imka.response.schedule.TransportSection;
import pl.bralenor.mka.imka.response.schedule.TransportStopWithLines;
import pl.bralenor.mka.imka.ui.BaseMapActivity;

import app.ui.UiUtils;
import app.schedule.ScheduleBaseViewModel;
import app.schedule.StopsViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.planner.ObserverWrapper;
import com.google.android.gms.maps.model.Marker;
import app.ui.handlers.TaskCompleteListener;
import app.callbacks.CallbackDispatcher;
import map.markers.TransportMapMarkers;
import network.NetworkChecker;
import com.google.android.gms.maps.GoogleMap;
import calendar.CalendarUtils;

public final class SchedulesStopActivity
        extends BaseMapActivity
        implements TransportLineClickListener, TransportRouteListener, TransportLineForStopListener {
    public static final int ROUTE_INDEX_DEFAULT = 0;

    /**
     * List of the group's sections and lines, filled once in onCreate from the stop extra.
     */
    public MultiTypeAdapter2 schedulesTransportsAdapter;
    /**
     * Bottom margin of the map frame in pixels; onMapReady also uses it as the base of the camera
     * padding.
     */
    public int mapBottomMargin;
    /**
     * The direction dialog last created; replaced each time a line with other than one route is
     * chosen, and dismissed when a route or a single-route line is picked.
     */
    public AlertDialog directionDialog;
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    /**
     * Creates the view model on the first getViewModel call.
     */
    public final Lazy viewModelLazy;

    public SchedulesStopActivity() {
        viewModelLazy = LazyKt.lazy(new ScheduleStopFinisher(this, 0));
    }

    @Override
    public final void onLineForStopSelected(TransportLineForStop lineForStop, long stopId) {
        getViewModel().startStop = lineForStop.getDirection();
        getViewModel().endStop = lineForStop.getName();
        getViewModel().timeRange = lineForStop.getIconType();
        Number id = lineForStop.getId();
        if (id != null) {
            long routeId = id.longValue();
            String type = lineForStop.getType();
            if (type != null) {
                loadTimetable(routeId, stopId, type);
            }
        }
    }

    @Override
    public final void onLineSelected(TransportLine line) {
        getViewModel().endStop = line.getName();
        getViewModel().timeRange = line.getIconType();
        List<TransportRoute> routes = line.getRoutes();
        // A null route list does not count as single, so it takes the dialog branch with no
        // adapter; an empty list gives a dialog with no rows.
        boolean singleRoute = routes != null && routes.size() == 1;
        List<TransportRoute> lineRoutes = line.getRoutes();
        if (singleRoute) {
            TransportRoute route = lineRoutes.get(0);
            getViewModel().startStop = route.getDirection();
            // A dialog from an earlier choice may still be open, so it is closed before loading.
            AppCompatDialog dialog = directionDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            loadRouteTimetable(route);
        } else {
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogLayout = inflater.inflate(R.layout.dialog_choose_direction, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogLayout);
            AlertDialog createdDialog = builder.create();
            directionDialog = createdDialog;
            // Feature 1 is Window.FEATURE_NO_TITLE, requested before the dialog is shown.
            createdDialog.requestWindowFeature(1);
            Dialog dialog = directionDialog;
            Window dialogWindow = dialog.getWindow();
            View decorView = dialogWindow.getDecorView();
            // A transparent decor view leaves only the inflated layout's own background visible.
            decorView.setBackgroundResource(android.R.color.transparent);
            // This activity is passed as the listener for the route rows.
            RouteDirectionAdapter adapter = lineRoutes != null ? new RouteDirectionAdapter(lineRoutes, this) : null;
            ((RecyclerView) dialogLayout.findViewById(ViewIds.direction_list)).setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(1);
            ((RecyclerView) dialogLayout.findViewById(ViewIds.direction_list)).setLayoutManager(manager);
            ((RecyclerView) dialogLayout.findViewById(ViewIds.direction_list)).setNestedScrollingEnabled(true);
            ((RecyclerView) dialogLayout.findViewById(ViewIds.direction_list)).setHasFixedSize(true);
            CalendarUtils.setupList(1, (RecyclerView) dialogLayout.findViewById(ViewIds.direction_list));
            Dialog shownDialog = directionDialog;
            if (shownDialog != null) {
                shownDialog.show();
            }
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        setupMap(googleMap, null, false, false);
        ArrayList positions = new ArrayList<>();
        TransportGroupStop groupStop = getViewModel().transportGroup;
        if (groupStop != null) {
            Iterable stopList = groupStop.getStopList();
            if (stopList != null) {
                for (TransportStopWithLines stopWithLines : (Iterable<TransportStopWithLines>) stopList) {
                    LatLng latLng;
                    if (stopWithLines != null) {
                        Number longitude = stopWithLines.getLongitude();
                        if (longitude != null) {
                            double lon = longitude.doubleValue();
                            Number latitude = stopWithLines.getLatitude();
                            if (latitude != null) {
                                double lat = latitude.doubleValue();
                                latLng = new LatLng(lat, lon);
                            } else {
                                latLng = null;
                            }
                        } else {
                            latLng = null;
                        }
                    } else {
                        latLng = null;
                    }

                    if (latLng != null) {
                        positions.add(latLng);
                        TransportGroupStop currentGroup = getViewModel().transportGroup;
                        if (currentGroup != null && currentGroup.getName() != null) {
                            Marker marker = TransportMapMarkers.addStopIconMarker(this, googleMap, latLng);
                            if (marker != null) {
                                marker.setTag(stopWithLines);
                            }

                            if (marker != null) {
                                getViewModel().stops.add(marker);
                            }
                        }
                    }
                }
            }
        }

        googleMap.setOnMarkerClickListener(new TaskCompleteListener(this, googleMap, 4));
        // Positions are framed even when no markers were drawn for an unnamed group; padding is
        // mapBottomMargin less 40dp, for example 360 - 80 = 280px at density 2.
        TransportMapMarkers.zoomToPositions(
                googleMap,
                this,
                mapBottomMargin - (int) TypedValue.applyDimension(1, 40, getResources().getDisplayMetrics()),
                positions
        );
        googleMap.setOnMapClickListener(new CallbackDispatcher(this, 4));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedules_stop);
        setAutoLocate(false);
        ((RecyclerView) findViewByIdCached(ViewIds.rv_transports))
                .setAdapter(schedulesTransportsAdapter = new MultiTypeAdapter2(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(1);
        ((RecyclerView) findViewByIdCached(ViewIds.rv_transports)).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewByIdCached(ViewIds.rv_transports)).setLayoutManager(manager);
        TransportGroupStop parcelableExtra = (TransportGroupStop) getIntent().getParcelableExtra("stop");
        getViewModel().transportGroup = parcelableExtra;
        // lineSymbol holds the stop group's name on this screen.
        getViewModel().lineSymbol = parcelableExtra != null ? parcelableExtra.getName() : null;
        // The stop id extra is read but not used further
        getIntent().getLongExtra("stop_id", 0L);
        if (parcelableExtra != null) {
            ((TextView) findViewByIdCached(ViewIds.tv_stop)).setText(parcelableExtra.getName());
            List<TransportSection> sectionList = parcelableExtra.getSectionList();
            if (sectionList != null) {
                schedulesTransportsAdapter.setSectionsWithLines(sectionList);
            }
        }

        ImageView ivBack = (ImageView) findViewByIdCached(ViewIds.iv_back);
        UiUtils.setDebouncedClickListener(ivBack, new ScheduleStopFinisher(this, 1));
        setupBottomSheet(0.5, R.id.bottom_sheet);
        BottomSheetBehavior behavior = getBottomSheetBehavior();
        // Measured from the peek height set by setupBottomSheet, before setPeekHeight below
        // replaces it; for a 400px peek where dpToPx gives 40 for 20dp, the margin is 360px.
        mapBottomMargin = behavior.getPeekHeight() - UiUtils.dpToPx(20, this);
        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.setMargins(0, 0, 0, mapBottomMargin);
        ((RelativeLayout) findViewByIdCached(ViewIds.map_frame)).setLayoutParams(params);
        setPeekHeight(UiUtils.dpToPx(20, this) + 20);
        initMapFragment();
        UiUtils.setTouchListeners((ImageView) findViewByIdCached(ViewIds.iv_back),
                                    (ImageView) findViewByIdCached(ViewIds.iv_photo));

        // Errors and results of timetable requests are observed with this activity as owner.
        ScheduleStopClickListener timetableHandler = new ScheduleStopClickListener(this, 0);
        getViewModel().errorMsg.observe(this, new ObserverWrapper(timetableHandler, 13));
        ScheduleStopClickListener resultHandler = new ScheduleStopClickListener(this, 1);
        getViewModel().result.observe(this, new ObserverWrapper(resultHandler, 13));
    }

    @Override
    public final void onRouteSelected(TransportRoute transportRoute) {
        getViewModel().startStop = transportRoute.getDirection();
        AppCompatDialog dialog = directionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        loadRouteTimetable(transportRoute);
    }

    /**
     * Without network nothing happens; otherwise the progress overlay blocks the UI, and the
     * request, stamped with the device time, is stored in timetableRequest and handed to the view
     * model to run. Both locals refer to the same lazily created view model.
     */
    public final void loadTimetable(long routeId, long stopId, String type) {
        if (NetworkChecker.isNetworkAvailable(this, false, false, 6)) {
            blockUI((RelativeLayout) findViewByIdCached(ViewIds.progressbar));
            ScheduleBaseViewModel viewModel = getViewModel();
            ScheduleBaseViewModel requestViewModel = getViewModel();
            Date date = new Date();
            // The quoted 'Z' is literal text: the time is the device's wall-clock time, written
            // with Latin digits in any locale.
            String formattedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(date);
            viewModel.loadTimetable(
                    requestViewModel.timetableRequest =
                            new GetTransportTimetableRequest(routeId, stopId, type, formattedDate),
                    this
            );
        }
    }

    /**
     * StopsViewModel is a ScheduleBaseViewModel, which is why loadTimetable can hold it in that
     * type.
     */
    public final StopsViewModel getViewModel() {
        return (StopsViewModel) viewModelLazy.getValue();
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
    public final void onBackPressed() {
        finish();
    }

    /**
     * The route supplies all three request values, with its currentStopId as the stop; if any is
     * null no request is made and no progress overlay appears.
     */
    public final void loadRouteTimetable(TransportRoute route) {
        Number id = route.getId();
        if (id != null) {
            long routeId = id.longValue();
            String type = route.getType();
            if (type != null) {
                Number currentStopId = route.getCurrentStopId();
                if (currentStopId != null) {
                    loadTimetable(routeId, currentStopId.longValue(), type);
                }
            }
        }
    }
}
