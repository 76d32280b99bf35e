/*
 * Holds the state for editing a vehicle. Its constructor reads application record 0 through the
 * repository's DAO, so the record is loaded before any edit call.
 */
package parking;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import api.ImkaApi;

import app.repository.AuthorizeVehicleDaoHolder;

import app.storage.AuthorizeApplicationDao2;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;

public final class EditVehicleViewModel extends ViewModel {
    public EditVehicleViewModel(ImkaApi httpServices, AuthorizeVehicleDaoHolder editVehicleRepository) {
        this.httpServices = httpServices;
        this.editVehicleRepository = editVehicleRepository;
        // The cast throws ClassCastException if the DAO is another implementation.
        this.authorizeApplication = ((AuthorizeApplicationDao2) editVehicleRepository.authorizeApplicationDao).getAuthorizeApplication(0);
    }

    public final ImkaApi httpServices;
    public final AuthorizeVehicleDaoHolder editVehicleRepository;
    public final AuthorizeApplication authorizeApplication;

    public VehiclesItem vehicle;
    public final c0_2 mutableResult = new c0_2();
    /**
     * Assigned from mutableResult, which is initialized first, so both fields name the same
     * object.
     */
    public final c0_2 result = this.mutableResult;

}
