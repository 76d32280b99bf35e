/*
 * Runs one prebuilt database query against a DAO's database and turns the resulting cursor rows
 * into entity objects, with the integer kind choosing which query shape and entity to build.
 * call() is the entry point. It handles the single-row reads itself: account, ticket update flag,
 * company and person invoice data, current profile and the default settings read. It hands every
 * list-producing kind to queryEntities(), which either maps rows inline or delegates to one of the
 * private query helpers. Every path opens a cursor through DbUtil.query, looks up each column
 * index by name, maps rows with explicit NULL checks, and closes the cursor in a finally block.
 */
package app.tasks;

import android.database.Cursor;

import app.sdk.AppSupport;

import converters.IntegerListConverter;

import app.converters.LongIdListConverter;

import app.converters.discounts.DiscountListConverter;

import proto.PreconditionsUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.ui.actions.RoomStatement;
import androidx.room.RoomSQLiteQuery;

import pl.bralenor.mka.imka.db.converters.GetTransportTimetableRequestConverter$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.FavouriteTicket;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.OrganizatorPKT;
import pl.bralenor.mka.imka.entity.OrganizatorPKTAndOperator;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.entity.UpdateTickets;
import pl.bralenor.mka.imka.entity.billing.Billing;
import pl.bralenor.mka.imka.entity.billing.InvoiceCompany;
import pl.bralenor.mka.imka.entity.billing.InvoicePerson;
import pl.bralenor.mka.imka.entity.cico.CICOLastItem;
import pl.bralenor.mka.imka.entity.event.EventCategory;
import pl.bralenor.mka.imka.entity.parking.ParkAndRide;
import pl.bralenor.mka.imka.entity.parking.ParkingAndParkingStats;
import pl.bralenor.mka.imka.entity.parking.ParkingStats;
import pl.bralenor.mka.imka.entity.planner.PlannerLastLocation;
import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation;
import pl.bralenor.mka.imka.entity.profile.CurrentProfile;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.entity.profile.ProfileDisplay;
import pl.bralenor.mka.imka.entity.profile.User;
import pl.bralenor.mka.imka.entity.schedule.ScheduleFavourite;
import pl.bralenor.mka.imka.entity.settings.CICOSettings;
import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.PaymentsItem;
import pl.bralenor.mka.imka.response.notification.OperatorMessage;

import app.storage.ScheduleFavouriteDao;
import app.storage.OperatorDao;
import app.storage.DbUtil;
import app.storage.PaymentsItemDao;
import app.storage.OrganizatorPktDao;
import app.storage.PaymentCardDao;
import app.storage.UpdateTicketsDao;
import app.storage.FavouriteTicketDao;
import app.storage.AppUtils;
import app.storage.AccountDao2;

import beacon.db.BeaconRegistry;

import events.EventCategoriesDao;

import app.notifications.db.NotificationStatements;

import app.parking.dao2.ParkingStatsDaoImpl;

import app.location.dao.LastLocationDaos;
import app.location.dao.LocationHistoryDaos;

import app.db.CurrentProfileDao;
import app.db.ProfileDao2;
import app.db.UserDao2;

import app.invoice2.InvoiceCompanyRepository;
import app.invoice2.InvoicePersonRepository;

import com.google.gson.Gson;

import cico.CICOSettingsDao;

import network.NetworkChecker;

import app.wizard.WizardUtils;
import app.wizard.JourneyUtils;

import app.billing.RequestSigner;

/**
 * Implements Callable so a caller can run the read off the calling thread and receive the mapped
 * entity, list or null as the result of call(). One instance serves exactly one query. The kind,
 * the query object and the DAO are fixed at construction and never change, so the same instance
 * returns the same kind of result each time it is called.
 */
public final class DialogShowListener implements Callable {

    /**
     * Selects the branch in call() and queryEntities(). Values 10 to 28 have explicit cases in
     * call(). Any other value falls through to the default branch, which reads CICOSettings.
     */
    public final int kind;
    /**
     * The query to run, passed straight to DbUtil.query. It is cast to RoomSQLiteQuery for kinds
     * 15, 17, 24, 25 and 27 and to RoomStatement for all other kinds. An object of the wrong type
     * for its kind fails with ClassCastException before any query runs.
     */
    public final Object first;
    /**
     * The DAO or repository whose database field is queried and whose converter fields are touched
     * during mapping. Its expected class depends on kind: for example, PaymentsItemDao for 10,
     * UserDao2 for 28 and CICOSettingsDao for the default.
     */
    public final Object second;

