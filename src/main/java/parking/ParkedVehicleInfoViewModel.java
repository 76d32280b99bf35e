/*
 * Extends the shared parking view model with a held subscription, an error holder, and flags for
 * whether the vehicle is parked and for loading progress.
 */
package parking;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.repository.VehicleViewModelFactory;

import io.reactivex.disposables.Disposable;

public final class ParkedVehicleInfoViewModel extends SppParkingViewModel {
    public ParkedVehicleInfoViewModel(VehicleViewModelFactory parkedVehicleInfoRepository, ImkaApi httpServices) {
        super(parkedVehicleInfoRepository, httpServices);
    }

    public Boolean isVehicleParked = false;

    public Disposable parkingInfo;
    public boolean isLoading;
    public boolean isDataLoaded;
    public final c0_2 mutableError = new c0_2();
    /**
     * Same object as mutableError, because it is initialized after it in declaration order.
     */
    public final c0_2 error = this.mutableError;
}
