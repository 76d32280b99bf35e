/*
 * Holds the vehicle shown in a preview and draws it on a Google map. drawRoute either traces the
 * line through the vehicle's schedule stops plus two connector polylines, or, with no stops,
 * centres the map on the device's last location through MapLocationHandler branch 1. updateMarkers
 * is meant to be called repeatedly: each call shifts the vehicle and turns its arrow by an amount
 * scaled by animationStep, replaces the previous three markers, then increments the step.
 * transportClusterItem must be set before either method touches it.
 */
package app.planner3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;

import api.ImkaApi;

import async.PendingTask;
import com.google.android.gms.tasks.TaskExecutors;


import androidx.core.content.ContextCompat;
import compat.Lock;

import flags.AppFlags;

import location.LocationClient;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import com.google.android.gms.maps.GoogleMap;

import map.markers.TransportMapMarkers;

import app.authorize.TransportMarker;

import proto.ApiHelpers;
import proto.PreconditionsUtil;

import app.planner.repository.AccountRepository;

import app.ui.ActionConsumer;

import app.vision.PagerUtils;
import kotlin.collections.CollectionsKt;

import app.beacon.PurchaseViewModel;

import java.util.ArrayList;
import java.util.List;

import pl.bralenor.mka.imka.entity.TransportClusterItem;
import pl.bralenor.mka.imka.entity.schedule.ScheduleStopItem;
import pl.bralenor.mka.imka.enum_.TransportType;
import app.callbacks.CallbackDispatcher;

public final class VehiclePreviewViewModel extends PurchaseViewModel {
    public final ImkaApi httpServices;
    /**
     * Must be assigned before drawRoute draws stops or updateMarkers runs; getTransportClusterItem
     * throws while it is null.
     */
    public TransportClusterItem transportClusterItem;
    /**
     * Starts empty, which sends drawRoute down the last-location path; elements are cast to
     * ScheduleStopItem there.
     */
    public List stops;
    /**
     * Markers from the latest updateMarkers call, removed at the start of the next one; null
     * before the first call.
     */
    public TransportMarker markerSet;
    /**
     * Counts updateMarkers calls and scales both the position shift and the arrow angle.
     */
    public int animationStep;

