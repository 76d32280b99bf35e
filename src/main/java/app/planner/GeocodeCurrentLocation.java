/*
 * Coroutine body that resolves the view model's currently selected coordinates into an address for
 * PlannerChooseLocationActivity. On SDK 33 and above it passes latitude and longitude to
 * LocationUtils.geocodeAsync, with the activity's geocodeListener as the handler. Below SDK 33 it
 * calls LocationUtils.findAddress inside this coroutine, then launches ShowAddressCoroutine with
 * the result. Both paths need currentSelectedCoords to be set, and each read of it throws if it is
 * null. create and invoke build a fresh instance per call and run its body with Unit.
 */
package app.planner;

import android.location.Address;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;

import app.dispatch2.AppDispatchers;
import geo.LocationUtils;
import app.ui.PostJourneyBlock;
import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutines.lambda.SuspendLambdaBase;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function1;
import proto.BuildFlags;

import pl.bralenor.mka.imka.ui.planner.PlannerChooseLocationActivity;

public final class GeocodeCurrentLocation extends SuspendLambdaBase implements Function1 {
    public final PlannerChooseLocationActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        // API level 33 chooses the listener-based path; older levels fall through to the direct
        // findAddress lookup.
        if (Build.VERSION.SDK_INT >= 33) {
            PlannerChooseLocationActivity plannerChooseLocationActivity = this.activity;
            LatLng coords = plannerChooseLocationActivity.getViewModel().currentSelectedCoords;
            // currentSelectedCoords must be assigned before this coroutine runs, because a null
            // value throws here rather than geocoding.
            BuildFlags.checkNotNull(coords);
            double d = coords.latitude;
            LatLng coords2 = this.activity.getViewModel().currentSelectedCoords;
            BuildFlags.checkNotNull(coords2);
            double d2 = coords2.longitude;
            PlannerChooseLocationActivity plannerChooseLocationActivity2 = this.activity;
            GeocodeResultHandler geocodeResultHandler = plannerChooseLocationActivity2.geocodeListener;
            // geocodeListener is late-initialised; if it is not yet assigned, this throws the
            // lateinit error named after the field.
            if (geocodeResultHandler == null) {
                BuildFlags.throwLateinitError("geocodeListener");
                throw null;
            }
            LocationUtils.geocodeAsync(d, d2, plannerChooseLocationActivity2, geocodeResultHandler);
        } else {
            PlannerChooseLocationActivity plannerChooseLocationActivity3 = this.activity;
            LatLng coords3 = plannerChooseLocationActivity3.getViewModel().currentSelectedCoords;
            BuildFlags.checkNotNull(coords3);
            double d3 = coords3.latitude;
            LatLng coords4 = this.activity.getViewModel().currentSelectedCoords;
            BuildFlags.checkNotNull(coords4);
            // Whatever findAddress returns, including a null result, is handed to
            // ShowAddressCoroutine unchanged.
            Address address = LocationUtils.findAddress(d3, coords4.longitude, this.activity);
            PlannerChooseLocationActivity plannerChooseLocationActivity4 = this.activity;
            CoroutineDispatcher coroutineContext = AppDispatchers.Main;
            // The address found above goes to ShowAddressCoroutine, which is launched on the
            // Main dispatcher.
            CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(coroutineContext), null, new PostJourneyBlock(new ShowAddressCoroutine(address, plannerChooseLocationActivity4, null), null), 3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 1: invoke receives only the continuation.
     */
    public GeocodeCurrentLocation(PlannerChooseLocationActivity plannerChooseLocationActivity, Continuation continuation) {
        super(1, continuation);
        this.activity = plannerChooseLocationActivity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new GeocodeCurrentLocation(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // A new instance is created per call and only the activity is carried over.
        GeocodeCurrentLocation geocodeCurrentLocation = (GeocodeCurrentLocation) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        geocodeCurrentLocation.invokeSuspend(unit);
        return unit;
    }
}
