/*
 * Holds the state for starting a parking session and wires it to the database through observable
 * queries built in the constructor. The constructor sets up live data for all stored vehicles, for
 * each of the two parking-zone payment types separately, and for both types together. saveCity
 * stores the chosen city on the parent model and persists it for later sessions.
 */
package parking;

import android.content.SharedPreferences;

import androidx.fragment.app.x_2;

import api.ImkaApi;

import app.parking.dao.ParkingQueryCallable;
import app.parking.dao.VehiclesDao;

import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;
import androidx.room.RoomSQLiteQuery;

import app.repository.ParkingDataRepository;

import app.storage.PaymentTypeDao;
import app.storage.PaymentTypeListCallable;

import calendar.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.bralenor.mka.imka.entity.spp.City;
import pl.bralenor.mka.imka.enum_.PaymentMethod;

public final class StartParkingViewModel extends SppParkingViewModel {
    public final ParkingDataRepository repository;
    public String plate;
    public List zones;
    public Calendar startTime;
    public ArrayList selectedItems;
    public final ArrayList pendingItems;
    public List paymentMethods;
    public LiveDataHolder vehiclesLiveData;
    public x_2 dialog;
    public List vehicles;
    /** Ids of the vehicles already parked, as the active-parking list passes them ("vehicles_id"). */
    public ArrayList<android.os.Parcelable> vehicleIds;
    public final LiveDataHolder parkingZoneLiveData;
    public final LiveDataHolder parkingZoneStartStopLiveData;
    public final LiveDataHolder paymentTypesLiveData;

    public StartParkingViewModel(ParkingDataRepository startParkingRepository, ImkaApi httpServices) {
        super(startParkingRepository, httpServices);

        repository = startParkingRepository;
        startTime = CalendarUtils.getCalendar("getInstance()");
        selectedItems = new ArrayList();
        pendingItems = new ArrayList();
        VehiclesDao vehiclesDao = repository.vehicleDao;
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        sb.append("*");
        sb.append(" FROM ");
        sb.append("vehiclesItem");
        // No arguments are bound; the query reads every row of vehiclesItem.
        final RoomStatement sql = RoomStatement.obtain(0, sb.toString());

        // Registered on the vehiclesItem table through the database's invalidation tracker, which
        // in Room re-runs the callable when that table changes.
        this.vehiclesLiveData = vehiclesDao.database.tracker.createLiveData(
                new String[]{
                        "vehiclesItem"
                }, new ParkingQueryCallable(
                        vehiclesDao, sql, 2
                ));

        int value1 = PaymentMethod.PARKING_ZONE.getValue();
        parkingZoneLiveData = repository.findPaymentTypeByType(value1);

        int value2 = PaymentMethod.PARKING_ZONE_START_STOP.getValue();
        parkingZoneStartStopLiveData = repository.findPaymentTypeByType(value2);

        int value = PaymentMethod.PARKING_ZONE.getValue();
        int value3 = PaymentMethod.PARKING_ZONE_START_STOP.getValue();
        PaymentTypeDao paymentTypeDao = repository.paymentTypesDao;
        // The two payment-type values fill the two placeholders, so one query returns rows of both
        // types, unlike the two single-type lookups above.
        RoomSQLiteQuery sql2 = RoomSQLiteQuery.acquire("SELECT * from payment_type WHERE paymentType =? OR paymentType =?", 2);
        sql2.bindLong(1, value);
        sql2.bindLong(2, value3);

        paymentTypesLiveData = paymentTypeDao.database.tracker.createLiveData(
                new String[]{
                        "payment_type"
                }, new PaymentTypeListCallable(
                        paymentTypeDao, sql2, 1
                ));
    }

    public final void saveCity(City city) {
        super.city = city;
        ParkingDataRepository repo = repository;
        SharedPreferences preferences = repo.sharedPreferences;
        // The city is written as JSON under the key "city"; apply() commits in the background
        // without blocking the caller.
        preferences.edit().putString("city", repo.gson.toJson(city)).apply();
    }
}
