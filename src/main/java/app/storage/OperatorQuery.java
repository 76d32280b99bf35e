/*
 * Runs an already prepared Room query against the owning DAO's database and maps cursor rows to
 * operator entities; call() returns the result. The mode fixed at construction picks the result
 * shape. call sends modes 0 and 1 to queryOperators, which builds a list of OperatorsItem or a
 * list of OrganizatorAndOperator pairs. Any other mode maps only the first row, into one pair or
 * null. Every path reads columns by name and closes its cursor in a finally block, and the query
 * itself is released only in finalize.
 */
package app.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import app.wizard.WizardUtils;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.Organizator;
import pl.bralenor.mka.imka.entity.OrganizatorAndOperator;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

public final class OperatorQuery implements Callable {

    // 0: list of operators, 1: list of organizer/operator pairs, otherwise: first organizer/operator pair
    public final int mode;

    /**
     * DAO that supplies the database to query. Its lock field is dereferenced before each wizard
     * response is parsed.
     */
    public final OperatorDao2 owner;

    /**
     * The query is executed exactly as given. This class never binds arguments, so any parameters
     * must be set before the query is passed in. Every call reuses it.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Nothing runs here; the query executes only when call or queryOperators is invoked.
     */
    public OperatorQuery(OperatorDao2 operatorDao2, RoomSQLiteQuery statement, int i) {
        this.mode = i;
        this.owner = operatorDao2;
        this.statement = statement;
    }

