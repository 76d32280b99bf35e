/*
 * Gives access to the user table: a tracked query over all users, a lookup by a list of ids and a
 * lookup of the master user. The two direct lookups acquire a statement and open a cursor on the
 * shared handle, then map the seven columns of each row into a User. They close the cursor and
 * release the statement in finally. Discounts text goes through DiscountListConverter and
 * freeTravel text through IntegerListConverter. Both converters are fields that
 * UserDeleteOrUpdateAdapter also reaches through its userDao reference. The constructor wires the
 * insert adapter, a delete-by-id adapter and a clear-table statement to the same handle.
 */
package app.db;

import app.work.WorkUtils;

import android.database.Cursor;

import androidx.room.util.StringUtil;

import app.converters.discounts.DiscountListConverter;
import converters.IntegerListConverter;

import java.util.ArrayList;
import java.util.List;

import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;
import app.ui.actions.j0_2;

import pl.bralenor.mka.imka.entity.profile.User;

import app.storage.AppUtils;
import app.storage.DbUtil;
import app.storage.MultiTableInsertAdapter;

public final class UserDao2 implements UserDao {
    /**
     * Insert adapter built around this DAO and the shared handle.
     */
    public final MultiTableInsertAdapter insertAdapter;
    public final DatabaseHandle database;

    /** The database, under the name the user editor reads. */
    public final DatabaseHandle getDb() {
        return database;
    }
    /**
     * Read here to decode discounts, and reached by UserDeleteOrUpdateAdapter through userDao.
     */
    public final DiscountListConverter converters = new DiscountListConverter();
    /**
     * Decodes freeTravel here and encodes it in UserDeleteOrUpdateAdapter.
     */
    public final IntegerListConverter listConverter = new IntegerListConverter();
    /**
     * Mode 0, so this adapter deletes users by id.
     */
    public final UserDeleteOrUpdateAdapter deleteOrUpdateAdapter;
    /**
     * Mode 1 statement: DELETE FROM user, with no arguments.
     */
    public final UserDeleteQuery deleteAllQuery;

    @Override
    public final j0_2 getAllUsers() {
        // The query is not run here. The statement and this DAO go into the object handed to the
        // invalidation tracker, along with the user table name it is tied to.
        final RoomStatement statement = RoomStatement.acquire(0, "SELECT * from user order by master DESC");
        return this.database.invalidationTracker.createLiveData(new String[]{"user"}, new app.tasks.DialogShowListener(this, 28, statement));
    }

