/*
 * Builds the payment settings screen state in one constructor pass and offers helpers to match and
 * collect payment methods. Construction reads every organizator/operator row with its operator's
 * payment methods in one database transaction. It then looks up five payment methods by type and
 * scans parked vehicles to set hasActiveParking. The constructor asserts it is off the main
 * thread, so the view model must be created in the background. applyPaymentMethod relies on
 * matchesSelectedPayment, which reads selectedPaymentsItem and selectedCard, so those must be set
 * before it is called.
 */
package app.beacon;

import android.database.Cursor;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import app.ui.actions.RoomStatement;

import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.Organizator;
import pl.bralenor.mka.imka.entity.OrganizatorOperatorAndPaymentMethods;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.entity.PaymentMethod;
import pl.bralenor.mka.imka.entity.spp.ParkedVehicle;
import pl.bralenor.mka.imka.enum_.AcceptablePayments;
import pl.bralenor.mka.imka.enum_.ParkingType;
import pl.bralenor.mka.imka.response.PaymentsItem;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

import androidx.collection.ArrayMap;
import app.storage.DbUtil;
import app.storage.OperatorDao2;
import app.storage.PaymentMethodDaoImpl;
import app.parking.dao.ParkedVehicleDao;
import app.ticketing.PaymentMethodRepository;
import app.wizard.WizardUtils;
import app.storage.AppUtils;
import api.ImkaApi;

public final class PaymentSettingsViewModel extends PurchaseViewModel {
    public PaymentMethod packagesPaymentMethod;
    public PaymentMethod parkingZonePaymentMethod;
    public final ImkaApi httpServices7;
    /**
     * Filled once in the constructor with one entry per joined organizator/operator row, in cursor
     * order.
     */
    public ArrayList organizators;
    public boolean isLoading;
    public PaymentMethod transferPaymentMethod;
    /**
     * Supplies the compared value in matchesSelectedPayment for every payment type other than
     * GOOGLE_PAY_, TPURSE and P24.
     */
    public PaymentCard selectedCard;
    public PaymentMethod integratedPaymentMethod;
    public boolean isPaymentSelectionReady;
    public Map operatorPaymentsMap;
    public PaymentMethod eventPaymentMethod;
    /**
     * Starts as an empty string in the constructor.
     */
    public String paymentType;
    /**
     * Its payment type decides, in matchesSelectedPayment, whether the card id or the type itself
     * is compared.
     */
    public PaymentsItem selectedPaymentsItem;
    /**
     * Computed once at construction and not refreshed here if parked vehicles change later.
     */
    public boolean hasActiveParking;
    public final PaymentMethodRepository paymentSettingsRepository;
    /** The reply to a card rename, observed by the settings screen. */
    public final androidx.lifecycle.c0_2 updatePaymentCardResponse = new androidx.lifecycle.c0_2();

    /**
     * Returns true only for a non-null method whose value equals the selection. The selection is
     * the selected item's payment type when that type is GOOGLE_PAY_, TPURSE or P24, and the
     * selected card's id otherwise. For example, with a P24 item selected, a method valued with
     * the P24 value matches. With another item type and a card whose id is "c1", only a method
     * valued "c1" matches.
     */
    public final boolean matchesSelectedPayment(PaymentMethod method) {
        PaymentsItem item = this.selectedPaymentsItem;
        String itemPaymentType;
        if(item != null) {
            itemPaymentType = item.getPaymentType();
        }
        else {
            itemPaymentType = null;
        }

        // Stays null when the field read by the chosen branch is null.
        String selectedValue = null;
        // Wallet-like payments are matched by their type, everything else by the selected card
        if(PreconditionsUtil.equalsNullable(itemPaymentType, AcceptablePayments.GOOGLE_PAY_.getValue())
                || PreconditionsUtil.equalsNullable(itemPaymentType, AcceptablePayments.TPURSE.getValue())
                || PreconditionsUtil.equalsNullable(itemPaymentType, AcceptablePayments.P24.getValue())) {
            PaymentsItem currentItem = this.selectedPaymentsItem;
            if(currentItem != null) {
                selectedValue = currentItem.getPaymentType();
            }
        }
        else {
            PaymentCard card = this.selectedCard;
            if(card != null) {
                selectedValue = card.getCardId();
            }
        }

        return method != null && PreconditionsUtil.equalsNullable(method.getValue(), selectedValue);
    }

