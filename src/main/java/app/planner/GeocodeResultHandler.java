/*
 * Routes the results of an Android Geocoder lookup to one of three planner screens, picked by the
 * mode given at construction. Each branch casts the stored activity to the type that mode expects
 * and takes the first address, or null when the list is empty. Mode 0 shows the address on the
 * choose-location screen through a main-thread coroutine. Mode 1 passes it to the find-location
 * screen. Any other mode saves a formatted address as the summary state's route name.
 */
package app.planner;

import android.location.Address;
import android.location.Geocoder;

import app.ui.PostJourneyBlock;
import geo.LocationUtils;
import app.planner3.PlannerPreferencesViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.vision.kb_2;
import proto.pb_2;
import pl.bralenor.mka.imka.entity.planner.PlannerLocation;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerChooseLocationActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSummarySimpleActivity;

import java.util.List;

public final class GeocodeResultHandler implements Geocoder.GeocodeListener {

    public final BasedActivity activity;
    /**
     * The mode must match the activity's type: 0 for PlannerChooseLocationActivity, 1 for
     * PlannerFindLocationExActivity, and anything else for PlannerSummarySimpleActivity. A
     * mismatch fails with ClassCastException in onGeocode.
     */
    public final int mode;

    public GeocodeResultHandler(BasedActivity basedActivity, int mode) {
        this.mode = mode;
        this.activity = basedActivity;
    }

    @Override // android.location.Geocoder.GeocodeListener
    public final void onGeocode(List list) {
        String locationAddress = null;
        switch (this.mode) {
            case 0: {
                PlannerChooseLocationActivity plannerChooseLocationActivity = (PlannerChooseLocationActivity) this.activity;
                int initialIndex = PlannerChooseLocationActivity.INITIAL_INDEX;
                pb_2.k(plannerChooseLocationActivity, "this$0");
                pb_2.k(list, "addresses");
                // The geocoder may report no results; a null address shows the raw coordinates
                Address address = list.isEmpty() ? null : (Address) list.get(0);
                ShowAddressCoroutine showAddressCoroutine = new ShowAddressCoroutine(address, plannerChooseLocationActivity, null);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // ShowAddressCoroutine changes text views and the view model. It is therefore
                // launched on the Main dispatcher rather than run inside this callback.
                BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(showAddressCoroutine, null));
                return;
            }
            case 1: {
                PlannerFindLocationExActivity plannerFindLocationExActivity = (PlannerFindLocationExActivity) this.activity;
                int defaultFlag = PlannerFindLocationExActivity.DEFAULT_FLAG;
                pb_2.k(plannerFindLocationExActivity, "this$0");
                pb_2.k(list, "addresses");
                // No result goes on as a null address, which shows the no-location message.
                plannerFindLocationExActivity.handleSelectedAddress(list.isEmpty() ? null : (Address) list.get(0));
                return;
            }
            default: {
                PlannerSummarySimpleActivity plannerSummarySimpleActivity = (PlannerSummarySimpleActivity) this.activity;
                int defaultIndex = PlannerSummarySimpleActivity.DEFAULT_INDEX;
                pb_2.k(plannerSummarySimpleActivity, "this$0");
                pb_2.k(list, "addresses");
                PlannerPreferencesViewModel plannerState = plannerSummarySimpleActivity.getPlannerState();
                // With an empty list, locationAddress stays null, so a lookup with no result sets
                // selectedRouteName to null rather than keeping an older value.
                Address address = list.isEmpty() ? null : (Address) list.get(0);
                if (address != null) {
                    String formattedAddress = LocationUtils.formatAddress(address);
                    String formattedName = LocationUtils.formatName(address);
                    // The name, the formatted address and the coordinates are built into a
                    // PlannerLocation, and only its getAddress() result is kept.
                    locationAddress = new PlannerLocation(formattedName, formattedAddress, address.getLatitude(), address.getLongitude(), null, null, null, null, null, 496, null).getAddress();
                }
                plannerState.selectedRouteName = locationAddress;
                return;
            }
        }
    }
}
