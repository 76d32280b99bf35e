/*
 * Wraps a VehiclesDao, which is checked in the constructor and then exposed as the final
 * vehicleDao field.
 */
package app.repository;

import app.parking.dao.VehiclesDao;

import proto.pb_2;

public final class VehicleRepository {
    public final VehiclesDao vehicleDao;

    public VehicleRepository(VehiclesDao vehiclesDao) {
        pb_2.k(vehiclesDao, "vehicleDao");
        this.vehicleDao = vehiclesDao;
    }
}