    public VehiclePreviewViewModel(AccountRepository vehiclePreviewRepository, ImkaApi httpServices) {
        super(vehiclePreviewRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(vehiclePreviewRepository, "vehiclePreviewRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        this.httpServices = httpServices;
        this.stops =  new ArrayList();
    }

    public final void drawRoute(Context context, GoogleMap handle) {
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(handle, "googleMap");
        if (!this.stops.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            // Stop positions are collected in list order, so the route line follows the order of
            // stops.
            for (Object obj : this.stops) {
                arrayList.add(((ScheduleStopItem) obj).getPosition());
            }
            TransportMapMarkers.drawLineWithStops(context, handle, arrayList, getTransportClusterItem().getTransportType(), getTransportClusterItem().getNumber(), null, true, null, null);

            TransportClusterItem transportClusterItem = getTransportClusterItem();
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.geodesic(false);
            // The first connector is a short straight segment that ends at the vehicle and starts
            // 0.01 degrees south and west of it, e.g. a vehicle at (50.06, 19.94) gets a segment
            // from (50.05, 19.93).
            polylineOptions.addAll(CollectionsKt.arrayListOf(new LatLng[]{new LatLng(transportClusterItem.getPosition().latitude - 0.01d, transportClusterItem.getPosition().longitude - 0.01d), transportClusterItem.getPosition()}));
            Polyline i = handle.addPolyline(polylineOptions);
            // A repeating pattern of a 20-pixel gap and a 30-pixel dash draws this segment dashed.
            i.setPattern(CollectionsKt.listOf(new PatternItem[]{new Gap(20f), new Dash(30f)}));
            int transportColor = TransportType.Companion.getTransportColor(getTransportClusterItem().getTransportType().getValue());
            Object lock = Lock.monitor;
            // getTransportColor yields a colour resource id, which is turned into an actual colour
            // value here.
            i.setColor(ContextCompat.getColor(context, transportColor));

            TransportClusterItem transportClusterItem2 = getTransportClusterItem();
            PolylineOptions polylineOptions2 = new PolylineOptions();
            polylineOptions2.geodesic(false);
            // The second connector runs from the vehicle to the first stop and is drawn solid;
            // get(0) cannot fail because the list was checked non-empty.
            polylineOptions2.addAll(CollectionsKt.arrayListOf(new LatLng[]{transportClusterItem2.getPosition(), ((ScheduleStopItem) this.stops.get(0)).getPosition()}));
            Polyline i2 = handle.addPolyline(polylineOptions2);
            int transportColor2 = TransportType.Companion.getTransportColor(getTransportClusterItem().getTransportType().getValue());
            i2.setColor(ContextCompat.getColor(context, transportColor2));
            // Returning here keeps the camera from also being recentred on the device location.
            return;
        }
        int flag = AppFlags.flag;
        // With no stops, the map is centred on the last known location instead, once that result
        // arrives.
        PendingTask location = new LocationClient(context).getLastLocation();
        MapLocationHandler mapLocationHandler = new MapLocationHandler(handle, 1);
        ActionConsumer successConsumer = new ActionConsumer(mapLocationHandler, 2);
        location.getClass();
        // The success callback runs on the main thread because MapLocationHandler moves the map
        // camera.
        location.addSuccessListener(TaskExecutors.MAIN_THREAD, successConsumer);
        // Failures go to a CallbackDispatcher that holds the same map.
        location.addFailureListener(new CallbackDispatcher(handle, 8));
    }

    public final void updateMarkers(Context context, GoogleMap handle) {
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(handle, "map");
        // Both locals refer to the same item, so the number, type and azimuth read below come from
        // the item whose position is updated next.
        TransportClusterItem transportClusterItem = getTransportClusterItem();
        TransportClusterItem transportClusterItem2 = getTransportClusterItem();
        double d = transportClusterItem2.getPosition().latitude;
        double d2 = this.animationStep;
        // The shift grows with each call, e.g. steps 0, 1 and 2 add 0, 1e-5 and 2e-5 degrees, a
        // total of 3e-5 after three calls.
        double d3 = d + (d2 * 1.0E-5d);
        double d4 = transportClusterItem2.getPosition().longitude;
        double d5 = this.animationStep;
        // This changes the stored item itself, so later calls and drawRoute see the moved
        // position.
        transportClusterItem2.setPosition(new LatLng(d3, d4 + (1.0E-5d * d5)));
        TransportMarker transportMarker = this.markerSet;
        // Clears the previous set so only one vehicle is shown; on the first call markerSet is
        // null and nothing is removed.
        if (transportMarker != null) {
            Marker animationJob = transportMarker.arrowMarker;
            if (animationJob != null) {
                animationJob.remove();
            }
            Marker animationJob2 = transportMarker.numberMarker;
            if (animationJob2 != null) {
                animationJob2.remove();
            }
            Marker animationJob3 = transportMarker.vehicleMarker;
            if (animationJob3 != null) {
                animationJob3.remove();
            }
        }
        LatLng position = getTransportClusterItem().getPosition();
        String number = transportClusterItem.getNumber();
        TransportType transportType = transportClusterItem.getTransportType();
        int azimuth = transportClusterItem.getAzimuth();
        int i = this.animationStep;
        PreconditionsUtil.checkNotNullParam(position, "latLng");
        PreconditionsUtil.checkNotNullParam(number, "number");
        PreconditionsUtil.checkNotNullParam(transportType, "transportType");
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(position);
        markerOptions.anchor(0.5f, markerOptions.getAnchorV());
        // An anchor of (0.5, 2.0) centres the badge horizontally and puts the position point one
        // icon height below the badge's bottom edge, so the number floats above the vehicle.
        markerOptions.anchor(markerOptions.getAnchorU(), 2.0f);

        TransportType.Companion companion = TransportType.Companion;
        // The badge combines the type's round background with the vehicle number as text.
        markerOptions.icon(ApiHelpers.createBitmapDescriptor(PagerUtils.createTextBadge(companion.getTransportRoundBackground(transportType.getValue()), context, number)));
        Marker h = handle.addMarker(markerOptions);

        MarkerOptions markerOptions2 = new MarkerOptions();
        markerOptions2.position(position);
        markerOptions2.anchor(0.5f, markerOptions2.getAnchorV());
        // A centred anchor puts the indicator icon directly on the position.
        markerOptions2.anchor(markerOptions2.getAnchorU(), 0.5f);

        int transportMapIndicator = companion.getTransportMapIndicator(transportType.getValue());
        Object lock = Lock.monitor;
        Drawable b1 = ContextCompat.getDrawable(context, transportMapIndicator);
        PreconditionsUtil.checkNotNull(b1);
        // The drawable is rendered at its intrinsic size into an ARGB_8888 bitmap, because the
        // marker icon is built from a bitmap here.
        b1.setBounds(0, 0, b1.getIntrinsicWidth(), b1.getIntrinsicHeight());
        Bitmap createBitmap = Bitmap.createBitmap(b1.getIntrinsicWidth(), b1.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        PreconditionsUtil.checkNotNullWithSuffix(createBitmap, "createBitmap(\n          …onfig.ARGB_8888\n        )");
        b1.draw(new Canvas(createBitmap));
        markerOptions2.icon(ApiHelpers.createBitmapDescriptor(createBitmap));
        Marker h2 = handle.addMarker(markerOptions2);

        // The arrow angle is the azimuth plus 5 per step, e.g. azimuth 90 at step 3 gives 105.
        int i2 = i * 5 + azimuth;
        MarkerOptions markerOptions3 = new MarkerOptions();
        markerOptions3.position(position);
        markerOptions3.anchor(0.5f, markerOptions3.getAnchorV());
        markerOptions3.anchor(markerOptions3.getAnchorU(), 0.5f);

        Drawable b2 = ContextCompat.getDrawable(context, companion.getTransportMapArrow(transportType.getValue(), i2));
        PreconditionsUtil.checkNotNull(b2);
        b2.setBounds(0, 0, b2.getIntrinsicWidth(), b2.getIntrinsicHeight());
        Bitmap createBitmap2 = Bitmap.createBitmap(b2.getIntrinsicWidth(), b2.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        PreconditionsUtil.checkNotNullWithSuffix(createBitmap2, "createBitmap(\n          …onfig.ARGB_8888\n        )");
        b2.draw(new Canvas(createBitmap2));
        markerOptions3.icon(ApiHelpers.createBitmapDescriptor(createBitmap2));
        // A flat marker lies on the map surface, so the arrow turns and tilts with the map.
        markerOptions3.flat(true);
        Marker h3 = handle.addMarker(markerOptions3);
        this.markerSet = new TransportMarker(h2, h, h3, null);
        // The step is incremented last, so this call's shift and angle used the previous value.
        this.animationStep++;
    }

    /**
     * Returns the item, or signals through throwLateinitError that it was never assigned; if that
     * helper returns, throw null raises a NullPointerException.
     */
    public final TransportClusterItem getTransportClusterItem() {
        TransportClusterItem transportClusterItem = this.transportClusterItem;
        if (transportClusterItem != null) {
            return transportClusterItem;
        }
        PreconditionsUtil.throwLateinitError("transportClusterItem");
        throw null;
    }
}
