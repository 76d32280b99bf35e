/*
 * Gives access to the profile table: inserts a list or a single profile, clears the table, and
 * reads the master profile or every profile with a positive id. Each write runs in a transaction
 * on the shared handle. The transaction is marked successful only after the adapter or statement
 * returns, and it is ended in finally. Each read acquires a statement and opens a cursor, then
 * maps the eight columns of a row into a Profile. The cursor is closed and the statement released
 * in finally. The mapping mirrors ProfileDeleteOrUpdateAdapter, which writes master as 1 or 0 and
 * users through the same converter class.
 */
package app.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.converters.longs.LongListConverter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;

import pl.bralenor.mka.imka.entity.profile.Profile;

import app.storage.DbUtil;
import app.storage.MultiTableInsertAdapter;
import app.storage.AppUtils;

public final class ProfileDao2 implements ProfileDao {
    /**
     * Used by both insert methods. It is built in the constructor around this DAO and the shared
     * handle.
     */
    public final MultiTableInsertAdapter insertAdapter;
    public final DatabaseHandle database;
    /**
     * Shared with ProfileDeleteOrUpdateAdapter, which reads it through its profileDao field when
     * serializing users.
     */
    public final LongListConverter converters = new LongListConverter();
    /**
     * Mode 0 adapter, so its query deletes one profile by id.
     */
    public final ProfileDeleteOrUpdateAdapter deleteOrUpdateAdapter;
    /**
     * Mode 1 statement (DELETE FROM profile, no arguments), used by deleteAll.
     */
    public final ProfileDeleteQuery deleteAllQuery;

    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken from the shared statement and handed back in finally after the
        // transaction ends. setTransactionSuccessful is reached only when the delete returns
        // without throwing.
        final SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(statement);
        }
    }

    @Override
    public final void insertProfiles(final List<Profile> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list goes through the adapter in one transaction, so a throw on any
            // element skips setTransactionSuccessful for the entire batch.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public final long insertProfile(final Profile profile) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter's returned value is kept before the transaction is marked successful,
            // and it is returned after endTransaction has run in finally.
            final long id = this.insertAdapter.insertAndReturnId(profile);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    public ProfileDao2(DatabaseHandle database) {
        this.database = database;
        this.insertAdapter = new MultiTableInsertAdapter(this, database, 19);
        this.deleteOrUpdateAdapter = new ProfileDeleteOrUpdateAdapter(this, database, 0);
        new ProfileDeleteOrUpdateAdapter(this, database, 1);
        new ProfileDeleteQuery(database, 0);
        this.deleteAllQuery = new ProfileDeleteQuery(database, 1);
    }

    /**
     * Takes the first row whose master column equals 1 and returns null when none does. The update
     * adapter writes true as 1, so a profile saved with master true is found. A row stored with
     * another nonzero value reads as true but is not selected here.
     */
    public final Profile getMasterProfile() {
        final RoomStatement statement = RoomStatement.acquire(0, "SELECT * from profile WHERE master = 1");
        this.database.assertNotSuspendingTransaction();
        Cursor query = DbUtil.query(this.database, statement, false);
        try {
            int idColumn = AppUtils.getColumnIndexOrThrow(query, "id");
            int nameColumn = AppUtils.getColumnIndexOrThrow(query, "name");
            int masterColumn = AppUtils.getColumnIndexOrThrow(query, "master");
            int dogsColumn = AppUtils.getColumnIndexOrThrow(query, "dogs");
            int bicyclesColumn = AppUtils.getColumnIndexOrThrow(query, "bicycles");
            int usersColumn = AppUtils.getColumnIndexOrThrow(query, "users");
            int pictureTypeColumn = AppUtils.getColumnIndexOrThrow(query, "pictureType");
            int pictureColumn = AppUtils.getColumnIndexOrThrow(query, "picture");
            // Stays null unless moveToFirst finds a row.
            Profile profile = null;

            if (query.moveToFirst()) {
                final long id = query.getLong(idColumn);
                String name;
                if (query.isNull(nameColumn)) {
                    name = null;
                } else {
                    name = query.getString(nameColumn);
                }
                Boolean master;
                // NULL gives null, 0 gives false and any other integer gives true, as in the other
                // readers.
                final Integer masterValue = query.isNull(masterColumn) ? null : query.getInt(masterColumn);
                if (masterValue == null) {
                    master = null;
                } else {
                    boolean isMaster = true;
                    if (masterValue == 0) {
                        isMaster = false;
                    }
                    master = isMaster;
                }
                final Integer dogs = query.isNull(dogsColumn) ? null : query.getInt(dogsColumn);
                final Integer bicycles = query.isNull(bicyclesColumn) ? null : query.getInt(bicyclesColumn);
                String usersValue;
                if (query.isNull(usersColumn)) {
                    usersValue = null;
                } else {
                    usersValue = query.getString(usersColumn);
                }
                this.converters.getClass();
                // Null or the stored text goes to LongListConverter, which produces the users
                // list.
                final List users = LongListConverter.deserialize(usersValue);
                final Integer pictureType = query.isNull(pictureTypeColumn) ? null : query.getInt(pictureTypeColumn);
                String picture;
                if (query.isNull(pictureColumn)) {
                    picture = null;
                } else {
                    picture = query.getString(pictureColumn);
                }
                profile = new Profile(id, name, master, dogs, bicycles, users, pictureType, picture);
            }
            return profile;
        } finally {
            query.close();
            statement.release();
        }
    }

    /**
     * Returns only profiles with id above 0, so rows with id 0 or below are left out. master DESC
     * puts rows with master 1 ahead of rows with 0, and SQLite sorts NULL masters last in
     * descending order. An empty result gives an empty list, not null.
     */
    public final ArrayList getAllProfiles() {
        final RoomStatement statement = RoomStatement.acquire(0, "SELECT * from profile where id > 0 order by master DESC");
        this.database.assertNotSuspendingTransaction();
        Cursor query = DbUtil.query(this.database, statement, false);
        try {
            int idColumn = AppUtils.getColumnIndexOrThrow(query, "id");
            int nameColumn = AppUtils.getColumnIndexOrThrow(query, "name");
            int masterColumn = AppUtils.getColumnIndexOrThrow(query, "master");
            int dogsColumn = AppUtils.getColumnIndexOrThrow(query, "dogs");
            int bicyclesColumn = AppUtils.getColumnIndexOrThrow(query, "bicycles");
            int usersColumn = AppUtils.getColumnIndexOrThrow(query, "users");
            int pictureTypeColumn = AppUtils.getColumnIndexOrThrow(query, "pictureType");
            int pictureColumn = AppUtils.getColumnIndexOrThrow(query, "picture");
            // Sized from the cursor count so adding every row needs no regrowth.
            ArrayList<Profile> list = new ArrayList<Profile>(query.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once.
            while (query.moveToNext()) {
                final long id = query.getLong(idColumn);
                String name;
                if (query.isNull(nameColumn)) {
                    name = null;
                } else {
                    name = query.getString(nameColumn);
                }
                Boolean master;
                final Integer masterValue = query.isNull(masterColumn) ? null : query.getInt(masterColumn);
                if (masterValue == null) {
                    master = null;
                } else {
                    boolean isMaster = true;
                    if (masterValue == 0) {
                        isMaster = false;
                    }
                    master = isMaster;
                }
                final Integer dogs = query.isNull(dogsColumn) ? null : query.getInt(dogsColumn);
                final Integer bicycles = query.isNull(bicyclesColumn) ? null : query.getInt(bicyclesColumn);
                String usersValue;
                if (query.isNull(usersColumn)) {
                    usersValue = null;
                } else {
                    usersValue = query.getString(usersColumn);
                }
                this.converters.getClass();
                final List users = LongListConverter.deserialize(usersValue);
                final Integer pictureType = query.isNull(pictureTypeColumn) ? null : query.getInt(pictureTypeColumn);
                String picture;
                if (query.isNull(pictureColumn)) {
                    picture = null;
                } else {
                    picture = query.getString(pictureColumn);
                }
                list.add(new Profile(id, name, master, dogs, bicycles, users, pictureType, picture));
            }
            return list;
        } finally {
            query.close();
            statement.release();
        }
    }
}
