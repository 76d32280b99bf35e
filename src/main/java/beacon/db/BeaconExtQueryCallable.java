/*
 * Runs a prepared beacon_entity_ext query and maps cursor rows to BeaconEntityExt objects. The
 * kind given at construction picks the result: the first row alone, or every row as a list.
 * BeaconExtDao.getAll hands it to observable data with kind 1, so call may run many times on the
 * same RoomStatement; that statement is kept for the callable's lifetime and released only in
 * finalize. Both branches read the same 21 columns in the order the BeaconEntityExt constructor
 * expects, and each branch closes its cursor before returning.
 */
package beacon.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.storage.AppUtils;
import app.storage.DbUtil;
import app.ui.actions.RoomStatement;
import network.NetworkChecker;

import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt;
import pl.bralenor.mka.imka.response.cico.CoursesItem;

public final class BeaconExtQueryCallable implements Callable {
    /**
     * Picks the mapping: 0 returns one entity or null, and every other value, 1 included, returns
     * a list.
     */
    public final int kind;
    public final BeaconExtDao dao;
    /**
     * This statement is held for the callable's whole life and reused unchanged on every call.
     */
    public final RoomStatement query;

    public BeaconExtQueryCallable(BeaconExtDao beaconExtDao, RoomStatement roomStatement, int kind) {
        this.kind = kind;
        this.dao = beaconExtDao;
        this.query = roomStatement;
    }


