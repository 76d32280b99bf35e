/*
 * Callback with a no-argument method and one that receives a ParkingTimeEnum value.
 */
package app.discount.sheet;

import pl.bralenor.mka.imka.enum_.ParkingTimeEnum;

public interface ParkingTimeListener {
    void onDismissRequested();

    void onParkingTimeSelected(ParkingTimeEnum parkingTimeEnum);
}
