/*
 * Holds the state for adding a vehicle. While the object is being built, it reads application
 * record 0 through the repository's DAO, so that record is ready before any later call.
 */
package parking;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import api.ImkaApi;
import api.TestServices;

import app.repository.AuthorizeVehicleHolder;

import app.storage.AuthorizeApplicationDao2;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;

public final class AddVehicleViewModel extends ViewModel {
    public AddVehicleViewModel(ImkaApi httpServices, TestServices testServices, AuthorizeVehicleHolder addVehicleRepository) {
        this.httpServices = httpServices;
        this.addVehicleRepository = addVehicleRepository;
        // The DAO is cast to AuthorizeApplicationDao2, so any other implementation fails here with
        // ClassCastException. The read finishes before the constructor returns.
        this.authorizeApplication = ((AuthorizeApplicationDao2) addVehicleRepository.authorizeApplicationDao).getAuthorizeApplication(0);
    }

    public final ImkaApi httpServices;
    public final AuthorizeVehicleHolder addVehicleRepository;
    public final AuthorizeApplication authorizeApplication;

    public VehiclesItem vehicle;
    public final c0_2 mutableResult = new c0_2();
    public final c0_2 result = this.mutableResult;

}