    /**
     * Runs the list-returning queries. Each branch builds an ArrayList with one entity per cursor
     * row and returns it, so an empty result gives an empty list rather than null. It is reached
     * from call() for kinds 10, 12–16 and 20–28. Kinds not listed here, including 28, go to
     * queryUsers() through the default branch.
     */
    public final ArrayList queryEntities() {
        // Inline branches map rows here. Kinds 14 and 22–27 delegate to private helpers that
        // follow the same open, look up, loop and close pattern.
        switch (this.kind) {
            // Maps payment option rows. Nine of the ten columns are stored as integers and exposed
            // as nullable Booleans. The tPurseOperators column is stored as text and converted to
            // a list.
            case 10: {
                // Runs the query before any column lookup. The column indices below depend on the
                // result set this query returns.
                Cursor cursor = DbUtil.query(((PaymentsItemDao) this.second).database, (RoomStatement) this.first, false);
                try {
                    // Column indices are resolved once, before the loop, by name. A query that
                    // does not return one of these columns throws at this point instead of mapping
                    // a row with a wrong index.
                    int columnIndexOrThrow = AppUtils.getColumnIndexOrThrow(cursor, "singleTickets");
                    int columnIndexOrThrow2 = AppUtils.getColumnIndexOrThrow(cursor, "tPurseOperators");
                    int columnIndexOrThrow3 = AppUtils.getColumnIndexOrThrow(cursor, "paymentType");
                    int columnIndexOrThrow4 = AppUtils.getColumnIndexOrThrow(cursor, "paidParkingZones");
                    int columnIndexOrThrow5 = AppUtils.getColumnIndexOrThrow(cursor, "paidParkingZonesStartStop");
                    int columnIndexOrThrow6 = AppUtils.getColumnIndexOrThrow(cursor, "seasonTickets");
                    int columnIndexOrThrow7 = AppUtils.getColumnIndexOrThrow(cursor, "packages");
                    int columnIndexOrThrow8 = AppUtils.getColumnIndexOrThrow(cursor, "parkAndRideTickets");
                    int columnIndexOrThrow9 = AppUtils.getColumnIndexOrThrow(cursor, "events");
                    int columnIndexOrThrow10 = AppUtils.getColumnIndexOrThrow(cursor, "integratedTickets");
                    // Presizes the list to the row count so the loop does not grow it. The count
                    // is zero when the query matches nothing, and the loop then adds nothing.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // moveToNext starts before the first row, so the first call lands on row 0. It
                    // returns false after the last row, which ends the loop.
                    while (cursor.moveToNext()) {
                        // Nullable integer flags become three-state Booleans. A stored 1 gives
                        // TRUE, a stored 0 gives FALSE, and SQL NULL gives null instead of FALSE.
                        // Any other non-zero value, such as 2, also gives TRUE.
                        Integer valueOf = cursor.isNull(columnIndexOrThrow) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow));
                        Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                        String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        ((PaymentsItemDao) this.second).converter.getClass();
                        // The getClass() call on the converter field just above dereferences it,
                        // so a DAO with a null converter throws NullPointerException before
                        // parsing. The text column itself is parsed by the static
                        // IntegerListConverter.fromString, and a NULL column passes null into it.
                        List operators = IntegerListConverter.fromString(string);
                        String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        Integer valueOf3 = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                        Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                        Integer valueOf5 = cursor.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow5));
                        Boolean valueOf6 = valueOf5 == null ? null : Boolean.valueOf(valueOf5.intValue() != 0);
                        Integer valueOf7 = cursor.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow6));
                        Boolean valueOf8 = valueOf7 == null ? null : Boolean.valueOf(valueOf7.intValue() != 0);
                        Integer valueOf9 = cursor.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow7));
                        Boolean valueOf10 = valueOf9 == null ? null : Boolean.valueOf(valueOf9.intValue() != 0);
                        Integer valueOf11 = cursor.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow8));
                        Boolean valueOf12 = valueOf11 == null ? null : Boolean.valueOf(valueOf11.intValue() != 0);
                        Integer valueOf13 = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                        Boolean valueOf14 = valueOf13 == null ? null : Boolean.valueOf(valueOf13.intValue() != 0);
                        Integer valueOf15 = cursor.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow10));
                        // Argument order follows the column order looked up above. The
                        // integratedTickets flag is converted inline as the last argument, with
                        // the same NULL-to-null rule as the others.
                        arrayList.add(new PaymentsItem(valueOf2, operators, string2, valueOf4, valueOf6, valueOf8, valueOf10, valueOf12, valueOf14, valueOf15 == null ? null : Boolean.valueOf(valueOf15.intValue() != 0)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the cursor even when a converter or constructor
                    // throws part way through the rows. In that case the partly built list is
                    // discarded and the exception propagates out of call().
                    cursor.close();
                }
            }
            // Maps favourite ticket rows. Four of its eight columns are JSON-like text fields,
            // each turned into an object or list by a separate parser before the entity is built.
            case 12: {
                Cursor cursor = DbUtil.query(((FavouriteTicketDao) this.second).database, (RoomStatement) this.first, false);
                try {
                    int columnIndexOrThrow14 = AppUtils.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow15 = AppUtils.getColumnIndexOrThrow(cursor, "operatorId");
                    int columnIndexOrThrow16 = AppUtils.getColumnIndexOrThrow(cursor, "favouriteTicketOperatorId");
                    int columnIndexOrThrow17 = AppUtils.getColumnIndexOrThrow(cursor, "request");
                    int columnIndexOrThrow18 = AppUtils.getColumnIndexOrThrow(cursor, "valueSteps");
                    int columnIndexOrThrow19 = AppUtils.getColumnIndexOrThrow(cursor, "missesSteps");
                    int columnIndexOrThrow20 = AppUtils.getColumnIndexOrThrow(cursor, "walletId");
                    int columnIndexOrThrow21 = AppUtils.getColumnIndexOrThrow(cursor, "response");
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id is read with getLong and no NULL check, so the entity always receives
                        // a primitive long. The other columns can be null.
                        long id = cursor.getLong(columnIndexOrThrow14);
                        String string3 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                        String string4 = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
                        String string5 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                        ((FavouriteTicketDao) this.second).requestConverter.getClass();
                        // Converts the stored request text into a CDMWizzardNextStepRequest. A
                        // NULL column reaches the parser as null.
                        CDMWizzardNextStepRequest request = RequestSigner.parseNextStepRequest(string5);
                        String string6 = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                        ((FavouriteTicketDao) this.second).valueStepsConverter.getClass();
                        // valueSteps and missesSteps share one parser, and both are guarded by the
                        // same valueStepsConverter check. A change to the stored format of either
                        // column therefore affects both.
                        List valueSteps = WizardUtils.parseStepValues(string6);
                        String string7 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                        ((FavouriteTicketDao) this.second).valueStepsConverter.getClass();
                        // Reads the second step list from its own column with the same parser as
                        // valueSteps.
                        List missesSteps = WizardUtils.parseStepValues(string7);
                        String string8 = cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20);
                        String string9 = cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21);
                        ((FavouriteTicketDao) this.second).responseConverter.getClass();
                        // The response column is parsed inline with JourneyUtils.parseWizardSteps
                        // as the last constructor argument, after the responseConverter field
                        // check above.
                        arrayList2.add(new FavouriteTicket(id, string3, string4, request, valueSteps, missesSteps, string8, JourneyUtils.parseWizardSteps(string9)));
                    }
                    return arrayList2;
                } finally {
                    cursor.close();
                }
            }
            // Maps operator rows into OperatorsItem with 22 fields in the same order as the column
            // lookups. The same column set appears again in queryOrganizatorOperators(), where it
            // forms the operator half of a joined row.
            case 13: {
                Cursor cursor = DbUtil.query(((OperatorDao) this.second).database, (RoomStatement) this.first, false);
                try {
                    int columnIndexOrThrow22 = AppUtils.getColumnIndexOrThrow(cursor, "buildNum");
                    int columnIndexOrThrow23 = AppUtils.getColumnIndexOrThrow(cursor, "city");
                    int columnIndexOrThrow24 = AppUtils.getColumnIndexOrThrow(cursor, "street");
                    int columnIndexOrThrow25 = AppUtils.getColumnIndexOrThrow(cursor, "postalCode");
                    int columnIndexOrThrow26 = AppUtils.getColumnIndexOrThrow(cursor, "operator_name");
                    int columnIndexOrThrow27 = AppUtils.getColumnIndexOrThrow(cursor, "information");
                    int columnIndexOrThrow28 = AppUtils.getColumnIndexOrThrow(cursor, "logoBase64");
                    int columnIndexOrThrow29 = AppUtils.getColumnIndexOrThrow(cursor, "operator_id");
                    int columnIndexOrThrow30 = AppUtils.getColumnIndexOrThrow(cursor, "loid");
                    int columnIndexOrThrow31 = AppUtils.getColumnIndexOrThrow(cursor, "shortName");
                    int columnIndexOrThrow32 = AppUtils.getColumnIndexOrThrow(cursor, "nip");
                    int columnIndexOrThrow33 = AppUtils.getColumnIndexOrThrow(cursor, "regon");
                    int columnIndexOrThrow34 = AppUtils.getColumnIndexOrThrow(cursor, "flatNum");
                    int columnIndexOrThrow35 = AppUtils.getColumnIndexOrThrow(cursor, "schedule");
                    int columnIndexOrThrow36 = AppUtils.getColumnIndexOrThrow(cursor, "route");
                    int columnIndexOrThrow37 = AppUtils.getColumnIndexOrThrow(cursor, "longitude");
                    int columnIndexOrThrow38 = AppUtils.getColumnIndexOrThrow(cursor, "latitude");
                    int columnIndexOrThrow39 = AppUtils.getColumnIndexOrThrow(cursor, "offerPriority");
                    int columnIndexOrThrow40 = AppUtils.getColumnIndexOrThrow(cursor, "availableInTripPlanner");
                    int columnIndexOrThrow41 = AppUtils.getColumnIndexOrThrow(cursor, "viewName");
                    int columnIndexOrThrow42 = AppUtils.getColumnIndexOrThrow(cursor, "type");
                    int columnIndexOrThrow43 = AppUtils.getColumnIndexOrThrow(cursor, "freeTravel");
                    ArrayList arrayList3 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string10 = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22);
                        String string11 = cursor.isNull(columnIndexOrThrow23) ? null : cursor.getString(columnIndexOrThrow23);
                        String string12 = cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24);
                        String string13 = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                        String string14 = cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26);
                        String string15 = cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27);
                        String string16 = cursor.isNull(columnIndexOrThrow28) ? null : cursor.getString(columnIndexOrThrow28);
                        String string17 = cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29);
                        // loid is the only Long column here. A NULL value becomes a null Long, not
                        // zero.
                        Long valueOf19 = cursor.isNull(columnIndexOrThrow30) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow30));
                        String string18 = cursor.isNull(columnIndexOrThrow31) ? null : cursor.getString(columnIndexOrThrow31);
                        String string19 = cursor.isNull(columnIndexOrThrow32) ? null : cursor.getString(columnIndexOrThrow32);
                        String string20 = cursor.isNull(columnIndexOrThrow33) ? null : cursor.getString(columnIndexOrThrow33);
                        String string21 = cursor.isNull(columnIndexOrThrow34) ? null : cursor.getString(columnIndexOrThrow34);
                        Integer valueOf20 = cursor.isNull(columnIndexOrThrow35) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow35));
                        // schedule and route are stored as integers and become nullable Booleans:
                        // 1 gives TRUE, 0 gives FALSE, NULL gives null.
                        Boolean valueOf21 = valueOf20 == null ? null : Boolean.valueOf(valueOf20.intValue() != 0);
                        Integer valueOf22 = cursor.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow36));
                        Boolean valueOf23 = valueOf22 == null ? null : Boolean.valueOf(valueOf22.intValue() != 0);
                        // Longitude and latitude are kept as nullable Doubles, so a missing
                        // coordinate is passed on as null instead of 0.0.
                        Double valueOf24 = cursor.isNull(columnIndexOrThrow37) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow37));
                        Double valueOf25 = cursor.isNull(columnIndexOrThrow38) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow38));
                        // offerPriority stays a plain nullable Integer. availableInTripPlanner, on
                        // the line after, is turned into a nullable Boolean.
                        Integer valueOf26 = cursor.isNull(columnIndexOrThrow39) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow39));
                        Integer valueOf27 = cursor.isNull(columnIndexOrThrow40) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow40));
                        Boolean valueOf28 = valueOf27 == null ? null : Boolean.valueOf(valueOf27.intValue() != 0);
                        String string22 = cursor.isNull(columnIndexOrThrow41) ? null : cursor.getString(columnIndexOrThrow41);
                        String string23 = cursor.isNull(columnIndexOrThrow42) ? null : cursor.getString(columnIndexOrThrow42);
                        Integer valueOf29 = cursor.isNull(columnIndexOrThrow43) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow43));
                        // freeTravel is converted from integer to nullable Boolean inline as the
                        // last argument.
                        arrayList3.add(new OperatorsItem(string10, string11, string12, string13, string14, string15, string16, string17, valueOf19, string18, string19, string20, string21, valueOf21, valueOf23, valueOf24, valueOf25, valueOf26, valueOf28, string22, string23, valueOf29 == null ? null : Boolean.valueOf(valueOf29.intValue() != 0)));
                    }
                    return arrayList3;
                } finally {
                    cursor.close();
                }
            }
            // The joined organizer and operator mapping lives in queryOrganizatorOperators().
            case 14:
                return queryOrganizatorOperators();
            // Maps saved payment cards. All five columns are read as nullable strings with no
            // conversion, and this kind expects a RoomSQLiteQuery rather than a RoomStatement.
            case 15: {
                Cursor cursor = DbUtil.query(((PaymentCardDao) this.second).database, (RoomSQLiteQuery) this.first, false);
                try {
                    int columnIndexOrThrow44 = AppUtils.getColumnIndexOrThrow(cursor, "cardId");
                    int columnIndexOrThrow45 = AppUtils.getColumnIndexOrThrow(cursor, "cardType");
                    int columnIndexOrThrow46 = AppUtils.getColumnIndexOrThrow(cursor, "panNumber");
                    int columnIndexOrThrow47 = AppUtils.getColumnIndexOrThrow(cursor, "applyDate");
                    int columnIndexOrThrow48 = AppUtils.getColumnIndexOrThrow(cursor, "cardName");
                    ArrayList arrayList4 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Constructor arguments follow the order cardId, cardType, panNumber,
                        // applyDate, cardName.
                        arrayList4.add(new PaymentCard(cursor.isNull(columnIndexOrThrow44) ? null : cursor.getString(columnIndexOrThrow44), cursor.isNull(columnIndexOrThrow45) ? null : cursor.getString(columnIndexOrThrow45), cursor.isNull(columnIndexOrThrow46) ? null : cursor.getString(columnIndexOrThrow46), cursor.isNull(columnIndexOrThrow47) ? null : cursor.getString(columnIndexOrThrow47), cursor.isNull(columnIndexOrThrow48) ? null : cursor.getString(columnIndexOrThrow48)));
                    }
                    return arrayList4;
                } finally {
                    cursor.close();
                }
            }
            // Maps saved timetable favourites. The request column is deserialized with Gson into a
            // GetTransportTimetableRequest.
            case 16: {
                Cursor cursor = DbUtil.query(((ScheduleFavouriteDao) this.second).database, (RoomStatement) this.first, false);
                try {
                    int columnIndexOrThrow49 = AppUtils.getColumnIndexOrThrow(cursor, "routeId");
                    int columnIndexOrThrow50 = AppUtils.getColumnIndexOrThrow(cursor, "stopId");
                    int columnIndexOrThrow51 = AppUtils.getColumnIndexOrThrow(cursor, "nameLine");
                    int columnIndexOrThrow52 = AppUtils.getColumnIndexOrThrow(cursor, "nameDirection");
                    int columnIndexOrThrow53 = AppUtils.getColumnIndexOrThrow(cursor, "stopName");
                    int columnIndexOrThrow54 = AppUtils.getColumnIndexOrThrow(cursor, "iconType");
                    int columnIndexOrThrow55 = AppUtils.getColumnIndexOrThrow(cursor, "request");
                    ArrayList arrayList5 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // routeId and stopId are read as primitive longs without NULL checks. The
                        // four text columns after them may be null.
                        long routeId = cursor.getLong(columnIndexOrThrow49);
                        long stopId = cursor.getLong(columnIndexOrThrow50);
                        String string24 = cursor.isNull(columnIndexOrThrow51) ? null : cursor.getString(columnIndexOrThrow51);
                        String string25 = cursor.isNull(columnIndexOrThrow52) ? null : cursor.getString(columnIndexOrThrow52);
                        String string26 = cursor.isNull(columnIndexOrThrow53) ? null : cursor.getString(columnIndexOrThrow53);
                        String string27 = cursor.isNull(columnIndexOrThrow54) ? null : cursor.getString(columnIndexOrThrow54);
                        String string28 = cursor.isNull(columnIndexOrThrow55) ? null : cursor.getString(columnIndexOrThrow55);
                        ((ScheduleFavouriteDao) this.second).requestConverter.getClass();
                        // Starts as null so that a NULL request column yields a favourite with no
                        // request, without calling Gson.
                        GetTransportTimetableRequest getTransportTimetableRequest = null;
                        if (string28 != null) {
                            // The anonymous TypeToken subclass carries the target type at runtime,
                            // so Gson can build a GetTransportTimetableRequest rather than a
                            // generic map.
                            Type type = new GetTransportTimetableRequestConverter$storedStringToMyObjects$listType$1().getType();
                            // Throws if the resolved Type is null. The string is the message
                            // suffix used for that failure.
                            PreconditionsUtil.checkNotNullWithSuffix(type, "object : TypeToken<GetTr\u2026etableRequest?>() {}.type");
                            // A new Gson instance is created for each row that has a non-null
                            // request. The result is cast to GetTransportTimetableRequest.
                            getTransportTimetableRequest = (GetTransportTimetableRequest) new Gson().fromJson(string28, type);
                        }
                        arrayList5.add(new ScheduleFavourite(routeId, stopId, string24, string25, string26, string27, getTransportTimetableRequest));
                    }
                    return arrayList5;
                } finally {
                    cursor.close();
                }
            }
            // Maps recent CICO entries. id and transportType are read as primitives with no NULL
            // checks, while number, stopName and lastStopName are nullable strings.
            case 20: {
                Cursor cursor = DbUtil.query(((BeaconRegistry) this.second).database, (RoomStatement) this.first, false);
                try {
                    int columnIndexOrThrow56 = AppUtils.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow57 = AppUtils.getColumnIndexOrThrow(cursor, "number");
                    int columnIndexOrThrow58 = AppUtils.getColumnIndexOrThrow(cursor, "stopName");
                    int columnIndexOrThrow59 = AppUtils.getColumnIndexOrThrow(cursor, "lastStopName");
                    int columnIndexOrThrow60 = AppUtils.getColumnIndexOrThrow(cursor, "transportType");
                    ArrayList arrayList6 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The transportType column is read with getInt and passed as an int, not
                        // as a nullable Integer.
                        arrayList6.add(new CICOLastItem(cursor.getLong(columnIndexOrThrow56), cursor.isNull(columnIndexOrThrow57) ? null : cursor.getString(columnIndexOrThrow57), cursor.isNull(columnIndexOrThrow58) ? null : cursor.getString(columnIndexOrThrow58), cursor.isNull(columnIndexOrThrow59) ? null : cursor.getString(columnIndexOrThrow59), cursor.getInt(columnIndexOrThrow60)));
                    }
                    return arrayList6;
                } finally {
                    cursor.close();
                }
            }
            // Maps event categories. The eventsList text column is converted to a list by
            // AppSupport.parseEventList after the eventsConverter field check.
            case 21: {
                Cursor cursor = DbUtil.query(((EventCategoriesDao) this.second).database, (RoomStatement) this.first, false);
                try {
                    int columnIndexOrThrow61 = AppUtils.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow62 = AppUtils.getColumnIndexOrThrow(cursor, "description");
                    int columnIndexOrThrow63 = AppUtils.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow64 = AppUtils.getColumnIndexOrThrow(cursor, "eventsList");
                    ArrayList arrayList7 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndexOrThrow61);
                        String string29 = cursor.isNull(columnIndexOrThrow62) ? null : cursor.getString(columnIndexOrThrow62);
                        String string30 = cursor.isNull(columnIndexOrThrow63) ? null : cursor.getString(columnIndexOrThrow63);
                        String string31 = cursor.isNull(columnIndexOrThrow64) ? null : cursor.getString(columnIndexOrThrow64);
                        ((EventCategoriesDao) this.second).eventsConverter.getClass();
                        // The parser's result is cast to List, so a parser returning another type
                        // fails with ClassCastException while the row is being mapped.
                        arrayList7.add(new EventCategory(id, string29, string30, (List) AppSupport.parseEventList(string31)));
                    }
                    return arrayList7;
                } finally {
                    cursor.close();
                }
            }
            // Kinds 22 to 27 each delegate to a private helper that returns its own ArrayList and
            // closes its own cursor.
            case 22:
                return queryOperatorMessages();
            case 23:
                return queryParkingStats();
            case 24:
                return queryPlannerLastLocations();
            case 25:
                return queryPlannerSavedLocations();
            case 27:
                return queryProfiles();
            // Kind 28, and any kind that reaches this method without a case above, reads users
            // through queryUsers().
            default:
                return queryUsers();
        }
    }

    /**
     * Dispatches on kind. Single-row kinds 11, 17, 18, 19 and 26 and the default are mapped inline
     * and return one entity, or null when the query has no rows. All list kinds return the
     * ArrayList from queryEntities().
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The branch taken decides both the result type and the expected classes of first and
        // second.
        switch (this.kind) {
            // Kind 10 goes through queryEntities(), which then switches on the same kind again to
            // reach its PaymentsItem branch.
            case 10:
                return queryEntities();
            // Reads at most one Account. Only the first row is mapped; the vehicles column and
            // both invoice data columns are parsed into objects.
            case 11: {
                Cursor cursor = DbUtil.query(((AccountDao2) this.second).database, (RoomStatement) this.first, false);
                try {
                    int columnIndexOrThrow = AppUtils.getColumnIndexOrThrow(cursor, "city");
                    int columnIndexOrThrow2 = AppUtils.getColumnIndexOrThrow(cursor, "flatNumber");
                    int columnIndexOrThrow3 = AppUtils.getColumnIndexOrThrow(cursor, "parkingPin");
                    int columnIndexOrThrow4 = AppUtils.getColumnIndexOrThrow(cursor, "postalCode");
                    int columnIndexOrThrow5 = AppUtils.getColumnIndexOrThrow(cursor, "nameSurname");
                    int columnIndexOrThrow6 = AppUtils.getColumnIndexOrThrow(cursor, "vehicles");
                    int columnIndexOrThrow7 = AppUtils.getColumnIndexOrThrow(cursor, "adress");
                    int columnIndexOrThrow8 = AppUtils.getColumnIndexOrThrow(cursor, "birthDate");
                    int columnIndexOrThrow9 = AppUtils.getColumnIndexOrThrow(cursor, "buildNumber");
                    int columnIndexOrThrow10 = AppUtils.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow11 = AppUtils.getColumnIndexOrThrow(cursor, "nrAccount");
                    int columnIndexOrThrow12 = AppUtils.getColumnIndexOrThrow(cursor, "street");
                    int columnIndexOrThrow13 = AppUtils.getColumnIndexOrThrow(cursor, "email");
                    int columnIndexOrThrow14 = AppUtils.getColumnIndexOrThrow(cursor, "photo");
                    int columnIndexOrThrow15 = AppUtils.getColumnIndexOrThrow(cursor, "nrApp");
                    int columnIndexOrThrow16 = AppUtils.getColumnIndexOrThrow(cursor, "kKGuid");
                    int columnIndexOrThrow17 = AppUtils.getColumnIndexOrThrow(cursor, "kkApiKey");
                    int columnIndexOrThrow18 = AppUtils.getColumnIndexOrThrow(cursor, "kkApiUrl");
                    int columnIndexOrThrow19 = AppUtils.getColumnIndexOrThrow(cursor, "profilesEnabled");
                    int columnIndexOrThrow20 = AppUtils.getColumnIndexOrThrow(cursor, "isLight");
                    int columnIndexOrThrow21 = AppUtils.getColumnIndexOrThrow(cursor, "companyInvoiceData");
                    int columnIndexOrThrow22 = AppUtils.getColumnIndexOrThrow(cursor, "personalInvoiceData");
                    int columnIndexOrThrow23 = AppUtils.getColumnIndexOrThrow(cursor, "tpurseImkalight");
                    int columnIndexOrThrow24 = AppUtils.getColumnIndexOrThrow(cursor, "paymentEmail");
                    int columnIndexOrThrow25 = AppUtils.getColumnIndexOrThrow(cursor, "nip");
                    // Stays null when the query returns no rows, so callers receive null rather
                    // than an empty Account.
                    Account account = null;
                    // moveToFirst returns false on an empty cursor. Rows after the first are never
                    // read.
                    if (cursor.moveToFirst()) {
                        String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        String string5 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        String string6 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        ((AccountDao2) this.second).listConverter.getClass();
                        // The vehicles column is parsed into a list by JourneyUtils.parseVehicles,
                        // after the listConverter field check.
                        List vehicles = JourneyUtils.parseVehicles(string6);
                        String string7 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                        String string8 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                        String string9 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                        // id is read as a primitive int without a NULL check.
                        int id = cursor.getInt(columnIndexOrThrow10);
                        String string10 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        String string11 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                        String string12 = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                        String string13 = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                        String string14 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                        String string15 = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
                        String string16 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                        String string17 = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                        // profilesEnabled, isLight and the tpurse flag are primitives: any
                        // non-zero stored value gives true and zero gives false. They are read
                        // without a NULL check, unlike the nullable Boolean columns in other
                        // branches.
                        boolean profilesEnabled = cursor.getInt(columnIndexOrThrow19) != 0;
                        boolean isLight = cursor.getInt(columnIndexOrThrow20) != 0;
                        String string18 = cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21);
                        ((AccountDao2) this.second).billingConverter.getClass();
                        // Company and personal invoice data use the same parser,
                        // NetworkChecker.toBilling, and the same billingConverter field check.
                        Billing companyBilling = NetworkChecker.toBilling(string18);
                        String string19 = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22);
                        ((AccountDao2) this.second).billingConverter.getClass();
                        // The personal invoice column is parsed exactly like the company column
                        // above.
                        Billing personalBilling = NetworkChecker.toBilling(string19);
                        boolean tpurseLight = cursor.getInt(columnIndexOrThrow23) != 0;
                        // paymentEmail and nip, the last two fields, are read inline as nullable
                        // strings.
                        account = new Account(string, string2, string3, string4, string5, vehicles, string7, string8, string9, id, string10, string11, string12, string13, string14, string15, string16, string17, profilesEnabled, isLight, companyBilling, personalBilling, tpurseLight, cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24), cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25));
                    }
                    return account;
                } finally {
                    cursor.close();
                }
            }
            // Kinds 12 to 16 are list queries and go through queryEntities().
            case 12:
                return queryEntities();
            case 13:
                return queryEntities();
            case 14:
                return queryEntities();
            case 15:
                return queryEntities();
            case 16:
                return queryEntities();
            // Reads a single UpdateTickets row from two columns. This kind expects a
            // RoomSQLiteQuery.
            case 17: {
                Cursor cursor = DbUtil.query(((UpdateTicketsDao) this.second).database, (RoomSQLiteQuery) this.first, false);
                try {
                    int columnIndexOrThrow26 = AppUtils.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow27 = AppUtils.getColumnIndexOrThrow(cursor, "update");
                    UpdateTickets updateTickets = null;
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(columnIndexOrThrow26);
                        Integer valueOf = cursor.isNull(columnIndexOrThrow27) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow27));
                        // The update column becomes a nullable Boolean: 1 gives TRUE, 0 gives
                        // FALSE, NULL gives null.
                        updateTickets = new UpdateTickets(id, valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0));
                    }
                    return updateTickets;
                } finally {
                    cursor.close();
                }
            }
            // Reads one InvoiceCompany from the first row, or returns null if there is none. The
            // seven text columns are nullable and id is a primitive int.
            case 18: {
                Cursor cursor = DbUtil.query(((InvoiceCompanyRepository) this.second).database, (RoomStatement) this.first, false);
                try {
                    int columnIndexOrThrow28 = AppUtils.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow29 = AppUtils.getColumnIndexOrThrow(cursor, "vatId");
                    int columnIndexOrThrow30 = AppUtils.getColumnIndexOrThrow(cursor, "city");
                    int columnIndexOrThrow31 = AppUtils.getColumnIndexOrThrow(cursor, "street");
                    int columnIndexOrThrow32 = AppUtils.getColumnIndexOrThrow(cursor, "zipCode");
                    int columnIndexOrThrow33 = AppUtils.getColumnIndexOrThrow(cursor, "buildNum");
                    int columnIndexOrThrow34 = AppUtils.getColumnIndexOrThrow(cursor, "flatNum");
                    int columnIndexOrThrow35 = AppUtils.getColumnIndexOrThrow(cursor, "id");
                    InvoiceCompany invoiceCompany = null;
                    if (cursor.moveToFirst()) {
                        // Argument order is name, vatId, city, street, zipCode, buildNum, flatNum,
                        // then id, matching the lookups above.
                        invoiceCompany = new InvoiceCompany(cursor.isNull(columnIndexOrThrow28) ? null : cursor.getString(columnIndexOrThrow28), cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29), cursor.isNull(columnIndexOrThrow30) ? null : cursor.getString(columnIndexOrThrow30), cursor.isNull(columnIndexOrThrow31) ? null : cursor.getString(columnIndexOrThrow31), cursor.isNull(columnIndexOrThrow32) ? null : cursor.getString(columnIndexOrThrow32), cursor.isNull(columnIndexOrThrow33) ? null : cursor.getString(columnIndexOrThrow33), cursor.isNull(columnIndexOrThrow34) ? null : cursor.getString(columnIndexOrThrow34), cursor.getInt(columnIndexOrThrow35));
                    }
                    return invoiceCompany;
                } finally {
                    cursor.close();
                }
            }
            // Reads one InvoicePerson. It uses the same shape as the company branch, with surname
            // in place of vatId.
            case 19: {
                Cursor cursor = DbUtil.query(((InvoicePersonRepository) this.second).database, (RoomStatement) this.first, false);
                try {
                    int columnIndexOrThrow36 = AppUtils.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow37 = AppUtils.getColumnIndexOrThrow(cursor, "surname");
                    int columnIndexOrThrow38 = AppUtils.getColumnIndexOrThrow(cursor, "city");
                    int columnIndexOrThrow39 = AppUtils.getColumnIndexOrThrow(cursor, "street");
                    int columnIndexOrThrow40 = AppUtils.getColumnIndexOrThrow(cursor, "zipCode");
                    int columnIndexOrThrow41 = AppUtils.getColumnIndexOrThrow(cursor, "buildNum");
                    int columnIndexOrThrow42 = AppUtils.getColumnIndexOrThrow(cursor, "flatNum");
                    int columnIndexOrThrow43 = AppUtils.getColumnIndexOrThrow(cursor, "id");
                    InvoicePerson invoicePerson = null;
                    if (cursor.moveToFirst()) {
                        // Argument order is name, surname, city, street, zipCode, buildNum,
                        // flatNum, then id.
                        invoicePerson = new InvoicePerson(cursor.isNull(columnIndexOrThrow36) ? null : cursor.getString(columnIndexOrThrow36), cursor.isNull(columnIndexOrThrow37) ? null : cursor.getString(columnIndexOrThrow37), cursor.isNull(columnIndexOrThrow38) ? null : cursor.getString(columnIndexOrThrow38), cursor.isNull(columnIndexOrThrow39) ? null : cursor.getString(columnIndexOrThrow39), cursor.isNull(columnIndexOrThrow40) ? null : cursor.getString(columnIndexOrThrow40), cursor.isNull(columnIndexOrThrow41) ? null : cursor.getString(columnIndexOrThrow41), cursor.isNull(columnIndexOrThrow42) ? null : cursor.getString(columnIndexOrThrow42), cursor.getInt(columnIndexOrThrow43));
                    }
                    return invoicePerson;
                } finally {
                    cursor.close();
                }
            }
            // Kinds 20 to 25 are list queries and go through queryEntities().
            case 20:
                return queryEntities();
            case 21:
                return queryEntities();
            case 22:
                return queryEntities();
            case 23:
                return queryEntities();
            case 24:
                return queryEntities();
            case 25:
                return queryEntities();
            // Reads one row that combines a current-profile record with a full profile, and
            // returns them wrapped in a ProfileDisplay.
            case 26: {
                Cursor cursor = DbUtil.query(((CurrentProfileDao) this.second).database, (RoomStatement) this.first, false);
                try {
                    int columnIndexOrThrow44 = AppUtils.getColumnIndexOrThrow(cursor, "currentProfileId");
                    int columnIndexOrThrow45 = AppUtils.getColumnIndexOrThrow(cursor, "profileId");
                    int columnIndexOrThrow46 = AppUtils.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow47 = AppUtils.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow48 = AppUtils.getColumnIndexOrThrow(cursor, "master");
                    int columnIndexOrThrow49 = AppUtils.getColumnIndexOrThrow(cursor, "dogs");
                    int columnIndexOrThrow50 = AppUtils.getColumnIndexOrThrow(cursor, "bicycles");
                    int columnIndexOrThrow51 = AppUtils.getColumnIndexOrThrow(cursor, "users");
                    int columnIndexOrThrow52 = AppUtils.getColumnIndexOrThrow(cursor, "pictureType");
                    int columnIndexOrThrow53 = AppUtils.getColumnIndexOrThrow(cursor, "picture");
                    ProfileDisplay profileDisplay = null;
                    if (cursor.moveToFirst()) {
                        // CurrentProfile is built from currentProfileId as an int and profileId as
                        // a long, both read without NULL checks.
                        CurrentProfile currentProfile = new CurrentProfile(cursor.getInt(columnIndexOrThrow44), cursor.getLong(columnIndexOrThrow45));
                        // This variable holds the profile's own id column, which is separate from
                        // the profileId column used just above for CurrentProfile.
                        long profileId = cursor.getLong(columnIndexOrThrow46);
                        String string20 = cursor.isNull(columnIndexOrThrow47) ? null : cursor.getString(columnIndexOrThrow47);
                        Integer valueOf2 = cursor.isNull(columnIndexOrThrow48) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow48));
                        Boolean valueOf3 = valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                        Integer valueOf4 = cursor.isNull(columnIndexOrThrow49) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow49));
                        Integer valueOf5 = cursor.isNull(columnIndexOrThrow50) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow50));
                        String string21 = cursor.isNull(columnIndexOrThrow51) ? null : cursor.getString(columnIndexOrThrow51);
                        ((CurrentProfileDao) this.second).converters.getClass();
                        // The users column is turned into an id list by
                        // LongIdListConverter.toList. pictureType and picture are read inline as
                        // nullable values.
                        profileDisplay = new ProfileDisplay(currentProfile, new Profile(profileId, string20, valueOf3, valueOf4, valueOf5, LongIdListConverter.toList(string21), cursor.isNull(columnIndexOrThrow52) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow52)), cursor.isNull(columnIndexOrThrow53) ? null : cursor.getString(columnIndexOrThrow53)));
                    }
                    return profileDisplay;
                } finally {
                    cursor.close();
                }
            }
            // Kind 27 returns the profile list and kind 28 returns the user list, both through
            // queryEntities().
            case 27:
                return queryEntities();
            case 28:
                return queryEntities();
            // Any kind outside 10 to 28 reads CICOSettings, for example 9 or 29. second must then
            // be a CICOSettingsDao.
            default: {
                // Declared before the query so it stays null unless the authorization type column
                // is present and non-NULL on the first row.
                Integer valueOf16 = null;
                Cursor cursor = DbUtil.query(((CICOSettingsDao) this.second).database, (RoomStatement) this.first, false);
                try {
                    int columnIndexOrThrow11 = AppUtils.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow12 = AppUtils.getColumnIndexOrThrow(cursor, "cico_enabled");
                    int columnIndexOrThrow13 = AppUtils.getColumnIndexOrThrow(cursor, "cico_authorization_type");
                    CICOSettings cICOSettings = null;
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(columnIndexOrThrow11);
                        Integer valueOf17 = cursor.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow12));
                        Boolean valueOf18 = valueOf17 == null ? null : Boolean.valueOf(valueOf17.intValue() != 0);
                        // Only a non-NULL authorization type is read. Otherwise the null set above
                        // is passed to CICOSettings.
                        if (!cursor.isNull(columnIndexOrThrow13)) {
                            valueOf16 = Integer.valueOf(cursor.getInt(columnIndexOrThrow13));
                        }
                        // cico_enabled is passed as a nullable Boolean and id as a primitive int.
                        cICOSettings = new CICOSettings(id, valueOf18, valueOf16);
                    }
                    return cICOSettings;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * The constructor's first argument is stored in second, the DAO, and its third argument in
     * first, the query. Callers must pass the DAO first, the kind second and the query third.
     */
    public DialogShowListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Maps joined rows into OrganizatorPKTAndOperator pairs. The first three columns describe the
     * organizer and the remaining 22 describe the operator, using the same set as kind 13.
     */
    private ArrayList queryOrganizatorOperators() {
        Cursor cursor = DbUtil.query(((OrganizatorPktDao) this.second).database, (RoomStatement) this.first, false);
        try {
            int columnIndexOrThrow = AppUtils.getColumnIndexOrThrow(cursor, "label");
            int columnIndexOrThrow2 = AppUtils.getColumnIndexOrThrow(cursor, "value");
            int columnIndexOrThrow3 = AppUtils.getColumnIndexOrThrow(cursor, "id_operator");
            int columnIndexOrThrow4 = AppUtils.getColumnIndexOrThrow(cursor, "buildNum");
            int columnIndexOrThrow5 = AppUtils.getColumnIndexOrThrow(cursor, "city");
            int columnIndexOrThrow6 = AppUtils.getColumnIndexOrThrow(cursor, "street");
            int columnIndexOrThrow7 = AppUtils.getColumnIndexOrThrow(cursor, "postalCode");
            int columnIndexOrThrow8 = AppUtils.getColumnIndexOrThrow(cursor, "operator_name");
            int columnIndexOrThrow9 = AppUtils.getColumnIndexOrThrow(cursor, "information");
            int columnIndexOrThrow10 = AppUtils.getColumnIndexOrThrow(cursor, "logoBase64");
            int columnIndexOrThrow11 = AppUtils.getColumnIndexOrThrow(cursor, "operator_id");
            int columnIndexOrThrow12 = AppUtils.getColumnIndexOrThrow(cursor, "loid");
            int columnIndexOrThrow13 = AppUtils.getColumnIndexOrThrow(cursor, "shortName");
            int columnIndexOrThrow14 = AppUtils.getColumnIndexOrThrow(cursor, "nip");
            int columnIndexOrThrow15 = AppUtils.getColumnIndexOrThrow(cursor, "regon");
            int columnIndexOrThrow16 = AppUtils.getColumnIndexOrThrow(cursor, "flatNum");
            int columnIndexOrThrow17 = AppUtils.getColumnIndexOrThrow(cursor, "schedule");
            int columnIndexOrThrow18 = AppUtils.getColumnIndexOrThrow(cursor, "route");
            int columnIndexOrThrow19 = AppUtils.getColumnIndexOrThrow(cursor, "longitude");
            int columnIndexOrThrow20 = AppUtils.getColumnIndexOrThrow(cursor, "latitude");
            int columnIndexOrThrow21 = AppUtils.getColumnIndexOrThrow(cursor, "offerPriority");
            int columnIndexOrThrow22 = AppUtils.getColumnIndexOrThrow(cursor, "availableInTripPlanner");
            int columnIndexOrThrow23 = AppUtils.getColumnIndexOrThrow(cursor, "viewName");
            int columnIndexOrThrow24 = AppUtils.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow25 = AppUtils.getColumnIndexOrThrow(cursor, "freeTravel");
            // Presized to the row count. An empty result returns an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The organizer half is left null unless at least one of its columns has a value.
                OrganizatorPKT organizatorPKT = null;
                // For example, a row with label, value and id_operator all NULL gives a pair with
                // a null OrganizatorPKT. If only value is set, an OrganizatorPKT is built with
                // null label and null id_operator.
                if (!cursor.isNull(columnIndexOrThrow) || !cursor.isNull(columnIndexOrThrow2) || !cursor.isNull(columnIndexOrThrow3)) {
                    organizatorPKT = new OrganizatorPKT(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                }
                String string = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String string2 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string3 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string4 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string5 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string6 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string7 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String string8 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                // loid is a nullable Long, as in the kind 13 branch.
                Long valueOf = cursor.isNull(columnIndexOrThrow12) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow12));
                String string9 = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                String string10 = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                String string11 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                String string12 = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
                Integer valueOf2 = cursor.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow17));
                Boolean valueOf3 = valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                Integer valueOf4 = cursor.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow18));
                Boolean valueOf5 = valueOf4 == null ? null : Boolean.valueOf(valueOf4.intValue() != 0);
                Double valueOf6 = cursor.isNull(columnIndexOrThrow19) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow19));
                Double valueOf7 = cursor.isNull(columnIndexOrThrow20) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow20));
                Integer valueOf8 = cursor.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow21));
                Integer valueOf9 = cursor.isNull(columnIndexOrThrow22) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow22));
                // The operator half is always built, even when all of its columns are NULL. Only
                // the organizer half can be null.
                arrayList.add(new OrganizatorPKTAndOperator(organizatorPKT, new OperatorsItem(string, string2, string3, string4, string5, string6, string7, string8, valueOf, string9, string10, string11, string12, valueOf3, valueOf5, valueOf6, valueOf7, valueOf8, valueOf9 == null ? null : Boolean.valueOf(valueOf9.intValue() != 0), cursor.isNull(columnIndexOrThrow23) ? null : cursor.getString(columnIndexOrThrow23), cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24), cursor.isNull(columnIndexOrThrow25) ? null : Boolean.valueOf(cursor.getInt(columnIndexOrThrow25) != 0))));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * Maps notification messages for kind 22. id is a primitive long, and title, message, priority
     * and messageDateTime are nullable strings.
     */
    private ArrayList queryOperatorMessages() {
        Cursor cursor = DbUtil.query(((NotificationStatements) this.second).database, (RoomStatement) this.first, false);
        try {
            int columnIndexOrThrow = AppUtils.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = AppUtils.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOrThrow3 = AppUtils.getColumnIndexOrThrow(cursor, "message");
            int columnIndexOrThrow4 = AppUtils.getColumnIndexOrThrow(cursor, "priority");
            int columnIndexOrThrow5 = AppUtils.getColumnIndexOrThrow(cursor, "messageDateTime");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // priority and messageDateTime are kept as text, with no numeric or date
                // conversion.
                arrayList.add(new OperatorMessage(cursor.getLong(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * Maps park-and-ride rows with optional live statistics into ParkingAndParkingStats pairs for
     * kind 23.
     */
    private ArrayList queryParkingStats() {
        Cursor cursor = DbUtil.query(((ParkingStatsDaoImpl) this.second).database, (RoomStatement) this.first, false);
        try {
            int columnIndexOrThrow = AppUtils.getColumnIndexOrThrow(cursor, "idParking");
            int columnIndexOrThrow2 = AppUtils.getColumnIndexOrThrow(cursor, "capacityCurrentParking");
            int columnIndexOrThrow3 = AppUtils.getColumnIndexOrThrow(cursor, "capacityMax");
            int columnIndexOrThrow4 = AppUtils.getColumnIndexOrThrow(cursor, "parkingDescription");
            int columnIndexOrThrow5 = AppUtils.getColumnIndexOrThrow(cursor, "capacityCurrent");
            int columnIndexOrThrow6 = AppUtils.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow7 = AppUtils.getColumnIndexOrThrow(cursor, "parkingName");
            int columnIndexOrThrow8 = AppUtils.getColumnIndexOrThrow(cursor, "latitude");
            int columnIndexOrThrow9 = AppUtils.getColumnIndexOrThrow(cursor, "longitude");
            int columnIndexOrThrow10 = AppUtils.getColumnIndexOrThrow(cursor, "distance");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The statistics half starts null and is built only when idParking or
                // capacityCurrentParking has a value.
                ParkingStats parkingStats = null;
                // For example, a row with idParking NULL and capacityCurrentParking 12 still
                // builds ParkingStats, with a null id and a count of 12.
                if (!cursor.isNull(columnIndexOrThrow) || !cursor.isNull(columnIndexOrThrow2)) {
                    parkingStats = new ParkingStats(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow2)));
                }
                // Seven columns go to ParkAndRide as nullable strings, including latitude and
                // longitude. distance is read with getDouble and no NULL check as the last
                // argument.
                arrayList.add(new ParkingAndParkingStats(new ParkAndRide(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9), cursor.getDouble(columnIndexOrThrow10)), parkingStats));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * Maps recently used planner locations for kind 24. This kind expects a RoomSQLiteQuery.
     */
    private ArrayList queryPlannerLastLocations() {
        Cursor cursor = DbUtil.query(((LastLocationDaos) this.second).database, (RoomSQLiteQuery) this.first, false);
        try {
            int columnIndexOrThrow = AppUtils.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow2 = AppUtils.getColumnIndexOrThrow(cursor, "address");
            int columnIndexOrThrow3 = AppUtils.getColumnIndexOrThrow(cursor, "city");
            int columnIndexOrThrow4 = AppUtils.getColumnIndexOrThrow(cursor, "iconId");
            int columnIndexOrThrow5 = AppUtils.getColumnIndexOrThrow(cursor, "lines");
            int columnIndexOrThrow6 = AppUtils.getColumnIndexOrThrow(cursor, "locationId");
            int columnIndexOrThrow7 = AppUtils.getColumnIndexOrThrow(cursor, "latitude");
            int columnIndexOrThrow8 = AppUtils.getColumnIndexOrThrow(cursor, "longitude");
            int columnIndexOrThrow9 = AppUtils.getColumnIndexOrThrow(cursor, "iconType");
            int columnIndexOrThrow10 = AppUtils.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow11 = AppUtils.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow12 = AppUtils.getColumnIndexOrThrow(cursor, "info");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ((LastLocationDaos) this.second).lockHolder.getClass();
                // The lines column is parsed by IntegerListConverter.fromString after the
                // lockHolder field check. iconId, locationId and the coordinates are primitives
                // without NULL checks, and id is a nullable Long.
                arrayList.add(new PlannerLastLocation(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4), IntegerListConverter.fromString(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5)), cursor.getLong(columnIndexOrThrow6), cursor.getDouble(columnIndexOrThrow7), cursor.getDouble(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9), cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10)), cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11), cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * Maps saved planner locations for kind 25. The columns match the last-location mapping except
     * that there is no lines list.
     */
    private ArrayList queryPlannerSavedLocations() {
        Cursor cursor = DbUtil.query(((LocationHistoryDaos) this.second).database, (RoomSQLiteQuery) this.first, false);
        try {
            int columnIndexOrThrow = AppUtils.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow2 = AppUtils.getColumnIndexOrThrow(cursor, "iconId");
            int columnIndexOrThrow3 = AppUtils.getColumnIndexOrThrow(cursor, "locationId");
            int columnIndexOrThrow4 = AppUtils.getColumnIndexOrThrow(cursor, "address");
            int columnIndexOrThrow5 = AppUtils.getColumnIndexOrThrow(cursor, "city");
            int columnIndexOrThrow6 = AppUtils.getColumnIndexOrThrow(cursor, "latitude");
            int columnIndexOrThrow7 = AppUtils.getColumnIndexOrThrow(cursor, "longitude");
            int columnIndexOrThrow8 = AppUtils.getColumnIndexOrThrow(cursor, "iconType");
            int columnIndexOrThrow9 = AppUtils.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow10 = AppUtils.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow11 = AppUtils.getColumnIndexOrThrow(cursor, "info");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // iconId, locationId, latitude and longitude are read as primitives. id is a
                // nullable Long, and the remaining text columns may be null.
                arrayList.add(new PlannerSavedLocation(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.getDouble(columnIndexOrThrow6), cursor.getDouble(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow9)), cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10), cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * Maps profiles for kind 27. The mapping is the same as the Profile part of kind 26, but it
     * loops over all rows.
     */
    private ArrayList queryProfiles() {
        Cursor cursor = DbUtil.query(((ProfileDao2) this.second).database, (RoomSQLiteQuery) this.first, false);
        try {
            int columnIndexOrThrow = AppUtils.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = AppUtils.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow3 = AppUtils.getColumnIndexOrThrow(cursor, "master");
            int columnIndexOrThrow4 = AppUtils.getColumnIndexOrThrow(cursor, "dogs");
            int columnIndexOrThrow5 = AppUtils.getColumnIndexOrThrow(cursor, "bicycles");
            int columnIndexOrThrow6 = AppUtils.getColumnIndexOrThrow(cursor, "users");
            int columnIndexOrThrow7 = AppUtils.getColumnIndexOrThrow(cursor, "pictureType");
            int columnIndexOrThrow8 = AppUtils.getColumnIndexOrThrow(cursor, "picture");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(columnIndexOrThrow);
                String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                Integer valueOf = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                Integer valueOf3 = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                Integer valueOf4 = cursor.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow5));
                String string2 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                ((ProfileDao2) this.second).converters.getClass();
                // The users column becomes a list through LongIdListConverter.toList after the
                // converters field check. master becomes a nullable Boolean, while dogs and
                // bicycles stay nullable Integers.
                arrayList.add(new Profile(id, string, valueOf2, valueOf3, valueOf4, LongIdListConverter.toList(string2), cursor.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow7)), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * Maps users for kind 28, and for any other kind that reaches the default branch of
     * queryEntities(). discounts and freeTravel are parsed from text into lists.
     */
    private ArrayList queryUsers() {
        Cursor cursor = DbUtil.query(((UserDao2) this.second).database, (RoomStatement) this.first, false);
        try {
            int columnIndexOrThrow = AppUtils.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = AppUtils.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow3 = AppUtils.getColumnIndexOrThrow(cursor, "picture");
            int columnIndexOrThrow4 = AppUtils.getColumnIndexOrThrow(cursor, "master");
            int columnIndexOrThrow5 = AppUtils.getColumnIndexOrThrow(cursor, "discounts");
            int columnIndexOrThrow6 = AppUtils.getColumnIndexOrThrow(cursor, "pictureType");
            int columnIndexOrThrow7 = AppUtils.getColumnIndexOrThrow(cursor, "freeTravel");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(columnIndexOrThrow);
                String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                Integer valueOf = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                String string3 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                ((UserDao2) this.second).converters.getClass();
                // The discounts text goes through DiscountListConverter.toList after the
                // converters field check on the DAO.
                List discounts = DiscountListConverter.toList(string3);
                Integer valueOf3 = cursor.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow6));
                String string4 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                ((UserDao2) this.second).listConverter.getClass();
                // freeTravel is parsed with IntegerListConverter.fromString after the
                // listConverter field check, so here it is a list, not the Boolean used in the
                // operator mappings.
                arrayList.add(new User(id, string, string2, valueOf2, discounts, valueOf3, IntegerListConverter.fromString(string4)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
