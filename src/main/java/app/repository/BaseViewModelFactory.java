/*
 * Extends BaseAccountRepository with four more DAOs for vehicles, SPP tariffs, payment types and
 * active parking, kept in public final fields. Subclasses pass all ten constructor arguments
 * through in this class's order.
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
import app.ticketing.BaseAccountRepository;

public class BaseViewModelFactory
extends BaseAccountRepository {
    public final ActiveParkingDao parkingActiveDao;
    public final PaymentTypeDao paymentTypesDao;
    public final SppTariffsDao sppTariffsDao;
    public final VehiclesDao vehicleDao;

    public BaseViewModelFactory(CurrentProfileDao currentProfileDao, ProfileDao profileDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ParkedVehicleDao parkedVehicleDao, SharedPreferences sharedPreferences, VehiclesDao vehicleDao, SppTariffsDao sppTariffsDao, PaymentTypeDao paymentTypeDao, ActiveParkingDao activeParkingDao) {
        // The superclass takes its arguments in a different order: preferences first, then the
        // account, authorize-application, current-profile, profile and parked-vehicle DAOs. This
        // call therefore reorders them.
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
        this.vehicleDao = vehicleDao;
        this.sppTariffsDao = sppTariffsDao;
        this.paymentTypesDao = paymentTypeDao;
        this.parkingActiveDao = activeParkingDao;
    }
}
