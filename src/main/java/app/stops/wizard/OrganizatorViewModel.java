/*
 * Gives a wizard its list of organizator and operator pairs. The constructor runs a join of the
 * organizator and operator tables synchronously on the calling thread. It maps each row to an
 * OrganizatorAndOperator and stores the result in organizators. It also registers a live query
 * over the same join that follows changes to both tables. The first list is a snapshot that later
 * table changes do not update; only organizatorsQuery follows them, and creating this view model
 * performs a blocking database read.
 */
package app.stops.wizard;

import android.database.Cursor;
import android.location.Location;

import proto.PreconditionsUtil;
import app.repository2.TicketsRepository;
import app.storage.AppUtils;
import app.storage.DbUtil;
import app.storage.OperatorDao2;
import app.storage.OperatorQuery;
import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;
import androidx.room.RoomSQLiteQuery;
import app.wizard.WizardUtils;

import androidx.lifecycle.MutableLiveData;

import api.ImkaApi;

import java.util.ArrayList;
import java.util.List;

import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.Organizator;
import pl.bralenor.mka.imka.entity.OrganizatorAndOperator;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

public final class OrganizatorViewModel extends CdmWizardViewModel {
    /**
     * The same repository object that was passed to the superclass constructor.
     */
    public final TicketsRepository shoppingWizardRepository;

    public Location location;
    /**
     * Filled once in the constructor from the join; it does not follow later changes to the
     * tables.
     */
    public List<OrganizatorAndOperator> organizators;

    /**
     * Created in the constructor; organizatorsData refers to the very same object, so anything set
     * through either name is seen through both.
     */
    public final MutableLiveData organizatorsLiveData;
    public final MutableLiveData organizatorsData;
    /**
     * Room live data over the join, which is re-run when the organizator or operator table is
     * invalidated.
     */
    public final LiveDataHolder organizatorsQuery;
    public String trainStops;
    /** The items of an earlier choice, cleared before a new purchase starts. */
    public final ArrayList pendingItems = new ArrayList();

