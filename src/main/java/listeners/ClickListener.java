package listeners;

import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;

/**
 * What a row of the active-parking list calls when it is tapped.
 */
public interface ClickListener {
    void openVehicleInfo(ParkingActiveListItem parkingVehicle);
}