    /**
     * Builds one IN query with a placeholder for each list entry. For [5, null, 9] the SQL ends in
     * in (?,?,?), and indexes 1, 2 and 3 get 5, NULL and 9. A NULL id matches no row under IN, and
     * duplicate ids still return each matching row once. Rows come back in the cursor's order, not
     * the list's.
     */
    public final ArrayList getUsersByIds(final List<Long> list) {
        final StringBuilder builder = WorkUtils.newStringBuilder("SELECT * from user where id in (");
        final int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        // The argument count given here equals the number of placeholders appended above.
        final RoomStatement statement = RoomStatement.acquire(size + 0, builder.toString());
        // SQLite bind indexes start at 1.
        int index = 1;
        for (final Long id : list) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, (long)id);
            }
            ++index;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DbUtil.query(this.database, statement, false);
        try {
            int idColumn = AppUtils.getColumnIndexOrThrow(query, "id");
            int nameColumn = AppUtils.getColumnIndexOrThrow(query, "name");
            int pictureColumn = AppUtils.getColumnIndexOrThrow(query, "picture");
            int masterColumn = AppUtils.getColumnIndexOrThrow(query, "master");
            int discountsColumn = AppUtils.getColumnIndexOrThrow(query, "discounts");
            int pictureTypeColumn = AppUtils.getColumnIndexOrThrow(query, "pictureType");
            int freeTravelColumn = AppUtils.getColumnIndexOrThrow(query, "freeTravel");
            // Presized from the cursor count.
            ArrayList<User> users = new ArrayList<User>(query.getCount());
            while (query.moveToNext()) {
                final long id = query.getLong(idColumn);
                String name;
                if (query.isNull(nameColumn)) {
                    name = null;
                }
                else {
                    name = query.getString(nameColumn);
                }
                String picture;
                if (query.isNull(pictureColumn)) {
                    picture = null;
                }
                else {
                    picture = query.getString(pictureColumn);
                }
                Boolean master;
                // NULL becomes null, 0 becomes false and any other integer becomes true.
                final Integer masterValue = query.isNull(masterColumn) ? null : query.getInt(masterColumn);
                if (masterValue == null) {
                    master = null;
                }
                else {
                    boolean isMaster = true;
                    if (masterValue == 0) {
                        isMaster = false;
                    }
                    master = isMaster;
                }
                String discountsValue;
                if (query.isNull(discountsColumn)) {
                    discountsValue = null;
                }
                else {
                    discountsValue = query.getString(discountsColumn);
                }
                this.converters.getClass();
                // Null or the stored text is handed to DiscountListConverter to rebuild the
                // discount list.
                final List discounts = DiscountListConverter.deserialize(discountsValue);
                final Integer pictureType = query.isNull(pictureTypeColumn) ? null : query.getInt(pictureTypeColumn);
                String freeTravelValue;
                if (query.isNull(freeTravelColumn)) {
                    freeTravelValue = null;
                }
                else {
                    freeTravelValue = query.getString(freeTravelColumn);
                }
                this.listConverter.getClass();
                // The freeTravel text is decoded by IntegerListConverter inline as the User is
                // built.
                users.add(new User(id, name, picture, master, discounts, pictureType, IntegerListConverter.deserialize(freeTravelValue)));
            }
            return users;
        }
        finally {
            query.close();
            statement.release();
        }
    }

    public UserDao2(final DatabaseHandle database) {
        this.database = database;
        this.insertAdapter = new MultiTableInsertAdapter(this, database, 20);
        this.deleteOrUpdateAdapter = new UserDeleteOrUpdateAdapter(this, database, 0);
        new UserDeleteOrUpdateAdapter(this, database, 1);
        new UserDeleteQuery(database, 0);
        this.deleteAllQuery = new UserDeleteQuery(database, 1);
    }

    /**
     * Returns the first row whose master column is 1, or null if there is none. The update adapter
     * writes a true master as 1, so such users are found.
     */
    public final User getMasterUser() {
        final RoomStatement statement = RoomStatement.acquire(0, "SELECT * from user where master = 1");
        this.database.assertNotSuspendingTransaction();
        Cursor query = DbUtil.query(this.database, statement, false);
        try {
            int idColumn = AppUtils.getColumnIndexOrThrow(query, "id");
            int nameColumn = AppUtils.getColumnIndexOrThrow(query, "name");
            int pictureColumn = AppUtils.getColumnIndexOrThrow(query, "picture");
            int masterColumn = AppUtils.getColumnIndexOrThrow(query, "master");
            int discountsColumn = AppUtils.getColumnIndexOrThrow(query, "discounts");
            int pictureTypeColumn = AppUtils.getColumnIndexOrThrow(query, "pictureType");
            int freeTravelColumn = AppUtils.getColumnIndexOrThrow(query, "freeTravel");
            User user = null;

            if (query.moveToFirst()) {
                final long id = query.getLong(idColumn);
                String name;
                if (query.isNull(nameColumn)) {
                    name = null;
                }
                else {
                    name = query.getString(nameColumn);
                }
                String picture;
                if (query.isNull(pictureColumn)) {
                    picture = null;
                }
                else {
                    picture = query.getString(pictureColumn);
                }
                Boolean master;
                final Integer masterValue = query.isNull(masterColumn) ? null : query.getInt(masterColumn);
                if (masterValue == null) {
                    master = null;
                }
                else {
                    // Same result as the mapping in getUsersByIds, written the other way round:
                    // false unless the value is nonzero.
                    boolean isMaster = false;
                    if (masterValue != 0) {
                        isMaster = true;
                    }
                    master = isMaster;
                }
                String discountsValue;
                if (query.isNull(discountsColumn)) {
                    discountsValue = null;
                }
                else {
                    discountsValue = query.getString(discountsColumn);
                }
                this.converters.getClass();
                final List discounts = DiscountListConverter.deserialize(discountsValue);
                final Integer pictureType = query.isNull(pictureTypeColumn) ? null : query.getInt(pictureTypeColumn);
                String freeTravelValue;
                if (query.isNull(freeTravelColumn)) {
                    freeTravelValue = null;
                }
                else {
                    freeTravelValue = query.getString(freeTravelColumn);
                }
                this.listConverter.getClass();
                user = new User(id, name, picture, master, discounts, pictureType, IntegerListConverter.deserialize(freeTravelValue));
            }
            return user;
        }
        finally {
            query.close();
            statement.release();
        }
    }
}
