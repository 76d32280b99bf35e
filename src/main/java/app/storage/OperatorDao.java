/*
 * Reads rows of the SQLite table operator through a Room-style DatabaseHandle and turns each row
 * into an OperatorsItem. Each synchronous query follows the same path: acquire a RoomStatement,
 * bind any argument, run it with DbUtil.query, look up every column index once, read row by row
 * with explicit NULL checks, then close the cursor and release the statement in a finally block.
 * Integer flag columns become Boolean values, and a SQL NULL stays null in every field. observeAll
 * does not run its query; it hands the statement to the database's invalidation tracker.
 * getOperatorsAvailableInTripPlanner filters the full list from getOperatorList in memory rather
 * than in SQL.
 */
package app.storage;

import android.database.Cursor;

import java.util.ArrayList;

import app.data.PaymentMethodLoader;
import app.tasks.DialogShowListener;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;
import pl.bralenor.mka.imka.entity.OperatorsItem;

/**
 * Each read method acquires its own statement and cursor per call, so the only state shared
 * between calls is the three final fields set once in the constructor.
 */
public final class OperatorDao implements OperatorDao3{

    /**
     * Shared by every method here: it supplies the invalidation tracker used by observeAll, is
     * passed to DbUtil.query, and is handed to each adapter built in the constructor.
     */
    public final DatabaseHandle database;
    /**
     * Set in the constructor from the OperatorWriteStatement built with argument 1.
     */
    public final OperatorWriteStatement updateAdapter;
    public final PaymentMethodLoader insertionAdapter;

    /**
     * Returns an observable holder rather than rows: the statement is not run here but given to a
     * DialogShowListener together with this DAO and 13. The one-element table-name array tells the
     * invalidation tracker which table the holder depends on.
     */
    public final LiveDataHolder observeAll(){
        // The 0 matches the query having no ? placeholder, as in the other argument-free queries;
        // getOperatorById passes 1 for its single placeholder.
        final RoomStatement _statement = RoomStatement.acquire(0, "SELECT * from operator");
        // The statement is not released in this method; it goes to the listener built here,
        // whereas the three query methods release theirs in a finally block.
        return database.invalidationTracker.createLiveData(new String[]{"operator"}, new DialogShowListener(this,13, _statement));
    }

    /**
     * database is assigned first because every adapter built next takes it as an argument; all
     * three fields are final, so these are their only assignments.
     */
    public OperatorDao(DatabaseHandle database) {
        this.database = database;
        // this is passed while updateAdapter is still unassigned, so anything PaymentMethodLoader
        // reads from this DAO during its own construction sees updateAdapter as null.
        this.insertionAdapter = new PaymentMethodLoader(this, database,15);
        new OperatorWriteStatement(database,0);
        new OperatorWriteStatement(database,1);
        new OperatorWriteStatement(database,0);
        this.updateAdapter = new OperatorWriteStatement(database,1);
    }

