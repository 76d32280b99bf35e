/*
 * Declares no members of its own. The constructor relays every argument, nine DAOs plus the shared
 * preferences, to BaseViewModelFactory in the same order, so all fields and behaviour come from
 * the base class.
 */
package app.repository;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ActiveParkingDao;
import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.SppTariffsDao;
import app.parking.dao.VehiclesDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.PaymentTypeDao;

public final class VehicleViewModelFactory
extends BaseViewModelFactory {
    public VehicleViewModelFactory(CurrentProfileDao currentProfileDao, ProfileDao profileDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ParkedVehicleDao parkedVehicleDao, SharedPreferences sharedPreferences, VehiclesDao vehicleDao, SppTariffsDao sppTariffsDao, PaymentTypeDao paymentTypesDao, ActiveParkingDao activeParkingDao) {
        super(currentProfileDao, profileDao, accountDao, authorizeApplicationDao, parkedVehicleDao, sharedPreferences, vehicleDao, sppTariffsDao, paymentTypesDao, activeParkingDao);
    }
}
