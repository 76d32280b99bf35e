/*
 * Wraps two unrelated one-argument callbacks in a single Kotlin Function1 and picks one by the
 * branch value given at construction. Branch 0 treats target as a PlannerViewModel and turns a
 * query string into that view model's repository search. Any other branch treats target as a
 * GoogleMap and centres it on the Location it receives.
 */
package app.planner3;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.google.android.gms.maps.GoogleMap;

import map.markers.TransportMapMarkers;

import proto.PreconditionsUtil;

import app.planner.repository.PlannerLocationRepository;

import com.google.android.gms.maps.CameraUpdateFactory;

public final class MapLocationHandler extends Lambda implements Function1 {
    /**
     * Selects the case in invoke. It must agree with the runtime type of target: PlannerViewModel
     * passes 0 with itself, and VehiclePreviewViewModel passes 1 with a GoogleMap.
     */
    public final int branch;
    public final Object target;

    public MapLocationHandler(Object target, int i) {
        // Arity 1 matches Function1, since invoke takes exactly one argument.
        super(1);
        this.branch = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // A branch that does not match target or obj fails on the casts below with
        // ClassCastException.
        switch (this.branch) {
            case 0: {
                String str = (String) obj;
                PlannerLocationRepository plannerRepository = ((PlannerViewModel) this.target).plannerRepository;
                PreconditionsUtil.checkNotNullWithSuffix(str, "string");
                return plannerRepository.searchLastLocations(str);
            }
            default: {
                Location location = (Location) obj;
                if (location != null) {
                    GoogleMap handle = (GoogleMap) this.target;
                    double d = location.getLatitude();
                    double d2 = location.getLongitude();
                    PreconditionsUtil.checkNotNullParam(handle, "googleMap");
                    // Zoom is fixed at 15 and the move is instant, e.g. a fix at (50.06, 19.94)
                    // jumps the camera there at zoom 15.
                    handle.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(d, d2), 15.0f));
                } else {
                    // A null Location is passed on as a null position to
                    // TransportMapMarkers.moveCameraToPosition.
                    TransportMapMarkers.moveCameraToPosition((GoogleMap) this.target, null);
                }
                // invoke must return an Object, so the map branch returns Unit.
                return Unit.INSTANCE;
            }
        }
    }
}