    /**
     * Returns every row of operator as an OperatorsItem, in whatever order SQLite yields since the
     * SQL has no ORDER BY; an empty table gives an empty list, not null.
     */
    public final ArrayList getAllOperators(){
        final String _sql = "select * from  operator ";
        // Acquired with 0 because the SQL has no ? placeholder, so nothing is bound before the
        // query runs.
        final RoomStatement _statement = RoomStatement.acquire(0, _sql);
        // Called before DbUtil.query in each synchronous query in this class; observeAll skips it
        // because it runs nothing itself.
        database.assertNotSuspendingTransaction();
        // The cursor is opened before the try, so the finally below runs only once DbUtil.query
        // has returned a cursor to close.
        final Cursor _cursor = DbUtil.query(database, _statement, false);
        try {
            // Every column index is looked up by name once, before the row loop, so each row is
            // read by int position. Renaming a column in the table means changing the name string
            // here and in the two other query methods.
            final int _cursorIndexOfBuildNum = AppUtils.getColumnIndexOrThrow(_cursor, "buildNum");
            final int _cursorIndexOfCity = AppUtils.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfStreet = AppUtils.getColumnIndexOrThrow(_cursor, "street");
            final int _cursorIndexOfPostalCode = AppUtils.getColumnIndexOrThrow(_cursor, "postalCode");
            final int _cursorIndexOfOperatorName = AppUtils.getColumnIndexOrThrow(_cursor, "operator_name");
            final int _cursorIndexOfInformation = AppUtils.getColumnIndexOrThrow(_cursor, "information");
            final int _cursorIndexOfLogoBase64 = AppUtils.getColumnIndexOrThrow(_cursor, "logoBase64");
            final int _cursorIndexOfOperatorId = AppUtils.getColumnIndexOrThrow(_cursor, "operator_id");
            final int _cursorIndexOfLoid = AppUtils.getColumnIndexOrThrow(_cursor, "loid");
            final int _cursorIndexOfShortName = AppUtils.getColumnIndexOrThrow(_cursor, "shortName");
            final int _cursorIndexOfNip = AppUtils.getColumnIndexOrThrow(_cursor, "nip");
            final int _cursorIndexOfRegon = AppUtils.getColumnIndexOrThrow(_cursor, "regon");
            final int _cursorIndexOfFlatNum = AppUtils.getColumnIndexOrThrow(_cursor, "flatNum");
            final int _cursorIndexOfSchedule = AppUtils.getColumnIndexOrThrow(_cursor, "schedule");
            final int _cursorIndexOfRoute = AppUtils.getColumnIndexOrThrow(_cursor, "route");
            final int _cursorIndexOfLongitude = AppUtils.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLatitude = AppUtils.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfOfferPriority = AppUtils.getColumnIndexOrThrow(_cursor, "offerPriority");
            final int _cursorIndexOfAvailableInTripPlanner = AppUtils.getColumnIndexOrThrow(_cursor, "availableInTripPlanner");
            final int _cursorIndexOfViewName = AppUtils.getColumnIndexOrThrow(_cursor, "viewName");
            final int _cursorIndexOfType = AppUtils.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFreeTravel = AppUtils.getColumnIndexOrThrow(_cursor, "freeTravel");
            // Presized to the cursor's row count, so for 12 operators the list starts with
            // capacity 12 and never has to grow while rows are added.
            final ArrayList<OperatorsItem> _result = new ArrayList<OperatorsItem>(_cursor.getCount());
            // moveToNext starts before the first row, so the first call lands on row 0 and the
            // loop ends after the last row; with no rows the body never runs and the empty list is
            // returned.
            while (_cursor.moveToNext()) {
                final String _tmpbuildNum;
                // isNull is checked before every read because the primitive getters used for
                // numeric columns cannot return null; the same pattern on String columns keeps all
                // fields consistent, so a SQL NULL reaches OperatorsItem as a Java null.
                if (_cursor.isNull(_cursorIndexOfBuildNum)) {
                    _tmpbuildNum = null;
                } else {
                    _tmpbuildNum = _cursor.getString(_cursorIndexOfBuildNum);
                }
                final String _tmpcity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpcity = null;
                } else {
                    _tmpcity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpstreet;
                if (_cursor.isNull(_cursorIndexOfStreet)) {
                    _tmpstreet = null;
                } else {
                    _tmpstreet = _cursor.getString(_cursorIndexOfStreet);
                }
                final String _tmppostalCode;
                if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                    _tmppostalCode = null;
                } else {
                    _tmppostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                }
                final String _tmpoperatorName;
                if (_cursor.isNull(_cursorIndexOfOperatorName)) {
                    _tmpoperatorName = null;
                } else {
                    _tmpoperatorName = _cursor.getString(_cursorIndexOfOperatorName);
                }
                final String _tmpinformation;
                if (_cursor.isNull(_cursorIndexOfInformation)) {
                    _tmpinformation = null;
                } else {
                    _tmpinformation = _cursor.getString(_cursorIndexOfInformation);
                }
                final String _tmplogoBase64;
                if (_cursor.isNull(_cursorIndexOfLogoBase64)) {
                    _tmplogoBase64 = null;
                } else {
                    _tmplogoBase64 = _cursor.getString(_cursorIndexOfLogoBase64);
                }
                final String _tmpoperatorId;
                if (_cursor.isNull(_cursorIndexOfOperatorId)) {
                    _tmpoperatorId = null;
                } else {
                    _tmpoperatorId = _cursor.getString(_cursorIndexOfOperatorId);
                }
                // loid is read with getLong and boxed into a Long, so a stored 42 becomes 42L
                // while a NULL stays null instead of turning into 0.
                final Long _tmploid;
                if (_cursor.isNull(_cursorIndexOfLoid)) {
                    _tmploid = null;
                } else {
                    _tmploid = _cursor.getLong(_cursorIndexOfLoid);
                }
                final String _tmpshortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpshortName = null;
                } else {
                    _tmpshortName = _cursor.getString(_cursorIndexOfShortName);
                }
                final String _tmpnip;
                if (_cursor.isNull(_cursorIndexOfNip)) {
                    _tmpnip = null;
                } else {
                    _tmpnip = _cursor.getString(_cursorIndexOfNip);
                }
                final String _tmpregon;
                if (_cursor.isNull(_cursorIndexOfRegon)) {
                    _tmpregon = null;
                } else {
                    _tmpregon = _cursor.getString(_cursorIndexOfRegon);
                }
                final String _tmpflatNum;
                if (_cursor.isNull(_cursorIndexOfFlatNum)) {
                    _tmpflatNum = null;
                } else {
                    _tmpflatNum = _cursor.getString(_cursorIndexOfFlatNum);
                }
                // schedule is stored as an integer and read into an Integer first; the Boolean
                // form is derived from it in the next step.
                final Integer _tmpschedule;
                if (_cursor.isNull(_cursorIndexOfSchedule)) {
                    _tmpschedule = null;
                } else {
                    _tmpschedule = _cursor.getInt(_cursorIndexOfSchedule);
                }
                // Three-way mapping: NULL becomes null, 0 becomes false and any other value, such
                // as 1 or -1, becomes true.
                final Boolean _tmpschedule2;
                if (_tmpschedule == null) {
                    _tmpschedule2 = null;
                } else {
                    _tmpschedule2 = _tmpschedule != 0;
                }
                // route uses the same integer-then-Boolean handling as schedule.
                final Integer _tmproute;
                if (_cursor.isNull(_cursorIndexOfRoute)) {
                    _tmproute = null;
                } else {
                    _tmproute = _cursor.getInt(_cursorIndexOfRoute);
                }
                // A stored 0 gives false, a stored 1 gives true and a NULL route gives null.
                final Boolean _tmproute2;
                if (_tmproute == null) {
                    _tmproute2 = null;
                } else {
                    _tmproute2 = _tmproute != 0;
                }
                // Coordinates are read as doubles into boxed Doubles, so a missing longitude or
                // latitude is null and not 0.0, which would be a real position.
                final Double _tmplongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmplongitude = null;
                } else {
                    _tmplongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                }
                final Double _tmplatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmplatitude = null;
                } else {
                    _tmplatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                }
                // offerPriority stays a plain Integer; unlike the flag columns it is not converted
                // to a Boolean, so 3 remains 3.
                final Integer _tmpofferPriority;
                if (_cursor.isNull(_cursorIndexOfOfferPriority)) {
                    _tmpofferPriority = null;
                } else {
                    _tmpofferPriority = _cursor.getInt(_cursorIndexOfOfferPriority);
                }
                final Integer _tmpavailableInTripPlanner;
                if (_cursor.isNull(_cursorIndexOfAvailableInTripPlanner)) {
                    _tmpavailableInTripPlanner = null;
                } else {
                    _tmpavailableInTripPlanner = _cursor.getInt(_cursorIndexOfAvailableInTripPlanner);
                }
                // This Boolean is the value getOperatorsAvailableInTripPlanner later compares; a
                // NULL column here yields a null flag that matches neither true nor false in that
                // filter.
                final Boolean _tmpavailableInTripPlanner2;
                if (_tmpavailableInTripPlanner == null) {
                    _tmpavailableInTripPlanner2 = null;
                } else {
                    _tmpavailableInTripPlanner2 = _tmpavailableInTripPlanner != 0;
                }
                final String _tmpviewName;
                if (_cursor.isNull(_cursorIndexOfViewName)) {
                    _tmpviewName = null;
                } else {
                    _tmpviewName = _cursor.getString(_cursorIndexOfViewName);
                }
                final String _tmptype;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmptype = null;
                } else {
                    _tmptype = _cursor.getString(_cursorIndexOfType);
                }
                // freeTravel is read as an integer and, like the other flags, converted in the
                // next step.
                final Integer _tmpfreeTravel;
                if (_cursor.isNull(_cursorIndexOfFreeTravel)) {
                    _tmpfreeTravel = null;
                } else {
                    _tmpfreeTravel = _cursor.getInt(_cursorIndexOfFreeTravel);
                }
                // NULL gives null, 0 gives false and any non-zero value gives true.
                final Boolean _tmpfreeTravel2;
                if (_tmpfreeTravel == null) {
                    _tmpfreeTravel2 = null;
                } else {
                    _tmpfreeTravel2 = _tmpfreeTravel != 0;
                }
                // The twenty-two arguments are positional and many neighbours share the type
                // String, so swapping two of them still compiles but misplaces data; the order
                // must match the OperatorsItem constructor.
                final OperatorsItem _item = new OperatorsItem(_tmpbuildNum, _tmpcity, _tmpstreet, _tmppostalCode, _tmpoperatorName, _tmpinformation, _tmplogoBase64, _tmpoperatorId, _tmploid, _tmpshortName, _tmpnip, _tmpregon, _tmpflatNum, _tmpschedule2, _tmproute2, _tmplongitude, _tmplatitude, _tmpofferPriority, _tmpavailableInTripPlanner2, _tmpviewName, _tmptype, _tmpfreeTravel2);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs whether the loop returns or throws, so a failure while mapping a row still
            // closes the cursor; the statement is released only after the cursor that used it is
            // closed.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one operator by its operator_id text. Returns null when no row matches and, if
     * several rows share the id, the first one the cursor yields.
     */
    public final OperatorsItem getOperatorById(String uuid) {
        final String _sql = "SELECT * from operator where operator_id = ?";
        // Acquired with 1 because the SQL has exactly one ? placeholder, which must be bound
        // before the query runs.
        final RoomStatement _statement = RoomStatement.acquire(1, _sql);
        int _argIndex = 1;
        // Placeholder indexes start at 1, so the single ? is bound at index 1 with uuid.
        _statement.bindString(_argIndex, uuid);
        database.assertNotSuspendingTransaction();
        // Opened outside the try, like the other queries, so the finally only handles a cursor
        // that actually exists.
        final Cursor _cursor = DbUtil.query(database, _statement, false);
        try {
            // Column indexes are resolved the same way as in getAllOperators, by name and once,
            // although at most one row is read here.
            final int _cursorIndexOfBuildNum = AppUtils.getColumnIndexOrThrow(_cursor, "buildNum");
            final int _cursorIndexOfCity = AppUtils.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfStreet = AppUtils.getColumnIndexOrThrow(_cursor, "street");
            final int _cursorIndexOfPostalCode = AppUtils.getColumnIndexOrThrow(_cursor, "postalCode");
            final int _cursorIndexOfOperatorName = AppUtils.getColumnIndexOrThrow(_cursor, "operator_name");
            final int _cursorIndexOfInformation = AppUtils.getColumnIndexOrThrow(_cursor, "information");
            final int _cursorIndexOfLogoBase64 = AppUtils.getColumnIndexOrThrow(_cursor, "logoBase64");
            final int _cursorIndexOfOperatorId = AppUtils.getColumnIndexOrThrow(_cursor, "operator_id");
            final int _cursorIndexOfLoid = AppUtils.getColumnIndexOrThrow(_cursor, "loid");
            final int _cursorIndexOfShortName = AppUtils.getColumnIndexOrThrow(_cursor, "shortName");
            final int _cursorIndexOfNip = AppUtils.getColumnIndexOrThrow(_cursor, "nip");
            final int _cursorIndexOfRegon = AppUtils.getColumnIndexOrThrow(_cursor, "regon");
            final int _cursorIndexOfFlatNum = AppUtils.getColumnIndexOrThrow(_cursor, "flatNum");
            final int _cursorIndexOfSchedule = AppUtils.getColumnIndexOrThrow(_cursor, "schedule");
            final int _cursorIndexOfRoute = AppUtils.getColumnIndexOrThrow(_cursor, "route");
            final int _cursorIndexOfLongitude = AppUtils.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLatitude = AppUtils.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfOfferPriority = AppUtils.getColumnIndexOrThrow(_cursor, "offerPriority");
            final int _cursorIndexOfAvailableInTripPlanner = AppUtils.getColumnIndexOrThrow(_cursor, "availableInTripPlanner");
            final int _cursorIndexOfViewName = AppUtils.getColumnIndexOrThrow(_cursor, "viewName");
            final int _cursorIndexOfType = AppUtils.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFreeTravel = AppUtils.getColumnIndexOrThrow(_cursor, "freeTravel");
            final OperatorsItem _result;
            // moveToFirst returns false on an empty result, sending control to the null branch;
            // there is no loop, so only the first row is ever read.
            if (_cursor.moveToFirst()) {
                final String _tmpbuildNum;
                // Each column of that single row is checked for NULL before reading, with the same
                // per-column rules as in getAllOperators.
                if (_cursor.isNull(_cursorIndexOfBuildNum)) {
                    _tmpbuildNum = null;
                } else {
                    _tmpbuildNum = _cursor.getString(_cursorIndexOfBuildNum);
                }
                final String _tmpcity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpcity = null;
                } else {
                    _tmpcity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpstreet;
                if (_cursor.isNull(_cursorIndexOfStreet)) {
                    _tmpstreet = null;
                } else {
                    _tmpstreet = _cursor.getString(_cursorIndexOfStreet);
                }
                final String _tmppostalCode;
                if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                    _tmppostalCode = null;
                } else {
                    _tmppostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                }
                final String _tmpoperatorName;
                if (_cursor.isNull(_cursorIndexOfOperatorName)) {
                    _tmpoperatorName = null;
                } else {
                    _tmpoperatorName = _cursor.getString(_cursorIndexOfOperatorName);
                }
                final String _tmpinformation;
                if (_cursor.isNull(_cursorIndexOfInformation)) {
                    _tmpinformation = null;
                } else {
                    _tmpinformation = _cursor.getString(_cursorIndexOfInformation);
                }
                final String _tmplogoBase64;
                if (_cursor.isNull(_cursorIndexOfLogoBase64)) {
                    _tmplogoBase64 = null;
                } else {
                    _tmplogoBase64 = _cursor.getString(_cursorIndexOfLogoBase64);
                }
                final String _tmpoperatorId;
                if (_cursor.isNull(_cursorIndexOfOperatorId)) {
                    _tmpoperatorId = null;
                } else {
                    _tmpoperatorId = _cursor.getString(_cursorIndexOfOperatorId);
                }
                // A NULL loid gives null; any stored number, e.g. 7, becomes 7L.
                final Long _tmploid;
                if (_cursor.isNull(_cursorIndexOfLoid)) {
                    _tmploid = null;
                } else {
                    _tmploid = _cursor.getLong(_cursorIndexOfLoid);
                }
                final String _tmpshortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpshortName = null;
                } else {
                    _tmpshortName = _cursor.getString(_cursorIndexOfShortName);
                }
                final String _tmpnip;
                if (_cursor.isNull(_cursorIndexOfNip)) {
                    _tmpnip = null;
                } else {
                    _tmpnip = _cursor.getString(_cursorIndexOfNip);
                }
                final String _tmpregon;
                if (_cursor.isNull(_cursorIndexOfRegon)) {
                    _tmpregon = null;
                } else {
                    _tmpregon = _cursor.getString(_cursorIndexOfRegon);
                }
                final String _tmpflatNum;
                if (_cursor.isNull(_cursorIndexOfFlatNum)) {
                    _tmpflatNum = null;
                } else {
                    _tmpflatNum = _cursor.getString(_cursorIndexOfFlatNum);
                }
                final Integer _tmpschedule;
                if (_cursor.isNull(_cursorIndexOfSchedule)) {
                    _tmpschedule = null;
                } else {
                    _tmpschedule = _cursor.getInt(_cursorIndexOfSchedule);
                }
                // A stored 2 reads as true here, as any non-zero value does; only 0 gives false
                // and only NULL gives null.
                final Boolean _tmpschedule2;
                if (_tmpschedule == null) {
                    _tmpschedule2 = null;
                } else {
                    _tmpschedule2 = _tmpschedule != 0;
                }
                final Integer _tmproute;
                if (_cursor.isNull(_cursorIndexOfRoute)) {
                    _tmproute = null;
                } else {
                    _tmproute = _cursor.getInt(_cursorIndexOfRoute);
                }
                final Boolean _tmproute2;
                if (_tmproute == null) {
                    _tmproute2 = null;
                } else {
                    // Same rule for route: 0 gives false, non-zero gives true, NULL gives null.
                    _tmproute2 = _tmproute != 0;
                }
                final Double _tmplongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmplongitude = null;
                } else {
                    _tmplongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                }
                final Double _tmplatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmplatitude = null;
                } else {
                    _tmplatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                }
                final Integer _tmpofferPriority;
                if (_cursor.isNull(_cursorIndexOfOfferPriority)) {
                    _tmpofferPriority = null;
                } else {
                    _tmpofferPriority = _cursor.getInt(_cursorIndexOfOfferPriority);
                }
                final Integer _tmpavailableInTripPlanner;
                if (_cursor.isNull(_cursorIndexOfAvailableInTripPlanner)) {
                    _tmpavailableInTripPlanner = null;
                } else {
                    _tmpavailableInTripPlanner = _cursor.getInt(_cursorIndexOfAvailableInTripPlanner);
                }
                final Boolean _tmpavailableInTripPlanner2;
                if (_tmpavailableInTripPlanner == null) {
                    _tmpavailableInTripPlanner2 = null;
                } else {
                    // This is the flag the trip-planner filter compares against, converted by the
                    // same 0/non-zero rule.
                    _tmpavailableInTripPlanner2 = _tmpavailableInTripPlanner != 0;
                }
                final String _tmpviewName;
                if (_cursor.isNull(_cursorIndexOfViewName)) {
                    _tmpviewName = null;
                } else {
                    _tmpviewName = _cursor.getString(_cursorIndexOfViewName);
                }
                final String _tmptype;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmptype = null;
                } else {
                    _tmptype = _cursor.getString(_cursorIndexOfType);
                }
                final Integer _tmpfreeTravel;
                if (_cursor.isNull(_cursorIndexOfFreeTravel)) {
                    _tmpfreeTravel = null;
                } else {
                    _tmpfreeTravel = _cursor.getInt(_cursorIndexOfFreeTravel);
                }
                final Boolean _tmpfreeTravel2;
                if (_tmpfreeTravel == null) {
                    _tmpfreeTravel2 = null;
                } else {
                    // freeTravel ends as null, false or true by the same rule as the other flags.
                    _tmpfreeTravel2 = _tmpfreeTravel != 0;
                }
                // Built with the same positional argument order as in getAllOperators; both call
                // sites must change together if OperatorsItem's constructor changes.
                _result = new OperatorsItem(_tmpbuildNum, _tmpcity, _tmpstreet, _tmppostalCode, _tmpoperatorName, _tmpinformation, _tmplogoBase64, _tmpoperatorId, _tmploid, _tmpshortName, _tmpnip, _tmpregon, _tmpflatNum, _tmpschedule2, _tmproute2, _tmplongitude, _tmplatitude, _tmpofferPriority, _tmpavailableInTripPlanner2, _tmpviewName, _tmptype, _tmpfreeTravel2);
            } else {
                // An empty result gives null, so callers need a null check before using the item.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and releases the statement whether an item, null or an exception
            // leaves the try.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads every operator through getOperatorList and keeps those whose flag equals available.
     * Boolean.valueOf(available).equals(...) makes a null flag match neither value: for three
     * operators flagged true, false and null, passing true returns only the first and passing
     * false only the second, so the third is never returned.
     */
    @Override
    /** The operators whose availableInTripPlanner flag is the given one, read as getOperatorList reads them. */
    public final ArrayList getOperatorsAvailableInTripPlanner(boolean available) {
        // A fresh list is built for every call; with no matching operators it is returned empty
        // rather than null.
        ArrayList operators = new ArrayList();
        for (Object operator : getOperatorList()) {
            // Each element is cast to OperatorsItem, which holds because getOperatorList adds only
            // OperatorsItem objects to its list.
            if (Boolean.valueOf(available).equals(((pl.bralenor.mka.imka.entity.OperatorsItem) operator).getAvailableInTripPlanner())) {
                operators.add(operator);
            }
        }
        return operators;
    }

    /**
     * Returns all operator rows as OperatorsItem objects; the SQL differs from getAllOperators
     * only in case and spacing, and the mapping below follows the same steps, so a schema change
     * must be applied here as well.
     */
    public final ArrayList getOperatorList() {
        final String _sql = "SELECT * from operator";
        // No placeholders, so the argument count is 0 and nothing is bound.
        final RoomStatement _statement = RoomStatement.acquire(0, _sql);
        database.assertNotSuspendingTransaction();
        // As in the other queries, the cursor exists before the try, so the finally never sees a
        // missing cursor.
        final Cursor _cursor = DbUtil.query(database, _statement, false);
        try {
            // Each name must exist in the operator table; all lookups happen before any row is
            // read so the loop uses fixed positions.
            final int _cursorIndexOfBuildNum = AppUtils.getColumnIndexOrThrow(_cursor, "buildNum");
            final int _cursorIndexOfCity = AppUtils.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfStreet = AppUtils.getColumnIndexOrThrow(_cursor, "street");
            final int _cursorIndexOfPostalCode = AppUtils.getColumnIndexOrThrow(_cursor, "postalCode");
            final int _cursorIndexOfOperatorName = AppUtils.getColumnIndexOrThrow(_cursor, "operator_name");
            final int _cursorIndexOfInformation = AppUtils.getColumnIndexOrThrow(_cursor, "information");
            final int _cursorIndexOfLogoBase64 = AppUtils.getColumnIndexOrThrow(_cursor, "logoBase64");
            final int _cursorIndexOfOperatorId = AppUtils.getColumnIndexOrThrow(_cursor, "operator_id");
            final int _cursorIndexOfLoid = AppUtils.getColumnIndexOrThrow(_cursor, "loid");
            final int _cursorIndexOfShortName = AppUtils.getColumnIndexOrThrow(_cursor, "shortName");
            final int _cursorIndexOfNip = AppUtils.getColumnIndexOrThrow(_cursor, "nip");
            final int _cursorIndexOfRegon = AppUtils.getColumnIndexOrThrow(_cursor, "regon");
            final int _cursorIndexOfFlatNum = AppUtils.getColumnIndexOrThrow(_cursor, "flatNum");
            final int _cursorIndexOfSchedule = AppUtils.getColumnIndexOrThrow(_cursor, "schedule");
            final int _cursorIndexOfRoute = AppUtils.getColumnIndexOrThrow(_cursor, "route");
            final int _cursorIndexOfLongitude = AppUtils.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLatitude = AppUtils.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfOfferPriority = AppUtils.getColumnIndexOrThrow(_cursor, "offerPriority");
            final int _cursorIndexOfAvailableInTripPlanner = AppUtils.getColumnIndexOrThrow(_cursor, "availableInTripPlanner");
            final int _cursorIndexOfViewName = AppUtils.getColumnIndexOrThrow(_cursor, "viewName");
            final int _cursorIndexOfType = AppUtils.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFreeTravel = AppUtils.getColumnIndexOrThrow(_cursor, "freeTravel");
            // Presized from getCount, e.g. five rows give an initial capacity of five.
            final ArrayList<OperatorsItem> _result = new ArrayList<OperatorsItem>(_cursor.getCount());
            // An empty table skips the loop and returns an empty list, which
            // getOperatorsAvailableInTripPlanner then filters to an empty list too.
            while (_cursor.moveToNext()) {
                final String _tmpbuildNum;
                // NULL-checked before reading so a missing value stays null rather than becoming
                // some default.
                if (_cursor.isNull(_cursorIndexOfBuildNum)) {
                    _tmpbuildNum = null;
                } else {
                    _tmpbuildNum = _cursor.getString(_cursorIndexOfBuildNum);
                }
                final String _tmpcity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpcity = null;
                } else {
                    _tmpcity = _cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpstreet;
                if (_cursor.isNull(_cursorIndexOfStreet)) {
                    _tmpstreet = null;
                } else {
                    _tmpstreet = _cursor.getString(_cursorIndexOfStreet);
                }
                final String _tmppostalCode;
                if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                    _tmppostalCode = null;
                } else {
                    _tmppostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                }
                final String _tmpoperatorName;
                if (_cursor.isNull(_cursorIndexOfOperatorName)) {
                    _tmpoperatorName = null;
                } else {
                    _tmpoperatorName = _cursor.getString(_cursorIndexOfOperatorName);
                }
                final String _tmpinformation;
                if (_cursor.isNull(_cursorIndexOfInformation)) {
                    _tmpinformation = null;
                } else {
                    _tmpinformation = _cursor.getString(_cursorIndexOfInformation);
                }
                final String _tmplogoBase64;
                if (_cursor.isNull(_cursorIndexOfLogoBase64)) {
                    _tmplogoBase64 = null;
                } else {
                    _tmplogoBase64 = _cursor.getString(_cursorIndexOfLogoBase64);
                }
                final String _tmpoperatorId;
                if (_cursor.isNull(_cursorIndexOfOperatorId)) {
                    _tmpoperatorId = null;
                } else {
                    _tmpoperatorId = _cursor.getString(_cursorIndexOfOperatorId);
                }
                // loid keeps the Long type, with NULL mapped to null.
                final Long _tmploid;
                if (_cursor.isNull(_cursorIndexOfLoid)) {
                    _tmploid = null;
                } else {
                    _tmploid = _cursor.getLong(_cursorIndexOfLoid);
                }
                final String _tmpshortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpshortName = null;
                } else {
                    _tmpshortName = _cursor.getString(_cursorIndexOfShortName);
                }
                final String _tmpnip;
                if (_cursor.isNull(_cursorIndexOfNip)) {
                    _tmpnip = null;
                } else {
                    _tmpnip = _cursor.getString(_cursorIndexOfNip);
                }
                final String _tmpregon;
                if (_cursor.isNull(_cursorIndexOfRegon)) {
                    _tmpregon = null;
                } else {
                    _tmpregon = _cursor.getString(_cursorIndexOfRegon);
                }
                final String _tmpflatNum;
                if (_cursor.isNull(_cursorIndexOfFlatNum)) {
                    _tmpflatNum = null;
                } else {
                    _tmpflatNum = _cursor.getString(_cursorIndexOfFlatNum);
                }
                final Integer _tmpschedule;
                if (_cursor.isNull(_cursorIndexOfSchedule)) {
                    _tmpschedule = null;
                } else {
                    _tmpschedule = _cursor.getInt(_cursorIndexOfSchedule);
                }
                // schedule becomes null, false or true: NULL to null, 0 to false, any other number
                // to true.
                final Boolean _tmpschedule2;
                if (_tmpschedule == null) {
                    _tmpschedule2 = null;
                } else {
                    _tmpschedule2 = _tmpschedule != 0;
                }
                final Integer _tmproute;
                if (_cursor.isNull(_cursorIndexOfRoute)) {
                    _tmproute = null;
                } else {
                    _tmproute = _cursor.getInt(_cursorIndexOfRoute);
                }
                final Boolean _tmproute2;
                if (_tmproute == null) {
                    _tmproute2 = null;
                } else {
                    // route follows the same mapping, so a stored 5 reads as true.
                    _tmproute2 = _tmproute != 0;
                }
                // Longitude and latitude stay boxed Doubles so an absent coordinate is null rather
                // than 0.0.
                final Double _tmplongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmplongitude = null;
                } else {
                    _tmplongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                }
                final Double _tmplatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmplatitude = null;
                } else {
                    _tmplatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                }
                // offerPriority is kept as a number, not a flag.
                final Integer _tmpofferPriority;
                if (_cursor.isNull(_cursorIndexOfOfferPriority)) {
                    _tmpofferPriority = null;
                } else {
                    _tmpofferPriority = _cursor.getInt(_cursorIndexOfOfferPriority);
                }
                final Integer _tmpavailableInTripPlanner;
                if (_cursor.isNull(_cursorIndexOfAvailableInTripPlanner)) {
                    _tmpavailableInTripPlanner = null;
                } else {
                    _tmpavailableInTripPlanner = _cursor.getInt(_cursorIndexOfAvailableInTripPlanner);
                }
                final Boolean _tmpavailableInTripPlanner2;
                if (_tmpavailableInTripPlanner == null) {
                    _tmpavailableInTripPlanner2 = null;
                } else {
                    // This Boolean is what getOperatorsAvailableInTripPlanner tests, so NULL here
                    // keeps an operator out of both the true and false results.
                    _tmpavailableInTripPlanner2 = _tmpavailableInTripPlanner != 0;
                }
                final String _tmpviewName;
                if (_cursor.isNull(_cursorIndexOfViewName)) {
                    _tmpviewName = null;
                } else {
                    _tmpviewName = _cursor.getString(_cursorIndexOfViewName);
                }
                final String _tmptype;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmptype = null;
                } else {
                    _tmptype = _cursor.getString(_cursorIndexOfType);
                }
                final Integer _tmpfreeTravel;
                if (_cursor.isNull(_cursorIndexOfFreeTravel)) {
                    _tmpfreeTravel = null;
                } else {
                    _tmpfreeTravel = _cursor.getInt(_cursorIndexOfFreeTravel);
                }
                final Boolean _tmpfreeTravel2;
                if (_tmpfreeTravel == null) {
                    _tmpfreeTravel2 = null;
                } else {
                    // freeTravel is converted last, by the same 0/non-zero rule, just before the
                    // item is built.
                    _tmpfreeTravel2 = _tmpfreeTravel != 0;
                }
                // Argument order matches the other two construction sites; all three have to
                // change together.
                final OperatorsItem _item = new OperatorsItem(_tmpbuildNum, _tmpcity, _tmpstreet, _tmppostalCode, _tmpoperatorName, _tmpinformation, _tmplogoBase64, _tmpoperatorId, _tmploid, _tmpshortName, _tmpnip, _tmpregon, _tmpflatNum, _tmpschedule2, _tmproute2, _tmplongitude, _tmplatitude, _tmpofferPriority, _tmpavailableInTripPlanner2, _tmpviewName, _tmptype, _tmpfreeTravel2);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement happen even when mapping a row
            // throws, so a failed call leaves no cursor open.
            _cursor.close();
            _statement.release();
        }
    }

}
