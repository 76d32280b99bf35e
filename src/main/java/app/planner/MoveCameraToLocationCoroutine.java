/*
 * Moves the map camera to the location stored in the view model. invokeSuspend reads the
 * activity's googleMap and the view model's location. It then moves the camera, without animation,
 * to that latitude and longitude at zoom level 16. DelayedShowMapCoroutine launches it on the Main
 * dispatcher.
 */
package app.planner;

import com.google.android.gms.maps.model.LatLng;

import app.vision.kb_2;
import proto.pb_2;
import pl.bralenor.mka.imka.entity.planner.PlannerLocation;
import pl.bralenor.mka.imka.ui.planner.PlannerChooseLocationActivity;

public final class MoveCameraToLocationCoroutine extends eh.f_2 implements kotlin.jvm.functions.Function1 {

    public final PlannerChooseLocationActivity activity;

    public MoveCameraToLocationCoroutine(PlannerChooseLocationActivity plannerChooseLocationActivity, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.activity = plannerChooseLocationActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new MoveCameraToLocationCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((MoveCameraToLocationCoroutine) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kb_2.l(obj);
        com.google.android.gms.maps.GoogleMap mMap = this.activity.googleMap;
        pb_2.g(mMap);
        PlannerChooseLocationActivity plannerChooseLocationActivity = this.activity;
        int initialIndex = PlannerChooseLocationActivity.INITIAL_INDEX;
        PlannerLocation location = plannerChooseLocationActivity.getViewModel().location;
        pb_2.g(location);
        // Latitude and longitude both come from the view model's location field, which is read
        // once for each value.
        double latitude = location.getLatitude();
        PlannerLocation location2 = this.activity.getViewModel().location;
        pb_2.g(location2);
        // moveCamera jumps straight to the target. The fixed zoom of 16 replaces whatever zoom the
        // map had before.
        mMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, location2.getLongitude()), 16.0f));
        return kotlin.Unit.INSTANCE;
    }
}