    /**
     * Appends a new PaymentMethod carrying paymentMethodType, isDefault and value to list when the
     * entry is default or when method matches the current selection; otherwise list is unchanged.
     * A default entry is added without consulting the selection. The method argument is only used
     * for the match and is never added itself.
     */
    public final void applyPaymentMethod(boolean isDefault, int paymentMethodType, PaymentMethod method, ArrayList list, String value) {
        if(isDefault) {
            list.add(new PaymentMethod(0, paymentMethodType, null, null, false, false, isDefault, null, value, null, null, 1724, null));
        }
        else if(this.matchesSelectedPayment(method)) {
            list.add(new PaymentMethod(0, paymentMethodType, null, null, false, false, isDefault, null, value, null, null, 1724, null));
        }
    }

    public PaymentSettingsViewModel(PaymentMethodRepository paymentSettingsForOperatorsRepository, ImkaApi httpServices) {
        super(paymentSettingsForOperatorsRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(paymentSettingsForOperatorsRepository, "paymentSettingsForOperatorsRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        this.paymentSettingsRepository = paymentSettingsForOperatorsRepository;
        this.httpServices7 = httpServices;

        // Loads every organizator/operator pair together with the operator's payment methods
        OperatorDao2 organizatorDao = (OperatorDao2) paymentSettingsForOperatorsRepository.organizatorDao;
        RoomStatement statement = RoomStatement.acquire(0,
                "select * from organizator, operator where organizator.id_operator = operator.operator_id");
        // Throws when called on the main thread. The transaction wraps the query, the payment
        // method load and both cursor passes.
        organizatorDao.database.assertNotMainThread();
        organizatorDao.database.beginTransaction();
        ArrayList list;
        try {
            Cursor cursor = DbUtil.query(organizatorDao.database, statement, true);
            try {
                // Column indexes are resolved once by name; a missing column throws before any row
                // is read.
                int labelIndex = AppUtils.getColumnIndexOrThrow(cursor, "label");
                int valueIndex = AppUtils.getColumnIndexOrThrow(cursor, "value");
                int idOperatorIndex = AppUtils.getColumnIndexOrThrow(cursor, "id_operator");
                int responseIndex = AppUtils.getColumnIndexOrThrow(cursor, "response");
                int buildNumIndex = AppUtils.getColumnIndexOrThrow(cursor, "buildNum");
                int cityIndex = AppUtils.getColumnIndexOrThrow(cursor, "city");
                int streetIndex = AppUtils.getColumnIndexOrThrow(cursor, "street");
                int postalCodeIndex = AppUtils.getColumnIndexOrThrow(cursor, "postalCode");
                int operatorNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "operator_name");
                int informationIndex = AppUtils.getColumnIndexOrThrow(cursor, "information");
                int logoIndex = AppUtils.getColumnIndexOrThrow(cursor, "logoBase64");
                int operatorIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "operator_id");
                int loidIndex = AppUtils.getColumnIndexOrThrow(cursor, "loid");
                int shortNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "shortName");
                int nipIndex = AppUtils.getColumnIndexOrThrow(cursor, "nip");
                int regonIndex = AppUtils.getColumnIndexOrThrow(cursor, "regon");
                int flatNumIndex = AppUtils.getColumnIndexOrThrow(cursor, "flatNum");
                int scheduleIndex = AppUtils.getColumnIndexOrThrow(cursor, "schedule");
                int routeIndex = AppUtils.getColumnIndexOrThrow(cursor, "route");
                int longitudeIndex = AppUtils.getColumnIndexOrThrow(cursor, "longitude");
                int latitudeIndex = AppUtils.getColumnIndexOrThrow(cursor, "latitude");
                int offerPriorityIndex = AppUtils.getColumnIndexOrThrow(cursor, "offerPriority");
                int availableInTripPlannerIndex = AppUtils.getColumnIndexOrThrow(cursor, "availableInTripPlanner");
                int viewNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "viewName");
                int typeIndex = AppUtils.getColumnIndexOrThrow(cursor, "type");
                int freeTravelIndex = AppUtils.getColumnIndexOrThrow(cursor, "freeTravel");
                // First pass: collects one empty list per distinct operator_id, so rows that
                // repeat an id share one list.
                ArrayMap paymentMethodsByOperator = new ArrayMap();
                while(cursor.moveToNext()) {
                    String operatorKey = cursor.getString(operatorIdIndex);
                    if((ArrayList) paymentMethodsByOperator.getOrDefault(operatorKey, null) == null) {
                        paymentMethodsByOperator.put(operatorKey, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so the second loop starts again at row one.
                // Without it the second loop would see no rows, because the first left the cursor
                // past the end.
                cursor.moveToPosition(-1);
                // Receives the map keyed by operator id before any row is built, so the lists read
                // back in the second pass are the ones this call was given.
                organizatorDao.loadPaymentMethods(paymentMethodsByOperator);
                // Sized by the row count, since exactly one entry is added per row.
                list = new ArrayList<>(cursor.getCount());
                while(cursor.moveToNext()) {
                    Organizator organizator;
                    // A row whose four organizator columns are all NULL gets a null organizator,
                    // while its operator fields are still read.
                    if(cursor.isNull(labelIndex) && cursor.isNull(valueIndex) && cursor.isNull(idOperatorIndex) && cursor.isNull(responseIndex)) {
                        organizator = null;
                    }
                    else {
                        String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                        String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                        String idOperator = cursor.isNull(idOperatorIndex) ? null : cursor.getString(idOperatorIndex);
                        String responseJson = cursor.isNull(responseIndex) ? null : cursor.getString(responseIndex);
                        // The stored response JSON is parsed into a wizard step response.
                        CDMWizzardStepResponse response = WizardUtils.parseStepResponse(responseJson);
                        organizator = new Organizator(label, value, idOperator, response);
                    }
                    String buildNum = cursor.isNull(buildNumIndex) ? null : cursor.getString(buildNumIndex);
                    String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                    String street = cursor.isNull(streetIndex) ? null : cursor.getString(streetIndex);
                    String postalCode = cursor.isNull(postalCodeIndex) ? null : cursor.getString(postalCodeIndex);
                    String operatorName = cursor.isNull(operatorNameIndex) ? null : cursor.getString(operatorNameIndex);
                    String information = cursor.isNull(informationIndex) ? null : cursor.getString(informationIndex);
                    String logoBase64 = cursor.isNull(logoIndex) ? null : cursor.getString(logoIndex);
                    String operatorId = cursor.isNull(operatorIdIndex) ? null : cursor.getString(operatorIdIndex);
                    Long loid = cursor.isNull(loidIndex) ? null : cursor.getLong(loidIndex);
                    String shortName = cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex);
                    String nip = cursor.isNull(nipIndex) ? null : cursor.getString(nipIndex);
                    String regon = cursor.isNull(regonIndex) ? null : cursor.getString(regonIndex);
                    String flatNum = cursor.isNull(flatNumIndex) ? null : cursor.getString(flatNumIndex);
                    // These flags are stored as integers: NULL stays null, 0 gives false, and any
                    // other value, such as 1 or 2, gives true.
                    Integer scheduleValue = cursor.isNull(scheduleIndex) ? null : cursor.getInt(scheduleIndex);
                    Boolean schedule = scheduleValue == null ? null : scheduleValue.intValue() != 0;
                    Integer routeValue = cursor.isNull(routeIndex) ? null : cursor.getInt(routeIndex);
                    Boolean route = routeValue == null ? null : routeValue.intValue() != 0;
                    Double longitude = cursor.isNull(longitudeIndex) ? null : cursor.getDouble(longitudeIndex);
                    Double latitude = cursor.isNull(latitudeIndex) ? null : cursor.getDouble(latitudeIndex);
                    Integer offerPriority = cursor.isNull(offerPriorityIndex) ? null : cursor.getInt(offerPriorityIndex);
                    Integer availableValue = cursor.isNull(availableInTripPlannerIndex) ? null : cursor.getInt(availableInTripPlannerIndex);
                    Boolean availableInTripPlanner = availableValue == null ? null : availableValue.intValue() != 0;
                    String viewName = cursor.isNull(viewNameIndex) ? null : cursor.getString(viewNameIndex);
                    String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                    Integer freeTravelValue = cursor.isNull(freeTravelIndex) ? null : cursor.getInt(freeTravelIndex);
                    Boolean freeTravel = freeTravelValue == null ? null : freeTravelValue.intValue() != 0;
                    OperatorsItem operatorsItem = new OperatorsItem(buildNum, city, street, postalCode, operatorName, information,
                            logoBase64, operatorId, loid, shortName, nip, regon, flatNum, schedule, route, longitude, latitude,
                            offerPriority, availableInTripPlanner, viewName, type, freeTravel);
                    // Looks the list up by the same operator_id used as the key in the first pass.
                    // An id absent from the map gets a new empty list instead of null.
                    ArrayList paymentMethods = (ArrayList) paymentMethodsByOperator.getOrDefault(cursor.getString(operatorIdIndex), null);
                    if(paymentMethods == null) {
                        paymentMethods = new ArrayList<>();
                    }
                    OrganizatorOperatorAndPaymentMethods methods = new OrganizatorOperatorAndPaymentMethods();
                    methods.setOrganizator(organizator);
                    methods.operatorsItem = operatorsItem;
                    methods.setPaymentMethodList(paymentMethods);
                    list.add(methods);
                }
                // Marked successful only after every row is built. An exception before this point
                // leaves it unmarked, so endTransaction does not commit.
                organizatorDao.database.setTransactionSuccessful();
            }
            finally {
                // Closes the cursor and releases the statement whether or not reading succeeded.
                cursor.close();
                statement.release();
            }
        }
        finally {
            organizatorDao.database.endTransaction();
        }
        this.organizators = list;
        this.paymentType = "";
        this.paymentSettingsRepository.findByPaymentType(pl.bralenor.mka.imka.enum_.PaymentMethod.PERIODIC.getValue());
        this.paymentSettingsRepository.findByPaymentType(pl.bralenor.mka.imka.enum_.PaymentMethod.SINGLE.getValue());
        // Each lookup reads one method by type through the DAO and keeps it in a field for the
        // screen.
        this.eventPaymentMethod = ((PaymentMethodDaoImpl) this.paymentSettingsRepository.paymentMethodDao).findPaymentMethodByType(pl.bralenor.mka.imka.enum_.PaymentMethod.EVENT.getValue());
        this.transferPaymentMethod = ((PaymentMethodDaoImpl) this.paymentSettingsRepository.paymentMethodDao).findPaymentMethodByType(pl.bralenor.mka.imka.enum_.PaymentMethod.TRANSFER.getValue());
        this.integratedPaymentMethod = ((PaymentMethodDaoImpl) this.paymentSettingsRepository.paymentMethodDao).findPaymentMethodByType(pl.bralenor.mka.imka.enum_.PaymentMethod.INTEGRATED.getValue());
        this.packagesPaymentMethod = ((PaymentMethodDaoImpl) this.paymentSettingsRepository.paymentMethodDao).findPaymentMethodByType(pl.bralenor.mka.imka.enum_.PaymentMethod.PACKAGES.getValue());
        this.parkingZonePaymentMethod = ((PaymentMethodDaoImpl) this.paymentSettingsRepository.paymentMethodDao).findPaymentMethodByType(pl.bralenor.mka.imka.enum_.PaymentMethod.PARKING_ZONE.getValue());
        ParkedVehicleDao parkedVehicleDao = this.paymentSettingsRepository.parkedVehicleDao;
        // A null DAO throws before the scan starts.
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        boolean hasActive = false;
        Date now = new Date();
        Iterator iterator = parkedVehicleDao.loadParkedVehicles().iterator();
        // A vehicle counts as parked while it is being paid for, its paid time has not run out, or it is a start/stop parking
        while(iterator.hasNext()) {
            ParkedVehicle vehicle = (ParkedVehicle) iterator.next();
            // A vehicle that is being paid for counts at once, whatever its type.
            if(!vehicle.getStartPayForParkedVehicle()) {
                int typeParking = vehicle.getTypeParking();
                // Timed parkings must carry a stop time, or the null check throws. They count
                // while the stop time is not before now: a stop ten minutes ahead counts, one ten
                // minutes ago is skipped, and one exactly now still counts.
                if(typeParking == ParkingType.ON_TIME.getValue() || typeParking == ParkingType.FOR_AMOUNT.getValue()) {
                    Calendar stopParkingTime = vehicle.getStopParkingTime();
                    PreconditionsUtil.checkNotNull(stopParkingTime);
                    Date stopTime = stopParkingTime.getTime();
                    PreconditionsUtil.checkNotNullWithSuffix(stopTime, "parkedVehicle.stopParkingTime!!.time");
                    if(stopTime.getTime() < now.getTime()) {
                        continue;
                    }
                }
                else if(typeParking != ParkingType.START_STOP.getValue()) {
                    continue;
                }
            }

            // The first active vehicle ends the scan; with no vehicles the flag stays false.
            hasActive = true;
            break;
        }

        this.hasActiveParking = hasActive;
    }
}
