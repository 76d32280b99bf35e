/*
 * Extends BaseViewModelFactory with a Gson instance and a Room-backed lookup of payment types by
 * their type number. It hands most of its DAOs and the shared preferences to the base class.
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
import app.storage.PaymentMethodDao;
import app.storage.PaymentTypeDao;
import app.storage.PaymentTypeListCallable;

import proto.pb_2;

import androidx.room.RoomSQLiteQuery;
import app.ui.actions.j0_2;

public final class ParkingDataRepository extends BaseViewModelFactory {

    public final com.google.gson.Gson gson = new com.google.gson.Gson();


    /**
     * Builds a one-parameter query on payment_type, binds the int as a long, and hands the
     * statement to a PaymentTypeListCallable with kind 0. The table name goes alongside it into
     * paymentTypeDao.database.e.b, whose result is returned as is. The statement is not released
     * in this method.
     */
    public final j0_2 findPaymentTypeByType(final int paymentType) {
        PaymentTypeDao paymentTypeDao = this.paymentTypesDao;
        paymentTypeDao.getClass();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from payment_type WHERE paymentType =?", 1);
        statement.bindLong(1, paymentType);
        return paymentTypeDao.database.e.b(new String[]{"payment_type"}, new PaymentTypeListCallable(paymentTypeDao, statement, 0));
    }

    public ParkingDataRepository(CurrentProfileDao currentProfileDao, ProfileDao profileDao, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, ParkedVehicleDao parkedVehicleDao, SharedPreferences sharedPreferences, VehiclesDao vehicleDao, SppTariffsDao sppTariffsDao, PaymentTypeDao paymentTypesDao, PaymentMethodDao paymentMethodDao, ActiveParkingDao parkingActiveDao) {
        // Java requires the super call first, so the base class receives its arguments before the
        // null checks below run.
        super(currentProfileDao, profileDao, accountDao, authorizeApplicationDao, parkedVehicleDao, sharedPreferences, vehicleDao, sppTariffsDao, paymentTypesDao, parkingActiveDao);
        pb_2.k(currentProfileDao, "currentProfileDao");
        pb_2.k(profileDao, "profileDao");
        pb_2.k(accountDao, "accountDao");
        pb_2.k(authorizeApplicationDao, "authorizeApplicationDao");
        pb_2.k(parkedVehicleDao, "parkedVehicleDao");
        pb_2.k(sharedPreferences, "sharedPreferences");
        pb_2.k(vehicleDao, "vehicleDao");
        pb_2.k(sppTariffsDao, "sppTariffsDao");
        pb_2.k(paymentTypesDao, "paymentTypesDao");
        pb_2.k(paymentMethodDao, "paymentMethodDao");
        pb_2.k(parkingActiveDao, "parkingActiveDao");
    }
}
