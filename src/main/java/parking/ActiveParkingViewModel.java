/*
 * Holds the state of the active-parking screen: the parking that was found, a found flag, a raw
 * item list, and a result holder that is exposed under two field names.
 */
package parking;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.beacon.PurchaseViewModel;

import app.repository.ParkingActiveViewModelFactory;

import java.util.ArrayList;

import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;

public final class ActiveParkingViewModel extends PurchaseViewModel {
    public ActiveParkingViewModel(ParkingActiveViewModelFactory activeParkingRepository, ImkaApi httpServices) {
        super(activeParkingRepository, httpServices);
        this.activeParkingRepository = activeParkingRepository;
        this.httpServices = httpServices;
    }

    public final ParkingActiveViewModelFactory activeParkingRepository;
    public final ImkaApi httpServices;

    public ParkingActiveListItem activeParking;
    public Boolean parkingFound = false;
    public ArrayList items = new ArrayList();
    public final c0_2 mutableResult = new c0_2();
    /**
     * Keep this below mutableResult, because field initializers run in textual order and moving it
     * up would copy a null reference.
     */
    public final c0_2 result = this.mutableResult;

}
