/*
 * Repository whose own addition to CoreRepository is getStops. That method reads up to three stops
 * by joining last_train_stop with train_stop through Room, maps each row to a TrainStop and then
 * marks every returned stop as last. The query runs on the calling thread, using the database of
 * the inherited lastTrainStops DAO.
 */
package app.repository2;

import android.content.SharedPreferences;
import android.database.Cursor;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import androidx.room.util.CursorUtil;
import app.storage.DbUtil;
import app.storage.LastTrainStopDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.parking.dao.ParkedVehicleDao;
import app.ui.actions.RoomStatement;

import proto.PreconditionsUtil;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.TrainStop;

public final class TrainStopListRepository extends CoreRepository {

    /**
     * All eleven parameters are checked with their names and forwarded unchanged in
     * CoreRepository's order.
     */
    public TrainStopListRepository(SharedPreferences sharedPreferences, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, LastTrainStopDao lastTrainStopDao, OperatorDao3 operatorDao, OrganizatorDao organizatorDao, TrainStopDao trainStopDao, UpdateTicketsDao updateTicketsDao, CurrentProfileDao currentProfileDao, ProfileDao profileDao, ParkedVehicleDao parkedVehicleDao) {
        PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
        PreconditionsUtil.checkNotNullParam(authorizeApplicationDao, "authorizeApplicationDao");
        PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
        PreconditionsUtil.checkNotNullParam(organizatorDao, "organizatorDao");
        PreconditionsUtil.checkNotNullParam(parkedVehicleDao, "parkedVehicleDao");
        PreconditionsUtil.checkNotNullParam(trainStopDao, "trainStopDao");
        PreconditionsUtil.checkNotNullParam(operatorDao, "operatorDao");
        PreconditionsUtil.checkNotNullParam(lastTrainStopDao, "lastTrainStopDao");
        PreconditionsUtil.checkNotNullParam(updateTicketsDao, "updateTicketsDao");
        super(sharedPreferences, accountDao, authorizeApplicationDao, lastTrainStopDao, operatorDao, organizatorDao, trainStopDao, updateTicketsDao, currentProfileDao, profileDao, parkedVehicleDao);
    }

    public final ArrayList getStops() {
        LastTrainStopDao lastTrainStopDao = this.lastTrainStops;
        // The join keeps only last_train_stop rows whose trainId matches a train_stop id. LIMIT 3
        // caps the result at three rows, and with no ORDER BY, SQL does not fix which three are
        // returned.
        RoomStatement query = RoomStatement.acquire(0,
                "SELECT * from last_train_stop,train_stop  WHERE last_train_stop.trainId == train_stop.id LIMIT 3");
        // Room's guard against running this blocking query inside a suspending transaction on this
        // thread.
        lastTrainStopDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(lastTrainStopDao.database, query, false);
        ArrayList arrayList;
        try {
            // getColumnIndexOrThrow throws when a column is missing from the result, so renaming
            // any of these six columns in the schema breaks this method at run time.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int isLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_last");
            int isFirstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_first");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            // Sized from the cursor's row count, which is at most three because of LIMIT 3.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                // Integer columns are mapped to nullable booleans.
                Integer isLastValue = cursor.isNull(isLastIndex) ? null : Integer.valueOf(cursor.getInt(isLastIndex));
                // Any non-zero integer becomes true and SQL NULL stays null: is_last 0 gives
                // false, 1 gives true and NULL gives null. The same rule applies to is_first on
                // the next lines.
                Boolean isLast = isLastValue == null ? null : Boolean.valueOf(isLastValue.intValue() != 0);
                Integer isFirstValue = cursor.isNull(isFirstIndex) ? null : Integer.valueOf(cursor.getInt(isFirstIndex));
                Boolean isFirst = isFirstValue == null ? null : Boolean.valueOf(isFirstValue.intValue() != 0);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                arrayList.add(new TrainStop(id, name, longitude, latitude, isLast, isFirst));
            }
        } finally {
            // The cursor is closed and the statement released even if a column lookup or a read
            // throws.
            cursor.close();
            query.release();
        }
        // Overrides the is_last value read from the database, so every returned stop ends with
        // last set to TRUE. For example, a row stored with is_last 0 is built with false and then
        // flipped.
        for (TrainStop trainStop : (ArrayList<TrainStop>) arrayList) {
            trainStop.setLast(Boolean.TRUE);
        }
        return arrayList;
    }
}
