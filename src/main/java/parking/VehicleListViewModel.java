/*
 * Exposes all stored vehicles as observable data, along with a chosen vehicle and a selection flag
 * that callers set. The repository is used only in the constructor to reach the vehicles DAO and
 * is not kept.
 */
package parking;

import androidx.lifecycle.ViewModel;

import app.parking.dao.ParkingQueryCallable;
import app.parking.dao.VehiclesDao;

import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;

import app.repository.VehicleRepository;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.spp.VehiclesItem;

public final class VehicleListViewModel extends ViewModel {
    public final ArrayList vehicles;
    public VehiclesItem vehicle;
    public boolean selected;
    public LiveDataHolder vehiclesLiveData;

    public VehicleListViewModel(VehicleRepository vehicleListRepository) {
        VehiclesDao vehicleDao = vehicleListRepository.vehicleDao;
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        sb.append("*");
        sb.append(" FROM ");
        sb.append("vehiclesItem");
        // This is the same all-rows vehiclesItem query the start parking model builds, with no
        // arguments bound.
        final RoomStatement sql = RoomStatement.obtain(0, sb.toString());

        this.vehiclesLiveData = vehicleDao.database.tracker.createLiveData(
                new String[]{
                        "vehiclesItem"
                }, new ParkingQueryCallable(
                        vehicleDao, sql, 2));
        vehicles = new ArrayList();
    }
}