    /**
     * Builds a list of mapped rows. Mode 0 gives OperatorsItem entries, and every other mode gives
     * OrganizatorAndOperator pairs, which is how call handles mode 1. An empty result returns an
     * empty list, not null.
     */
    public final ArrayList queryOperators() {
        switch (this.mode) {
            case 0: {
                Cursor cursor = DbUtil.query(owner.database, statement, false);
                ArrayList arrayList;
                try {
                    // Each index is resolved by name once, before the loop, so row mapping works
                    // by position whatever the column order of the query's result.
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
                    int tripPlannerIndex = AppUtils.getColumnIndexOrThrow(cursor, "availableInTripPlanner");
                    int viewNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "viewName");
                    int typeIndex = AppUtils.getColumnIndexOrThrow(cursor, "type");
                    int freeTravelIndex = AppUtils.getColumnIndexOrThrow(cursor, "freeTravel");
                    // The list is pre-sized to the row count. moveToNext starts before the first
                    // row, so the loop visits each row once, and zero rows leave the list empty.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Every column is nullable. NULL stays null, text is read as String, loid
                        // as Long, the coordinates as Double and offerPriority as Integer. The
                        // four flag columns become Boolean with any nonzero integer true, so
                        // schedule 0 gives FALSE and NULL gives null rather than false.
                        arrayList.add(new OperatorsItem(
                                cursor.isNull(buildNumIndex) ? null : cursor.getString(buildNumIndex),
                                cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex),
                                cursor.isNull(streetIndex) ? null : cursor.getString(streetIndex),
                                cursor.isNull(postalCodeIndex) ? null : cursor.getString(postalCodeIndex),
                                cursor.isNull(operatorNameIndex) ? null : cursor.getString(operatorNameIndex),
                                cursor.isNull(informationIndex) ? null : cursor.getString(informationIndex),
                                cursor.isNull(logoIndex) ? null : cursor.getString(logoIndex),
                                cursor.isNull(operatorIdIndex) ? null : cursor.getString(operatorIdIndex),
                                cursor.isNull(loidIndex) ? null : Long.valueOf(cursor.getLong(loidIndex)),
                                cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex),
                                cursor.isNull(nipIndex) ? null : cursor.getString(nipIndex),
                                cursor.isNull(regonIndex) ? null : cursor.getString(regonIndex),
                                cursor.isNull(flatNumIndex) ? null : cursor.getString(flatNumIndex),
                                cursor.isNull(scheduleIndex) ? null : Boolean.valueOf(cursor.getInt(scheduleIndex) != 0),
                                cursor.isNull(routeIndex) ? null : Boolean.valueOf(cursor.getInt(routeIndex) != 0),
                                cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex)),
                                cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex)),
                                cursor.isNull(offerPriorityIndex) ? null : Integer.valueOf(cursor.getInt(offerPriorityIndex)),
                                cursor.isNull(tripPlannerIndex) ? null : Boolean.valueOf(cursor.getInt(tripPlannerIndex) != 0),
                                cursor.isNull(viewNameIndex) ? null : cursor.getString(viewNameIndex),
                                cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex),
                                cursor.isNull(freeTravelIndex) ? null : Boolean.valueOf(cursor.getInt(freeTravelIndex) != 0)));
                    }
                } finally {
                    // The cursor is closed even when mapping throws. The statement is left
                    // unreleased, so a later call can run it again.
                    cursor.close();
                }
                return arrayList;
            }
            // Reached for mode 1 through call. Each row carries the organizer columns label,
            // value, id_operator and response, next to the same operator columns as mode 0.
            default: {
                Cursor cursor = DbUtil.query(owner.database, statement, false);
                ArrayList arrayList;
                try {
                    // The four organizer columns are looked up first. All 26 indices are fixed
                    // before the loop starts.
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
                    int tripPlannerIndex = AppUtils.getColumnIndexOrThrow(cursor, "availableInTripPlanner");
                    int viewNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "viewName");
                    int typeIndex = AppUtils.getColumnIndexOrThrow(cursor, "type");
                    int freeTravelIndex = AppUtils.getColumnIndexOrThrow(cursor, "freeTravel");
                    // Sized from getCount as in mode 0. Rows are mapped one by one in cursor
                    // order, so the list keeps the query's ordering.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Organizator organizator;
                        // Organizator is null only when all four of its columns are NULL. If any
                        // one is set, for example only label holding "A", an Organizator is built
                        // with label A and null in the other three fields.
                        if (cursor.isNull(labelIndex) && cursor.isNull(valueIndex) && cursor.isNull(idOperatorIndex) && cursor.isNull(responseIndex)) {
                            organizator = null;
                        } else {
                            String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                            String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                            String idOperator = cursor.isNull(idOperatorIndex) ? null : cursor.getString(idOperatorIndex);
                            String responseJson = cursor.isNull(responseIndex) ? null : cursor.getString(responseIndex);
                            owner.lock.getClass();
                            // The stored response string is passed to
                            // WizardUtils.parseStepResponse. When the column is NULL, that call
                            // receives null.
                            CDMWizzardStepResponse response = WizardUtils.parseStepResponse(responseJson);
                            organizator = new Organizator(label, value, idOperator, response);
                        }
                        // Operator columns are mapped exactly as in mode 0. A change to
                        // OperatorsItem's constructor has to be repeated in all three copies of
                        // this mapping.
                        OperatorsItem operatorsItem = new OperatorsItem(
                                cursor.isNull(buildNumIndex) ? null : cursor.getString(buildNumIndex),
                                cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex),
                                cursor.isNull(streetIndex) ? null : cursor.getString(streetIndex),
                                cursor.isNull(postalCodeIndex) ? null : cursor.getString(postalCodeIndex),
                                cursor.isNull(operatorNameIndex) ? null : cursor.getString(operatorNameIndex),
                                cursor.isNull(informationIndex) ? null : cursor.getString(informationIndex),
                                cursor.isNull(logoIndex) ? null : cursor.getString(logoIndex),
                                cursor.isNull(operatorIdIndex) ? null : cursor.getString(operatorIdIndex),
                                cursor.isNull(loidIndex) ? null : Long.valueOf(cursor.getLong(loidIndex)),
                                cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex),
                                cursor.isNull(nipIndex) ? null : cursor.getString(nipIndex),
                                cursor.isNull(regonIndex) ? null : cursor.getString(regonIndex),
                                cursor.isNull(flatNumIndex) ? null : cursor.getString(flatNumIndex),
                                cursor.isNull(scheduleIndex) ? null : Boolean.valueOf(cursor.getInt(scheduleIndex) != 0),
                                cursor.isNull(routeIndex) ? null : Boolean.valueOf(cursor.getInt(routeIndex) != 0),
                                cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex)),
                                cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex)),
                                cursor.isNull(offerPriorityIndex) ? null : Integer.valueOf(cursor.getInt(offerPriorityIndex)),
                                cursor.isNull(tripPlannerIndex) ? null : Boolean.valueOf(cursor.getInt(tripPlannerIndex) != 0),
                                cursor.isNull(viewNameIndex) ? null : cursor.getString(viewNameIndex),
                                cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex),
                                cursor.isNull(freeTravelIndex) ? null : Boolean.valueOf(cursor.getInt(freeTravelIndex) != 0));
                        // Each row becomes one pair, even when its organizer half is null.
                        arrayList.add(new OrganizatorAndOperator(organizator, operatorsItem));
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
        }
    }

    /**
     * Releases the query when the garbage collector finalizes this object. Because call never
     * releases it, repeated calls can run the same query until then.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() {
        // Modes 0 and 1 both go to queryOperators, which checks the mode again to choose between
        // the two list shapes. Mode 2 or any other value falls to the single-result branch below.
        switch (this.mode) {
            case 0:
                return queryOperators();
            case 1:
                return queryOperators();
            default: {
                // Single-result path: it uses the same column set as the pair list, but maps only
                // the first row.
                Cursor cursor = DbUtil.query(owner.database, statement, false);
                OrganizatorAndOperator organizatorAndOperator = null;
                try {
                    // These lookups happen before moveToFirst, so they run even when the result
                    // has no rows.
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
                    int tripPlannerIndex = AppUtils.getColumnIndexOrThrow(cursor, "availableInTripPlanner");
                    int viewNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "viewName");
                    int typeIndex = AppUtils.getColumnIndexOrThrow(cursor, "type");
                    int freeTravelIndex = AppUtils.getColumnIndexOrThrow(cursor, "freeTravel");
                    // With an empty result, moveToFirst is false, nothing is mapped and null is
                    // returned. Rows after the first are ignored.
                    boolean moveToFirst = cursor.moveToFirst();
                    if (moveToFirst) {
                        Organizator organizator;
                        // The same all-four-NULL rule as in the list path decides whether the
                        // organizer half is null.
                        if (cursor.isNull(labelIndex) && cursor.isNull(valueIndex) && cursor.isNull(idOperatorIndex) && cursor.isNull(responseIndex)) {
                            organizator = null;
                        } else {
                            String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                            String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                            String idOperator = cursor.isNull(idOperatorIndex) ? null : cursor.getString(idOperatorIndex);
                            String responseJson = cursor.isNull(responseIndex) ? null : cursor.getString(responseIndex);
                            owner.lock.getClass();
                            CDMWizzardStepResponse response = WizardUtils.parseStepResponse(responseJson);
                            organizator = new Organizator(label, value, idOperator, response);
                        }
                        OperatorsItem operatorsItem = new OperatorsItem(
                                cursor.isNull(buildNumIndex) ? null : cursor.getString(buildNumIndex),
                                cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex),
                                cursor.isNull(streetIndex) ? null : cursor.getString(streetIndex),
                                cursor.isNull(postalCodeIndex) ? null : cursor.getString(postalCodeIndex),
                                cursor.isNull(operatorNameIndex) ? null : cursor.getString(operatorNameIndex),
                                cursor.isNull(informationIndex) ? null : cursor.getString(informationIndex),
                                cursor.isNull(logoIndex) ? null : cursor.getString(logoIndex),
                                cursor.isNull(operatorIdIndex) ? null : cursor.getString(operatorIdIndex),
                                cursor.isNull(loidIndex) ? null : Long.valueOf(cursor.getLong(loidIndex)),
                                cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex),
                                cursor.isNull(nipIndex) ? null : cursor.getString(nipIndex),
                                cursor.isNull(regonIndex) ? null : cursor.getString(regonIndex),
                                cursor.isNull(flatNumIndex) ? null : cursor.getString(flatNumIndex),
                                cursor.isNull(scheduleIndex) ? null : Boolean.valueOf(cursor.getInt(scheduleIndex) != 0),
                                cursor.isNull(routeIndex) ? null : Boolean.valueOf(cursor.getInt(routeIndex) != 0),
                                cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex)),
                                cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex)),
                                cursor.isNull(offerPriorityIndex) ? null : Integer.valueOf(cursor.getInt(offerPriorityIndex)),
                                cursor.isNull(tripPlannerIndex) ? null : Boolean.valueOf(cursor.getInt(tripPlannerIndex) != 0),
                                cursor.isNull(viewNameIndex) ? null : cursor.getString(viewNameIndex),
                                cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex),
                                cursor.isNull(freeTravelIndex) ? null : Boolean.valueOf(cursor.getInt(freeTravelIndex) != 0));
                        // Assigned only after both halves are built, so an exception during
                        // mapping returns nothing, and the finally block still closes the cursor.
                        organizatorAndOperator = new OrganizatorAndOperator(organizator, operatorsItem);
                    }
                } finally {
                    cursor.close();
                }
                return organizatorAndOperator;
            }
        }
    }
}
