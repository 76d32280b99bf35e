/*
 * Adds a user DAO and a vehicle DAO to the state kept by the base account repository.
 */
package app.ticketing;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.db.UserDao;

import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.VehiclesDao;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OrganizatorDao;

public final class AuthorizedAccountRepository extends BaseAccountRepository {
	public final UserDao userDao;

	public final VehiclesDao vehicleDao;

	public AuthorizedAccountRepository(ParkedVehicleDao parkedVehicleDao, OrganizatorDao organizatorDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ProfileDao profileDao, UserDao userDao, VehiclesDao vehicleDao, SharedPreferences sharedPreferences, CurrentProfileDao currentProfileDao) {
		// Six of the nine arguments go to the base constructor, reordered to match its own
		// parameter list; the user and vehicle DAOs are kept in this class.
		super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
		this.userDao = userDao;
		this.vehicleDao = vehicleDao;
	}
}
