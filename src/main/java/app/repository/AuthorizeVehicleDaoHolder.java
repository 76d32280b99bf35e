/*
 * Groups an authorize-application DAO and a vehicles DAO into one object, holding two final
 * references set once by the constructor.
 */
package app.repository;

import app.parking.dao.VehiclesDao;
import app.storage.AuthorizeApplicationDao;

public final class AuthorizeVehicleDaoHolder {
    public final AuthorizeApplicationDao authorizeApplicationDao;
    public final VehiclesDao vehicleDao;

    public AuthorizeVehicleDaoHolder(AuthorizeApplicationDao authorizeApplicationDao, VehiclesDao vehicleDao) {
        this.authorizeApplicationDao = authorizeApplicationDao;
        this.vehicleDao = vehicleDao;
    }
}
