/*
 * Extends the shared parking view model with the stop-parking result and a current index that
 * starts at -1 on each construction.
 */
package parking;

import api.ImkaApi;

import app.repository.ParkedVehicleViewModelFactory;

import pl.bralenor.mka.imka.response.spp.StopParking;

public final class ParkingSummaryViewModel extends SppParkingViewModel {
    public ParkingSummaryViewModel(ParkedVehicleViewModelFactory parkingSummaryRepository, ImkaApi httpServices) {
        super(parkingSummaryRepository, httpServices);
        // This is the same object the superclass stores as parkingRepository, kept here under its
        // narrower type.
        this.parkingSummaryRepository = parkingSummaryRepository;
        this.currentIndex = -1;
    }

    public final ParkedVehicleViewModelFactory parkingSummaryRepository;

    public StopParking stopParking;
    public int currentIndex;

}