    public OrganizatorViewModel(TicketsRepository shoppingWizardRepository, ImkaApi httpServices) {
        super(shoppingWizardRepository, httpServices);
        // Both arguments are checked only after super has received them, since the super call must
        // come first in a Java constructor.
        PreconditionsUtil.checkNotNullParam(shoppingWizardRepository, "shoppingWizardRepository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        this.shoppingWizardRepository = shoppingWizardRepository;

        // Load every organizator joined with its operator
        OperatorDao2 operatorDao = (OperatorDao2) shoppingWizardRepository.organizators;
        operatorDao.getClass();
        // An inner join, so organizators whose id_operator matches no operator_id are left out of
        // the list.
        RoomStatement query = RoomStatement.acquire(0, "select * from organizator, operator where organizator.id_operator = operator.operator_id");
        operatorDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(operatorDao.database, query, false);
        ArrayList organizatorList;
        try {
            // Column indices are looked up by name once, before the loop, and each row is then
            // read by position.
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
            int logoBase64Index = AppUtils.getColumnIndexOrThrow(cursor, "logoBase64");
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
            organizatorList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Boolean freeTravel = null;
                Organizator organizator;
                // When label, value, id_operator and response are all NULL, the pair gets a null
                // organizator; if any one of them is set, an Organizator is built and the missing
                // ones stay null.
                if (cursor.isNull(labelIndex) && cursor.isNull(valueIndex) && cursor.isNull(idOperatorIndex) && cursor.isNull(responseIndex)) {
                    organizator = null;
                } else {
                    String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                    String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                    String idOperator = cursor.isNull(idOperatorIndex) ? null : cursor.getString(idOperatorIndex);
                    String response = cursor.isNull(responseIndex) ? null : cursor.getString(responseIndex);
                    operatorDao.lock.getClass();
                    // The stored response text is parsed into a step response by
                    // WizardUtils.parseStepResponse; a NULL column passes null to it.
                    CDMWizzardStepResponse stepResponse = WizardUtils.parseStepResponse(response);
                    organizator = new Organizator(label, value, idOperator, stepResponse);
                }
                String buildNum = cursor.isNull(buildNumIndex) ? null : cursor.getString(buildNumIndex);
                String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                String street = cursor.isNull(streetIndex) ? null : cursor.getString(streetIndex);
                String postalCode = cursor.isNull(postalCodeIndex) ? null : cursor.getString(postalCodeIndex);
                String operatorName = cursor.isNull(operatorNameIndex) ? null : cursor.getString(operatorNameIndex);
                String information = cursor.isNull(informationIndex) ? null : cursor.getString(informationIndex);
                String logoBase64 = cursor.isNull(logoBase64Index) ? null : cursor.getString(logoBase64Index);
                String operatorId = cursor.isNull(operatorIdIndex) ? null : cursor.getString(operatorIdIndex);
                Long loid;
                // Numeric columns keep SQL NULL as a Java null instead of reading a number from a
                // NULL cell.
                if (cursor.isNull(loidIndex)) {
                    loid = null;
                } else {
                    loid = cursor.getLong(loidIndex);
                }
                String shortName = cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex);
                String nip = cursor.isNull(nipIndex) ? null : cursor.getString(nipIndex);
                String regon = cursor.isNull(regonIndex) ? null : cursor.getString(regonIndex);
                String flatNum = cursor.isNull(flatNumIndex) ? null : cursor.getString(flatNumIndex);
                Integer scheduleValue;
                if (cursor.isNull(scheduleIndex)) {
                    scheduleValue = null;
                } else {
                    scheduleValue = cursor.getInt(scheduleIndex);
                }
                Boolean schedule;
                // Flags are stored as integers: NULL stays null, 0 becomes false and any other
                // value true, so 2 gives true.
                if (scheduleValue == null) {
                    schedule = null;
                } else {
                    schedule = scheduleValue.intValue() != 0;
                }
                Integer routeValue;
                if (cursor.isNull(routeIndex)) {
                    routeValue = null;
                } else {
                    routeValue = cursor.getInt(routeIndex);
                }
                Boolean route;
                if (routeValue == null) {
                    route = null;
                } else {
                    route = routeValue.intValue() != 0;
                }
                // Coordinates are read as doubles, each nullable on its own, so a row may carry
                // one without the other.
                Double longitude;
                if (cursor.isNull(longitudeIndex)) {
                    longitude = null;
                } else {
                    longitude = cursor.getDouble(longitudeIndex);
                }
                Double latitude;
                if (cursor.isNull(latitudeIndex)) {
                    latitude = null;
                } else {
                    latitude = cursor.getDouble(latitudeIndex);
                }
                Integer offerPriority;
                if (cursor.isNull(offerPriorityIndex)) {
                    offerPriority = null;
                } else {
                    offerPriority = cursor.getInt(offerPriorityIndex);
                }
                Integer availableInTripPlannerValue;
                if (cursor.isNull(availableInTripPlannerIndex)) {
                    availableInTripPlannerValue = null;
                } else {
                    availableInTripPlannerValue = cursor.getInt(availableInTripPlannerIndex);
                }
                Boolean availableInTripPlanner;
                if (availableInTripPlannerValue == null) {
                    availableInTripPlanner = null;
                } else {
                    availableInTripPlanner = availableInTripPlannerValue.intValue() != 0;
                }
                String viewName = cursor.isNull(viewNameIndex) ? null : cursor.getString(viewNameIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                Integer freeTravelValue;
                if (cursor.isNull(freeTravelIndex)) {
                    freeTravelValue = null;
                } else {
                    freeTravelValue = cursor.getInt(freeTravelIndex);
                }
                // freeTravel starts as null for every row and is set only when the column holds a
                // number, using the same 0 or non-zero rule.
                if (freeTravelValue != null) {
                    freeTravel = freeTravelValue.intValue() != 0;
                }
                // The argument order must match the OperatorsItem constructor; reordering them
                // would shift values into the wrong fields.
                OperatorsItem item = new OperatorsItem(buildNum, city, street, postalCode, operatorName, information, logoBase64, operatorId, loid, shortName, nip, regon, flatNum, schedule, route,
                        longitude, latitude, offerPriority, availableInTripPlanner, viewName, type, freeTravel);
                // Every row adds one pair, even when its organizator is null, so the list length
                // equals the cursor's row count.
                organizatorList.add(new OrganizatorAndOperator(organizator, item));
            }
        } finally {
            // The cursor and query are released even when a row fails to read or parse; the
            // exception then leaves the constructor before organizators is assigned.
            cursor.close();
            query.release();
        }
        this.organizators = organizatorList;

        OperatorDao2 operatorDao2 = (OperatorDao2) this.shoppingWizardRepository.organizators;
        operatorDao2.getClass();
        // A separate query object is acquired for the live data, because the first one was already
        // released above.
        RoomSQLiteQuery liveQuery = RoomSQLiteQuery.acquire("select * from organizator, operator where organizator.id_operator = operator.operator_id", 0);
        // The table names given to the invalidation tracker decide which writes re-run the query,
        // and both joined tables are listed.
        this.organizatorsQuery = operatorDao2.database.invalidationTracker.createLiveData(new String[] { "organizator", "operator" }, new OperatorQuery(operatorDao2, liveQuery, 1));
        this.organizatorsLiveData = new androidx.lifecycle.c0_2();
        this.organizatorsData = organizatorsLiveData;
    }
}
