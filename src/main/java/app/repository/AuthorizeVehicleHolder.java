/*
 * Holds the same pair as AuthorizeVehicleDaoHolder, an authorize-application DAO and a vehicles
 * DAO, both final and set only in the constructor.
 */
package app.repository;

import app.parking.dao.VehiclesDao;
import app.storage.AuthorizeApplicationDao;

public final class AuthorizeVehicleHolder {
    public final AuthorizeApplicationDao authorizeApplicationDao;
    public final VehiclesDao vehicleDao;

    public AuthorizeVehicleHolder(AuthorizeApplicationDao authorizeApplicationDao, VehiclesDao vehicleDao) {
        this.authorizeApplicationDao = authorizeApplicationDao;
        this.vehicleDao = vehicleDao;
    }
}
