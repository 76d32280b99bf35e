/*
 * Records where the map camera points and starts background work from that position. f2 copies the
 * camera's current target into the view model's currentSelectedCoords, then launches a
 * GeocodeCurrentLocation job on the IO dispatcher, wrapped in a PostJourneyBlock. The activity and
 * map are fixed at construction.
 */
package app.planner;

import app.ui.PostJourneyBlock;
import app.planner3.PlannerLocationViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.vision.kb_2;
import proto.pb_2;
import pl.bralenor.mka.imka.ui.planner.PlannerChooseLocationActivity;

public final class ChooseLocationMapReadyCallback implements pa.a_2 {

    public final PlannerChooseLocationActivity activity;
    public final com.google.android.gms.maps.GoogleMap map;

    public ChooseLocationMapReadyCallback(PlannerChooseLocationActivity plannerChooseLocationActivity, com.google.android.gms.maps.GoogleMap map) {
        this.activity = plannerChooseLocationActivity;
        this.map = map;
    }

    @Override
    public final void f2() {
        PlannerChooseLocationActivity plannerChooseLocationActivity = this.activity;
        com.google.android.gms.maps.GoogleMap mMap = this.map;
        int initialIndex = PlannerChooseLocationActivity.INITIAL_INDEX;
        pb_2.k(plannerChooseLocationActivity, "this$0");
        pb_2.k(mMap, "$mMap");
        PlannerLocationViewModel viewModel = plannerChooseLocationActivity.getViewModel();
        // This is stored before the launch below so that later work reads the position the camera
        // showed at this moment. That includes the coordinate fallback in ShowAddressCoroutine.
        viewModel.currentSelectedCoords = mMap.getCameraPosition().target;
        PlannerChooseLocationActivity plannerChooseLocationActivity2 = this.activity;
        GeocodeCurrentLocation geocodeCurrentLocation = new GeocodeCurrentLocation(plannerChooseLocationActivity2, null);
        // The IO dispatcher keeps this job off the main thread, and CoroutineStart.DEFAULT
        // schedules it at once. The returned job is not kept.
        BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(geocodeCurrentLocation, null));
    }
}
