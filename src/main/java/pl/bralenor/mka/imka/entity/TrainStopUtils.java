/*
 * Loads train stops from the train_stop table with hand-built Room queries, filtering by one list
 * of ids to include and one to exclude, and makes detached copies of a stop. getTrains picks one
 * of four queries by which lists are non-empty, binds each id to a numbered placeholder, runs the
 * query on the database held by the TrainStopDaoImpl and maps every cursor row to a TrainStop.
 * Each branch acquires a pooled RoomSQLiteQuery and releases it in a finally block after closing
 * the cursor, so that pair must stay together when a branch is edited. copy does a Gson round trip
 * and clears the first and last flags.
 */
package pl.bralenor.mka.imka.entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import proto.PreconditionsUtil;

import androidx.room.util.StringUtil;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import app.storage.DbUtil;
import app.storage.TrainStopDao;
import app.storage.TrainStopDaoImpl;

public final class TrainStopUtils {
    /**
     * Single shared instance; the private constructor keeps it the only one, and the class holds
     * no state.
     */
    public static final TrainStopUtils INSTANCE = new TrainStopUtils();

    private TrainStopUtils() {
    }

    // Returns the stops whose ids are in the first list and not in the second; an empty or null list is ignored,
    // and with both lists empty all stops are returned ordered by name.
    public final List<TrainStop> getTrains(TrainStopDao trainStopDao, List<String> trainsInDataBase,
                                           List<String> trainsForId) {
        // Only the DAO is checked; either list may be null, and the branches below treat null the
        // same as empty.
        PreconditionsUtil.checkNotNullParameter(trainStopDao, "trainStopDao");
        ArrayList<TrainStop> trains;
        // Both lists non-empty: the SQL becomes "... id in (?,?) and not (id in (?,?,?))", with
        // one ? per element. Only the last branch has an ORDER BY, so in the other three the row
        // order is whatever SQLite returns.
        if (!(trainsInDataBase == null || trainsInDataBase.isEmpty()) && !(trainsForId == null ||
                trainsForId.isEmpty())) {
            // The cast needs the concrete implementation, because its database field is read
            // directly; any other TrainStopDao implementation throws ClassCastException here.
            TrainStopDaoImpl dao = (TrainStopDaoImpl) trainStopDao;
            StringBuilder builder = StringUtil.newStringBuilder().append("SELECT * from train_stop WHERE id in (");
            int includedCount = trainsInDataBase.size();
            StringUtil.appendPlaceholders(builder, includedCount);
            builder.append(") and  not (id in (");
            int excludedCount = trainsForId.size();
            StringUtil.appendPlaceholders(builder, excludedCount);
            // The argument count must equal all placeholders: for 2 included and 3 excluded ids
            // the query is acquired with 5, and a bind index above that falls outside the query's
            // argument arrays.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append("))").toString(), includedCount + excludedCount);
            // SQLite placeholders are 1-based, so the included ids fill 1..includedCount in list
            // order. A null element is bound as SQL NULL, which never compares equal, so it
            // matches no row.
            int index = 1;
            for (String stopId : trainsInDataBase) {
                if (stopId == null) {
                    query.bindNull(index);
                } else {
                    query.bindString(index, stopId);
                }
                index++;
            }
            // Excluded ids continue right after the included ones; with 2 included, they start at
            // index 3. Under SQL three-valued logic, a NULL in this list makes the NOT IN test
            // unknown for every id not otherwise listed, so those rows are left out as well.
            int excludedIndex = includedCount + 1;
            for (String stopId : trainsForId) {
                if (stopId == null) {
                    query.bindNull(excludedIndex);
                } else {
                    query.bindString(excludedIndex, stopId);
                }
                excludedIndex++;
            }
            // Room's guard throws when this blocking query is run from inside a suspending
            // transaction on another coroutine context.
            dao.database.assertNotSuspendingTransaction();
            Cursor cursor = DbUtil.query(dao.database, query, false);
            try {
                // Column positions are looked up by name once, before the loop, so the mapping
                // works whatever column order SELECT * yields; a missing column throws here,
                // before any row is read.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                int isLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
                int isFirstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_first");
                // getCount only pre-sizes the list; rows are still read one at a time until
                // moveToNext returns false.
                trains = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Each nullable column is read as null when the cell is NULL instead of as the
                    // primitive default, so a stop with no coordinates gets null longitude and
                    // latitude, not 0.0.
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    Double longitude = cursor.isNull(longitudeIndex) ? null
                            : Double.valueOf(cursor.getDouble(longitudeIndex));
                    Double latitude = cursor.isNull(latitudeIndex) ? null
                            : Double.valueOf(cursor.getDouble(latitudeIndex));
                    Integer isLastValue = cursor.isNull(isLastIndex) ? null
                            : Integer.valueOf(cursor.getInt(isLastIndex));
                    // The flags are stored as integers: 0 becomes false and any other value true
                    // (2 gives true), while NULL stays null, which gives a three-state Boolean.
                    Boolean last = isLastValue == null ? null : Boolean.valueOf(isLastValue.intValue() != 0);
                    Integer isFirstValue = cursor.isNull(isFirstIndex) ? null
                            : Integer.valueOf(cursor.getInt(isFirstIndex));
                    Boolean first = isFirstValue == null ? null : Boolean.valueOf(isFirstValue.intValue() != 0);
                    trains.add(new TrainStop(id, name, longitude, latitude, last, first));
                }
            } finally {
                // Closing the cursor first and then releasing hands the pooled query back for
                // reuse; both run even if mapping throws, and in that case trains is never
                // returned.
                cursor.close();
                query.release();
            }
        } else if (!(trainsInDataBase == null || trainsInDataBase.isEmpty())) {
            TrainStopDaoImpl dao = (TrainStopDaoImpl) trainStopDao;
            StringBuilder builder = StringUtil.newStringBuilder().append("SELECT * from train_stop WHERE id in (");
            int includedCount = trainsInDataBase.size();
            StringUtil.appendPlaceholders(builder, includedCount);
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), includedCount);
            int index = 1;
            for (String stopId : trainsInDataBase) {
                if (stopId == null) {
                    query.bindNull(index);
                } else {
                    query.bindString(index, stopId);
                }
                index++;
            }
            dao.database.assertNotSuspendingTransaction();
            Cursor cursor = DbUtil.query(dao.database, query, false);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                int isLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
                int isFirstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_first");
                trains = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    Double longitude = cursor.isNull(longitudeIndex) ? null
                            : Double.valueOf(cursor.getDouble(longitudeIndex));
                    Double latitude = cursor.isNull(latitudeIndex) ? null
                            : Double.valueOf(cursor.getDouble(latitudeIndex));
                    Integer isLastValue = cursor.isNull(isLastIndex) ? null
                            : Integer.valueOf(cursor.getInt(isLastIndex));
                    Boolean last = isLastValue == null ? null : Boolean.valueOf(isLastValue.intValue() != 0);
                    Integer isFirstValue = cursor.isNull(isFirstIndex) ? null
                            : Integer.valueOf(cursor.getInt(isFirstIndex));
                    Boolean first = isFirstValue == null ? null : Boolean.valueOf(isFirstValue.intValue() != 0);
                    trains.add(new TrainStop(id, name, longitude, latitude, last, first));
                }
            } finally {
                cursor.close();
                query.release();
            }
        } else if (!(trainsForId == null || trainsForId.isEmpty())) {
            TrainStopDaoImpl dao = (TrainStopDaoImpl) trainStopDao;
            StringBuilder builder = StringUtil.newStringBuilder().append("SELECT * from train_stop WHERE not ( id in (");
            int excludedCount = trainsForId.size();
            StringUtil.appendPlaceholders(builder, excludedCount);
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append("))").toString(), excludedCount);
            int index = 1;
            for (String stopId : trainsForId) {
                if (stopId == null) {
                    query.bindNull(index);
                } else {
                    query.bindString(index, stopId);
                }
                index++;
            }
            dao.database.assertNotSuspendingTransaction();
            Cursor cursor = DbUtil.query(dao.database, query, false);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                int isLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
                int isFirstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_first");
                trains = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    Double longitude = cursor.isNull(longitudeIndex) ? null
                            : Double.valueOf(cursor.getDouble(longitudeIndex));
                    Double latitude = cursor.isNull(latitudeIndex) ? null
                            : Double.valueOf(cursor.getDouble(latitudeIndex));
                    Integer isLastValue = cursor.isNull(isLastIndex) ? null
                            : Integer.valueOf(cursor.getInt(isLastIndex));
                    Boolean last = isLastValue == null ? null : Boolean.valueOf(isLastValue.intValue() != 0);
                    Integer isFirstValue = cursor.isNull(isFirstIndex) ? null
                            : Integer.valueOf(cursor.getInt(isFirstIndex));
                    Boolean first = isFirstValue == null ? null : Boolean.valueOf(isFirstValue.intValue() != 0);
                    trains.add(new TrainStop(id, name, longitude, latitude, last, first));
                }
            } finally {
                cursor.close();
                query.release();
            }
        } else {
            TrainStopDaoImpl dao = (TrainStopDaoImpl) trainStopDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from train_stop order by name", 0);
            dao.database.assertNotSuspendingTransaction();
            Cursor cursor = DbUtil.query(dao.database, query, false);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                int isLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
                int isFirstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_first");
                trains = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    Double longitude = cursor.isNull(longitudeIndex) ? null
                            : Double.valueOf(cursor.getDouble(longitudeIndex));
                    Double latitude = cursor.isNull(latitudeIndex) ? null
                            : Double.valueOf(cursor.getDouble(latitudeIndex));
                    Integer isLastValue = cursor.isNull(isLastIndex) ? null
                            : Integer.valueOf(cursor.getInt(isLastIndex));
                    Boolean last = isLastValue == null ? null : Boolean.valueOf(isLastValue.intValue() != 0);
                    Integer isFirstValue = cursor.isNull(isFirstIndex) ? null
                            : Integer.valueOf(cursor.getInt(isFirstIndex));
                    Boolean first = isFirstValue == null ? null : Boolean.valueOf(isFirstValue.intValue() != 0);
                    trains.add(new TrainStop(id, name, longitude, latitude, last, first));
                }
            } finally {
                cursor.close();
                query.release();
            }
        }
        // Every branch either assigns trains or throws, so the returned list is never null, though
        // it is empty when no row matches.
        return trains;
    }

    /**
     * Copies a stop by writing it to JSON and reading it back into new objects, then clears first
     * and last so the copy carries neither flag; fields Gson does not serialize come back as
     * defaults. A null input becomes "null", which reads back as null, so setFirst then throws
     * NullPointerException.
     */
    public final TrainStop copy(TrainStop trainStop) {
        Gson jsonSerializer = new Gson();
        String toJson = jsonSerializer.toJson(trainStop);
        Gson jsonSerializer2 = new Gson();
        TrainStop fromJson = (TrainStop) jsonSerializer2.fromJson(toJson, TrainStop.class);
        fromJson.setFirst(null);
        fromJson.setLast(null);
        return fromJson;
    }

}