    /**
     * Both branches do the same thing: they release the statement only when the callable is
     * finalized. Releasing it any earlier would take it away from later runs of call.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }

    /**
     * Dispatches on kind. Each path queries the dao's database through DbUtil, looks up every
     * column index by name before reading any row, and closes the cursor in a finally block.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
            {
                // single row: first match or null
                Cursor cursor = DbUtil.query(this.dao.database, this.query, false);

                BeaconEntityExt result;
                try {
                    // Indices are looked up by column name and not by position, so the column
                    // order of the SELECT does not matter. These lookups run even when no row
                    // matches.
                    int deviceIdCol = AppUtils.getColumnIndexOrThrow(cursor, "deviceId");
                    int deviceTypeCol = AppUtils.getColumnIndexOrThrow(cursor, "deviceType");
                    int moveFlagCol = AppUtils.getColumnIndexOrThrow(cursor, "moveFlag");
                    int loginFlagCol = AppUtils.getColumnIndexOrThrow(cursor, "loginFlag");
                    int gpsFixCol = AppUtils.getColumnIndexOrThrow(cursor, "gpsFix");
                    int currentStopCol = AppUtils.getColumnIndexOrThrow(cursor, "currentStop");
                    int nextStopCol = AppUtils.getColumnIndexOrThrow(cursor, "nextStop");
                    int relationCol = AppUtils.getColumnIndexOrThrow(cursor, "relation");
                    int lastTimeCol = AppUtils.getColumnIndexOrThrow(cursor, "lastTime");
                    int flagCol = AppUtils.getColumnIndexOrThrow(cursor, "flag");
                    int distanceCol = AppUtils.getColumnIndexOrThrow(cursor, "distance");
                    int courseCol = AppUtils.getColumnIndexOrThrow(cursor, "course");
                    int ciStopIdCol = AppUtils.getColumnIndexOrThrow(cursor, "ciStopId");
                    int idCol = AppUtils.getColumnIndexOrThrow(cursor, "id");
                    int coStopIdCol = AppUtils.getColumnIndexOrThrow(cursor, "coStopId");
                    int ciTimeCol = AppUtils.getColumnIndexOrThrow(cursor, "ciTime");
                    int coTimeCol = AppUtils.getColumnIndexOrThrow(cursor, "coTime");
                    int priceCol = AppUtils.getColumnIndexOrThrow(cursor, "price");
                    int ticketsCountCol = AppUtils.getColumnIndexOrThrow(cursor, "ticketsCount");
                    int currencyCol = AppUtils.getColumnIndexOrThrow(cursor, "currency");
                    int uuidCol = AppUtils.getColumnIndexOrThrow(cursor, "uuid");
                    // moveToFirst is false on an empty result, which leaves result null. When
                    // several rows match, only the first is read and the rest are ignored.
                    if(cursor.moveToFirst()) {
                        // These eleven columns are read straight into primitives with no isNull
                        // check.
                        int deviceId = cursor.getInt(deviceIdCol);
                        int deviceType = cursor.getInt(deviceTypeCol);
                        int moveFlag = cursor.getInt(moveFlagCol);
                        int loginFlag = cursor.getInt(loginFlagCol);
                        int gpsFix = cursor.getInt(gpsFixCol);
                        // Stop, relation and time columns use getLong and the rest use getInt;
                        // distance is the only floating-point value.
                        long currentStop = cursor.getLong(currentStopCol);
                        long nextStop = cursor.getLong(nextStopCol);
                        long relation = cursor.getLong(relationCol);
                        long lastTime = cursor.getLong(lastTimeCol);
                        int flag = cursor.getInt(flagCol);
                        double distance = cursor.getDouble(distanceCol);
                        String courseText;
                        // course is read as text, or null when the column is NULL. It is then
                        // passed to NetworkChecker.toCoursesItem even when null, so that method
                        // decides what a missing course becomes.
                        if(cursor.isNull(courseCol)) {
                            courseText = null;
                        } else {
                            courseText = cursor.getString(courseCol);
                        }

                        CoursesItem course = NetworkChecker.toCoursesItem(courseText);
                        Long ciStopId;
                        // From here on, each nullable column is tested with isNull first and then
                        // boxed. A SQL NULL therefore reaches the entity as a Java null and not as
                        // a default number.
                        if(cursor.isNull(ciStopIdCol)) {
                            ciStopId = null;
                        } else {
                            ciStopId = cursor.getLong(ciStopIdCol);
                        }

                        // id is an Integer here, and it is the fourteenth constructor argument,
                        // between ciStopId and coStopId.
                        Integer id;
                        if(cursor.isNull(idCol)) {
                            id = null;
                        } else {
                            id = cursor.getInt(idCol);
                        }

                        // coStopId, ciTime and coTime follow the same boxed Long pattern. A row
                        // where both ciStopId and ciTime are NULL is the kind that
                        // BeaconExtDeleteStatement kind 0 removes.
                        Long coStopId;
                        if(cursor.isNull(coStopIdCol)) {
                            coStopId = null;
                        } else {
                            coStopId = cursor.getLong(coStopIdCol);
                        }

                        Long ciTime;
                        if(cursor.isNull(ciTimeCol)) {
                            ciTime = null;
                        } else {
                            ciTime = cursor.getLong(ciTimeCol);
                        }

                        Long coTime;
                        if(cursor.isNull(coTimeCol)) {
                            coTime = null;
                        } else {
                            coTime = cursor.getLong(coTimeCol);
                        }

                        // price, currency and uuid are kept as the strings stored in the row.
                        String price;
                        if(cursor.isNull(priceCol)) {
                            price = null;
                        } else {
                            price = cursor.getString(priceCol);
                        }

                        // ticketsCount is read with getInt, so it is boxed as an Integer, unlike
                        // the Long stop ids and times.
                        Integer ticketsCount;
                        if(cursor.isNull(ticketsCountCol)) {
                            ticketsCount = null;
                        } else {
                            ticketsCount = cursor.getInt(ticketsCountCol);
                        }

                        String currency;
                        if(cursor.isNull(currencyCol)) {
                            currency = null;
                        } else {
                            currency = cursor.getString(currencyCol);
                        }

                        String uuid;
                        if(cursor.isNull(uuidCol)) {
                            uuid = null;
                        } else {
                            uuid = cursor.getString(uuidCol);
                        }

                        // The argument order must match the BeaconEntityExt constructor. Swapping
                        // two arguments of the same type, such as ciTime and coTime, would still
                        // compile and would silently mix up the fields.
                        result = new BeaconEntityExt(deviceId, deviceType, moveFlag, loginFlag, gpsFix, currentStop, nextStop, relation, lastTime, flag, distance, course, ciStopId, id, coStopId, ciTime, coTime, price, ticketsCount, currency, uuid);
                    } else {
                        result = null;
                    }
                } finally {
                    // The cursor is closed on the found path, on the empty path, and when a lookup
                    // or a read throws.
                    cursor.close();
                }

                return result;
            }
            // Kind 1 and any value not handled above share this branch.
            case 1:
            default:
            {
                // From here the steps match the single-row branch, except that every row is
                // collected.
                Cursor cursor = DbUtil.query(this.dao.database, this.query, false);

                ArrayList list;
                try {
                    int deviceIdCol = AppUtils.getColumnIndexOrThrow(cursor, "deviceId");
                    int deviceTypeCol = AppUtils.getColumnIndexOrThrow(cursor, "deviceType");
                    int moveFlagCol = AppUtils.getColumnIndexOrThrow(cursor, "moveFlag");
                    int loginFlagCol = AppUtils.getColumnIndexOrThrow(cursor, "loginFlag");
                    int gpsFixCol = AppUtils.getColumnIndexOrThrow(cursor, "gpsFix");
                    int currentStopCol = AppUtils.getColumnIndexOrThrow(cursor, "currentStop");
                    int nextStopCol = AppUtils.getColumnIndexOrThrow(cursor, "nextStop");
                    int relationCol = AppUtils.getColumnIndexOrThrow(cursor, "relation");
                    int lastTimeCol = AppUtils.getColumnIndexOrThrow(cursor, "lastTime");
                    int flagCol = AppUtils.getColumnIndexOrThrow(cursor, "flag");
                    int distanceCol = AppUtils.getColumnIndexOrThrow(cursor, "distance");
                    int courseCol = AppUtils.getColumnIndexOrThrow(cursor, "course");
                    int ciStopIdCol = AppUtils.getColumnIndexOrThrow(cursor, "ciStopId");
                    int idCol = AppUtils.getColumnIndexOrThrow(cursor, "id");
                    int coStopIdCol = AppUtils.getColumnIndexOrThrow(cursor, "coStopId");
                    int ciTimeCol = AppUtils.getColumnIndexOrThrow(cursor, "ciTime");
                    int coTimeCol = AppUtils.getColumnIndexOrThrow(cursor, "coTime");
                    int priceCol = AppUtils.getColumnIndexOrThrow(cursor, "price");
                    int ticketsCountCol = AppUtils.getColumnIndexOrThrow(cursor, "ticketsCount");
                    int currencyCol = AppUtils.getColumnIndexOrThrow(cursor, "currency");
                    int uuidCol = AppUtils.getColumnIndexOrThrow(cursor, "uuid");
                    // The capacity is taken from getCount so the list does not resize; for a 3-row
                    // result the list starts with room for 3 and the loop adds 3 entities.
                    list = new ArrayList(cursor.getCount());

                    // The cursor starts before the first row, so moveToNext visits each row once.
                    // With no rows the loop body never runs, and an empty list, not null, is
                    // returned.
                    while(cursor.moveToNext()) {
                        // Per-row decoding is the same as in the single-row branch, so a column
                        // added to BeaconEntityExt has to be added in both places.
                        int deviceId = cursor.getInt(deviceIdCol);
                        int deviceType = cursor.getInt(deviceTypeCol);
                        int moveFlag = cursor.getInt(moveFlagCol);
                        int loginFlag = cursor.getInt(loginFlagCol);
                        int gpsFix = cursor.getInt(gpsFixCol);
                        long currentStop = cursor.getLong(currentStopCol);
                        long nextStop = cursor.getLong(nextStopCol);
                        long relation = cursor.getLong(relationCol);
                        long lastTime = cursor.getLong(lastTimeCol);
                        int flag = cursor.getInt(flagCol);
                        double distance = cursor.getDouble(distanceCol);
                        String courseText;
                        // A NULL course still calls toCoursesItem, passing null, once for each
                        // row.
                        if(cursor.isNull(courseCol)) {
                            courseText = null;
                        } else {
                            courseText = cursor.getString(courseCol);
                        }

                        CoursesItem course = NetworkChecker.toCoursesItem(courseText);
                        Long ciStopId;
                        if(cursor.isNull(ciStopIdCol)) {
                            ciStopId = null;
                        } else {
                            ciStopId = cursor.getLong(ciStopIdCol);
                        }

                        Integer id;
                        if(cursor.isNull(idCol)) {
                            id = null;
                        } else {
                            id = cursor.getInt(idCol);
                        }

                        Long coStopId;
                        if(cursor.isNull(coStopIdCol)) {
                            coStopId = null;
                        } else {
                            coStopId = cursor.getLong(coStopIdCol);
                        }

                        Long ciTime;
                        if(cursor.isNull(ciTimeCol)) {
                            ciTime = null;
                        } else {
                            ciTime = cursor.getLong(ciTimeCol);
                        }

                        Long coTime;
                        if(cursor.isNull(coTimeCol)) {
                            coTime = null;
                        } else {
                            coTime = cursor.getLong(coTimeCol);
                        }

                        String price;
                        if(cursor.isNull(priceCol)) {
                            price = null;
                        } else {
                            price = cursor.getString(priceCol);
                        }

                        Integer ticketsCount;
                        if(cursor.isNull(ticketsCountCol)) {
                            ticketsCount = null;
                        } else {
                            ticketsCount = cursor.getInt(ticketsCountCol);
                        }

                        String currency;
                        if(cursor.isNull(currencyCol)) {
                            currency = null;
                        } else {
                            currency = cursor.getString(currencyCol);
                        }

                        String uuid;
                        if(cursor.isNull(uuidCol)) {
                            uuid = null;
                        } else {
                            uuid = cursor.getString(uuidCol);
                        }

                        // A new entity is built for each row, so the list keeps the cursor's row
                        // order.
                        list.add(new BeaconEntityExt(deviceId, deviceType, moveFlag, loginFlag, gpsFix, currentStop, nextStop, relation, lastTime, flag, distance, course, ciStopId, id, coStopId, ciTime, coTime, price, ticketsCount, currency, uuid));
                    }
                } finally {
                    cursor.close();
                }

                // The list is raw-typed, and each element is a BeaconEntityExt.
                return list;
            }
        }
    }
}
