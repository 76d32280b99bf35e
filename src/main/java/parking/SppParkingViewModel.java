/*
 * Holds shared state and actions for parking purchase screens; public fields hold the chosen
 * tariff, city, vehicle, times and amount. loadActiveParking fills tariff, city, vehicle, parking
 * type and end time from an active-parking item by querying the local database. The two fetch
 * methods build an SppOnTimeRequest from tariff and vehicle, sign it with the inherited
 * authorizeApplication, and enqueue it with mutableResponse as the target. startPayment picks a
 * request name and payment method value from parkingType, then asks for payment types into
 * mutablePaymentResult, so parkingType must be set first.
 */
package parking;

import android.content.Context;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.api.callback.ApiCallback;
import app.api.callback.ServiceUtils;

import app.beacon.PurchaseViewModel;

import app.billing.RequestSigner;

import app.parking.dao.SppTariffsDao2;
import app.parking.dao.VehiclesDao;

import app.repository.BaseViewModelFactory;

import app.storage.AppUtils;
import app.storage.DbUtil;

import app.ui.actions.RoomStatement;

import app.work.WorkUtils;

import com.google.gson.Gson;

import network.NetworkChecker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import pl.bralenor.mka.imka.entity.spp.City;
import pl.bralenor.mka.imka.entity.spp.SppTariffAndCity;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.enum_.ParkingTimeEnum;
import pl.bralenor.mka.imka.enum_.ParkingTimeUtils;
import pl.bralenor.mka.imka.enum_.PaymentMethod;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.enum_.SppParkingType;
import pl.bralenor.mka.imka.request.spp.SppOnTimeRequest;
import pl.bralenor.mka.imka.response.spp.Parking;
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;
import pl.bralenor.mka.imka.response.spp.SppTariffsItem;

public class SppParkingViewModel extends PurchaseViewModel {
    /**
     * Keeps its own references to both arguments as well as passing them to PurchaseViewModel. The
     * methods below read the repository's DAOs and preferences and pass httpServices to every API
     * call.
     */
    public SppParkingViewModel(BaseViewModelFactory parkingRepository, ImkaApi httpServices) {
        super(parkingRepository, httpServices);
        this.parkingRepository = parkingRepository;
        this.httpServices = httpServices;
    }

    public final BaseViewModelFactory parkingRepository;

    public final ImkaApi httpServices;
    public SppParkingType parkingType;
    public ParkingActiveListItem activeParkingItem;
    public Parking parking;
    /**
     * Turned into a number by ParkingTimeUtils when an on-time cost is requested.
     */
    public ParkingTimeEnum parkingTime;
    /**
     * Formatted into request text by fetchOnTimeCost; when null, that request field is left empty.
     */
    public Calendar stopTime;
    public RequestName requestName;
    /**
     * Sent as the amount by fetchAmountOnTime; it is 0.0 if never set.
     */
    public double amount;
    /**
     * Holds the last request built by either fetch method and is replaced on each call.
     */
    public SppOnTimeRequest onTimeRequest;
    public Long tariffId;
    public List items;
    public VehiclesItem vehicle;
    /**
     * Set only by loadActiveParking.
     */
    public SppTariffAndCity tariffAndCity;
    public SppTariffsItem tariff;
    public City city;
    public Calendar startDate;
    public Calendar endTime;
    public Calendar parkingEnd;
    public long timestamp;
    /**
     * Stays -1 until startPayment stores a payment method value.
     */
    public int paymentMethodValue = -1;
    public final c0_2 mutableResponse = new c0_2();
    /**
     * Same object as mutableResponse, which both fetch methods pass to ApiCallback.
     */
    public final c0_2 response = this.mutableResponse;
    public final c0_2 mutablePaymentResult = new c0_2();
    public final c0_2 mutableStatus = new c0_2();
    public final c0_2 status = this.mutableStatus;

