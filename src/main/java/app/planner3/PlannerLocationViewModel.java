/*
 * View model of the planner's location screen. It holds the chosen location, the selected
 * coordinates, an Address and a save flag, and sends no requests itself.
 */
package app.planner3;

import android.location.Address;

import com.google.android.gms.maps.model.LatLng;

import api.ImkaApi;

import app.beacon.PurchaseViewModel;
import app.planner.repository.PlannerLocationRepository;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.planner.PlannerLocation;

public final class PlannerLocationViewModel extends PurchaseViewModel {
    public PlannerLocation location;
    public LatLng currentSelectedCoords;
    public Address address;
    public boolean canSave = true;

    public PlannerLocationViewModel(ImkaApi httpServices, PlannerLocationRepository plannerRepository) {
        // Both arguments reach PurchaseViewModel before they are checked for null.
        super(plannerRepository, httpServices);
        PreconditionsUtil.checkNotNullParameter(plannerRepository, "plannerRepository");
        PreconditionsUtil.checkNotNullParameter(httpServices, "httpServices");
    }
}