    /**
     * Asks the server about a for-amount parking on the current tariff and vehicle. It does
     * nothing when either is unset, whereas fetchOnTimeCost throws in that case.
     */
    public final void fetchAmountOnTime(FragmentActivity activity) {
        SppTariffsItem item = tariff;
        if (item != null && vehicle != null) {
            long id = item.getId();
            double d = amount;
            VehiclesItem item2 = vehicle;
            Objects.requireNonNull(item2);
            Long id2 = item2.getId();
            // A stored vehicle without an id throws NullPointerException here, before any request
            // is built.
            Objects.requireNonNull(id2);
            // Only the tariff id, vehicle id and amount are filled; both time slots stay null, and
            // 38 is passed in the seventh slot.
            SppOnTimeRequest request = new SppOnTimeRequest(id, null, null, id2.longValue(), Double.valueOf(d), null, 38, null);
            // Stored before sending, so onTimeRequest holds this request even if the call fails
            // later.
            onTimeRequest = request;
            // The same JSON text goes to createApiCall and twice to buildAuthorizeUrlChecked, so
            // all three use one serialization.
            String json = new Gson().toJson(request);
            RequestSigner signingMode = RequestSigner.DEFAULT;
            // authorizeApplication is inherited and must be set before either fetch method runs.
            String keyComms = String.valueOf(authorizeApplication.getKeyComms());
            RequestName name = RequestName.getSppForAmountOnTime;
            // The call is enqueued with an ApiCallback that receives the activity, the inherited
            // errorMsg, mutableResponse and 22; fetchOnTimeCost passes 23 in that place.
            WorkUtils.createApiCall(authorizeApplication, name, json,
                    WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, json, "requestTemp", signingMode, name, json, keyComms), httpServices)
                    .enqueue(new ApiCallback(activity, errorMsg, mutableResponse, 22));
        }
    }

    /**
     * Asks the server for the cost of an on-time parking from the tariff and vehicle, plus a
     * duration and a stop time when they are set. A missing tariff, vehicle or vehicle id throws
     * NullPointerException.
     */
    public final void fetchOnTimeCost(FragmentActivity activity) {
        String format;
        SppTariffsItem item = tariff;
        Objects.requireNonNull(item);
        long id = item.getId();
        ParkingTimeEnum time = parkingTime;
        // A null parkingTime sends no duration; otherwise ParkingTimeUtils maps the enum, with 30
        // as its second argument.
        Integer num = time != null ? Integer.valueOf(ParkingTimeUtils.INSTANCE.getTimeByEnum(time, 30)) : null;
        Calendar calendar = stopTime;
        if (calendar != null) {
            Date date = calendar.getTime();
            // The pattern prints clock fields in the default time zone followed by a literal Z;
            // for example, a stop at 09:05:03.007 ends in T09:05:03.007Z.
            format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(date);
        } else {
            format = null;
        }
        VehiclesItem item2 = vehicle;
        Objects.requireNonNull(item2);
        Long id2 = item2.getId();
        Objects.requireNonNull(id2);
        // Duration and stop time fill the second and third slots, and the amount slot stays null.
        // The 48 here takes the place of the 38 used by fetchAmountOnTime.
        SppOnTimeRequest request = new SppOnTimeRequest(id, num, format, id2.longValue(), null, null, 48, null);
        onTimeRequest = request;
        String json = new Gson().toJson(request);
        RequestSigner signingMode = RequestSigner.DEFAULT;
        String keyComms = String.valueOf(authorizeApplication.getKeyComms());
        RequestName name = RequestName.getSppOnTimeForCost;
        // Follows the same signing and enqueue path as fetchAmountOnTime, differing only in the
        // request name and the value handed to ApiCallback.
        WorkUtils.createApiCall(authorizeApplication, name, json,
                WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, json, "requestTemp", signingMode, name, json, keyComms), httpServices)
                .enqueue(new ApiCallback(activity, errorMsg, mutableResponse, 23));
    }

    /**
     * Copies an active-parking item into the fields the purchase flow reads, and fetches its
     * tariff with city and its vehicle from the local database on the calling thread. A null item
     * changes nothing.
     */
    public final void loadActiveParking(ParkingActiveListItem parkingActiveListItem) {
        try {
            if (parkingActiveListItem != null) {
                String parkingEndText = parkingActiveListItem.getParkingEnd();
                Calendar calendar;
                if (parkingEndText != null) {
                    // Text that does not fit the pattern throws ParseException, which the outer
                    // catch rethrows unchanged.
                    Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(parkingEndText);
                    calendar = Calendar.getInstance();
                    calendar.setTime(date);
                } else {
                    calendar = null;
                }
                // A missing parking end throws NullPointerException here, before any field has
                // been assigned for this item.
                Objects.requireNonNull(calendar);
                parkingEnd = calendar;
                activeParkingItem = parkingActiveListItem;
                String typeText = parkingActiveListItem.getParkingType();
                // An item without a type leaves parkingType null, and startPayment then takes its
                // start-stop branch.
                parkingType = typeText != null ? SppParkingType.Companion.fromString(typeText) : null;

                Number tariffNumber = parkingActiveListItem.getTariffId();
                SppTariffAndCity tariffWithCity;
                if (tariffNumber != null) {
                    long tariffItemId = tariffNumber.longValue();
                    SppTariffsDao2 tariffsDao = (SppTariffsDao2) parkingRepository.sppTariffsDao;
                    // The single ? is bound below to the tariff id. The join keeps only a tariff
                    // whose cityId matches a city row, so a tariff without a stored city yields no
                    // row.
                    RoomStatement statement = RoomStatement.acquire(1,
                            "SELECT * from spp_tariffs_item, city WHERE spp_tariffs_item.id =? AND spp_tariffs_item.cityId = city.city_id  ");
                    statement.bindLong(1, tariffItemId);
                    tariffsDao.database.assertNotSuspendingTransaction();
                    Cursor cursor = DbUtil.query(tariffsDao.database, statement, false);
                    try {
                        // The city columns carry their own names (city_id, cityName,
                        // city_description), so each lookup finds a single column even though two
                        // tables are joined.
                        int colorIndex = AppUtils.getColumnIndexOrThrow(cursor, "color");
                        int descriptionIndex = AppUtils.getColumnIndexOrThrow(cursor, "description");
                        int cityIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "cityId");
                        int nameIndex = AppUtils.getColumnIndexOrThrow(cursor, "name");
                        int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "id");
                        int operatorIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "operatorId");
                        int currencyIndex = AppUtils.getColumnIndexOrThrow(cursor, "currency");
                        int sectionsIndex = AppUtils.getColumnIndexOrThrow(cursor, "sections");
                        int cityRowIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "city_id");
                        int cityNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "cityName");
                        int cityDescriptionIndex = AppUtils.getColumnIndexOrThrow(cursor, "city_description");
                        // Only the first row is read; with no row, tariffAndCity becomes null.
                        if (cursor.moveToFirst()) {
                            String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            Long cityId = cursor.isNull(cityIdIndex) ? null : Long.valueOf(cursor.getLong(cityIdIndex));
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            long id = cursor.getLong(idIndex);
                            Integer operatorId = cursor.isNull(operatorIdIndex) ? null : Integer.valueOf(cursor.getInt(operatorIdIndex));
                            String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                            String sectionsText = cursor.isNull(sectionsIndex) ? null : cursor.getString(sectionsIndex);
                            // The sections text is turned into a list by NetworkChecker before the
                            // tariff is built.
                            List sections = NetworkChecker.toSectionList(sectionsText);
                            SppTariffsItem tariffsItem = new SppTariffsItem(color, description, cityId, name, id, operatorId, currency, sections);
                            long cityRowId = cursor.getLong(cityRowIdIndex);
                            String cityName = cursor.isNull(cityNameIndex) ? null : cursor.getString(cityNameIndex);
                            String cityDescription = cursor.isNull(cityDescriptionIndex) ? null : cursor.getString(cityDescriptionIndex);
                            City tariffCity = new City(cityRowId, cityName, cityDescription);
                            tariffWithCity = new SppTariffAndCity(tariffsItem, tariffCity);
                        } else {
                            tariffWithCity = null;
                        }
                    } finally {
                        // Closes the cursor and releases the statement even when a read throws.
                        cursor.close();
                        statement.release();
                    }
                } else {
                    tariffWithCity = null;
                }
                tariffAndCity = tariffWithCity;

                Number vehicleNumber = parkingActiveListItem.getVehicleId();
                VehiclesItem vehiclesItem;
                if (vehicleNumber != null) {
                    long vehicleId = vehicleNumber.longValue();
                    VehiclesDao vehiclesDao = parkingRepository.vehicleDao;
                    // Looks the vehicle up by id in the same way; a missing row or a null vehicle
                    // id leaves vehicle null.
                    RoomStatement statement = RoomStatement.acquire(1, "SELECT * FROM vehiclesItem where id =?");
                    statement.bindLong(1, vehicleId);
                    vehiclesDao.database.assertNotSuspendingTransaction();
                    Cursor cursor = DbUtil.query(vehiclesDao.database, statement, false);
                    try {
                        int nrIndex = AppUtils.getColumnIndexOrThrow(cursor, "nr");
                        int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = AppUtils.getColumnIndexOrThrow(cursor, "name");
                        int typeIndex = AppUtils.getColumnIndexOrThrow(cursor, "type");
                        if (cursor.moveToFirst()) {
                            String nr = cursor.isNull(nrIndex) ? null : cursor.getString(nrIndex);
                            Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                            vehiclesItem = new VehiclesItem(nr, id, name, type);
                        } else {
                            vehiclesItem = null;
                        }
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                } else {
                    vehiclesItem = null;
                }
                vehicle = vehiclesItem;

                // city and tariff are copied from tariffAndCity, so both become null when the item
                // had no tariff id or the join found no row.
                SppTariffAndCity loadedTariff = tariffAndCity;
                city = loadedTariff != null ? loadedTariff.getCity() : null;
                SppTariffAndCity loadedTariff2 = tariffAndCity;
                tariff = loadedTariff2 != null ? loadedTariff2.getSppTariffsItem() : null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws the caught object itself; this throw keyword only tells the
            // compiler that the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Chooses the request name and payment method value from parkingType, then requests payment
     * types through the repository's DAO and preferences. FOR_AMOUNT and ON_TIME use the SPP
     * request with PARKING_ZONE; any other type, null included, uses the start-stop pair.
     */
    public final void startPayment(Context context) {
        SppParkingType sppParkingType = parkingType;
        if (sppParkingType == SppParkingType.FOR_AMOUNT || sppParkingType == SppParkingType.ON_TIME) {
            requestName = RequestName.getCustomerPaymentsSPP;
            paymentMethodValue = PaymentMethod.PARKING_ZONE.getValue();
        } else {
            requestName = RequestName.getCustomerPaymentsSPPStartStop;
            paymentMethodValue = PaymentMethod.PARKING_ZONE_START_STOP.getValue();
        }
        final RequestName requestName2 = this.requestName;
        if (requestName2 != null) {
            // The outcome goes to mutablePaymentResult, along with errorMsg and the context.
            ServiceUtils.requestPaymentTypesNotifying(this.httpServices, this.authorizeApplication, this.parkingRepository.paymentTypesDao, this.parkingRepository.sharedPreferences, requestName2, this.paymentMethodValue, this.errorMsg, this.mutablePaymentResult, context);
        }
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable is thrown as is; at the call
        // site, T is inferred as RuntimeException.
        throw (T) thrown;
    }

}
