/*
 * Reads the profile marked as current. One join between current_profile and profile keeps the row
 * whose currentProfileId is 1 and whose profileId equals a profile id. The first matching row
 * becomes a ProfileDisplay that pairs the CurrentProfile link with the full Profile. The
 * constructor wires the shared database handle into an insert adapter and into a statement that
 * deletes current_profile rows by profileId. Both are public fields for callers to use. The read
 * acquires a statement and opens a cursor, then closes the cursor and releases the statement in
 * finally.
 */
package app.db;

import android.database.Cursor;

import java.util.List;

import app.converters.longs.LongListConverter;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;

import pl.bralenor.mka.imka.entity.profile.CurrentProfile;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.entity.profile.ProfileDisplay;

import app.storage.DbUtil;
import app.storage.MultiTableInsertAdapter;
import app.storage.AppUtils;

public final class CurrentProfileDao {
    public final DatabaseHandle database;
    /**
     * Insert adapter built around this DAO and the shared database handle.
     */
    public final MultiTableInsertAdapter upsertAdapter;
    public final LongListConverter converters = new LongListConverter();
    /**
     * Mode 0 statement (DELETE FROM current_profile WHERE profileId = ?), so binding one profile
     * id removes every current_profile row that points at that profile.
     */
    public final CurrentProfileDeleteQuery deleteByProfileQuery;

    public CurrentProfileDao(DatabaseHandle database) {
        this.database = database;
        this.upsertAdapter = new MultiTableInsertAdapter(this, database, 18);
        new CurrentProfileDeleteOrUpdateAdapter(database, 0);
        new CurrentProfileDeleteOrUpdateAdapter(database, 1);
        this.deleteByProfileQuery = new CurrentProfileDeleteQuery(database, 0);
        new CurrentProfileDeleteQuery(database, 1);
    }

    /**
     * Returns null when the join yields no row, for example when no current_profile row has id 1
     * or its profileId matches no profile. Otherwise only the first row is read.
     */
    public final ProfileDisplay getProfileDisplay() {
        RoomStatement statement = RoomStatement.acquire(0, "SELECT * from current_profile,profile where currentProfileId = 1 AND profileId = profile.id");
        this.database.assertNotSuspendingTransaction();
        Cursor query = DbUtil.query(this.database, statement, false);
        try {
            // Column positions are looked up by name once, before the cursor moves, so the row
            // mapping below reads by fixed index.
            int currentProfileIdColumn = AppUtils.getColumnIndexOrThrow(query, "currentProfileId");
            int profileIdColumn = AppUtils.getColumnIndexOrThrow(query, "profileId");
            // The id column comes from the profile side of the join and becomes the Profile id,
            // while currentProfileId and profileId build the CurrentProfile.
            int idColumn = AppUtils.getColumnIndexOrThrow(query, "id");
            int nameColumn = AppUtils.getColumnIndexOrThrow(query, "name");
            int masterColumn = AppUtils.getColumnIndexOrThrow(query, "master");
            int dogsColumn = AppUtils.getColumnIndexOrThrow(query, "dogs");
            int bicyclesColumn = AppUtils.getColumnIndexOrThrow(query, "bicycles");
            int usersColumn = AppUtils.getColumnIndexOrThrow(query, "users");
            int pictureTypeColumn = AppUtils.getColumnIndexOrThrow(query, "pictureType");
            int pictureColumn = AppUtils.getColumnIndexOrThrow(query, "picture");
            ProfileDisplay profileDisplay = null;

            if (query.moveToFirst()) {
                final CurrentProfile currentProfile = new CurrentProfile(query.getInt(currentProfileIdColumn), query.getLong(profileIdColumn));
                final long id = query.getLong(idColumn);
                final String name = query.isNull(nameColumn) ? null : query.getString(nameColumn);
                // master is stored as an integer: NULL stays null, 0 becomes false and any other
                // value, such as 1 or 2, becomes true.
                final Integer masterValue = !query.isNull(masterColumn) ? query.getInt(masterColumn) : null;
                final Boolean master = masterValue == null ? null : Boolean.valueOf(masterValue.intValue() != 0);

                final Integer dogs = !query.isNull(dogsColumn) ? query.getInt(dogsColumn) : null;
                final Integer bicycles = !query.isNull(bicyclesColumn) ? query.getInt(bicyclesColumn) : null;
                final String usersValue = query.isNull(usersColumn) ? null : query.getString(usersColumn);
                this.converters.getClass();
                // The users column holds text for a list of longs, and LongListConverter turns
                // that text, or null, back into the list.
                final List users = LongListConverter.deserialize(usersValue);
                final Integer pictureType = !query.isNull(pictureTypeColumn) ? query.getInt(pictureTypeColumn) : null;
                final String picture = query.isNull(pictureColumn) ? null : query.getString(pictureColumn);
                final Profile profile = new Profile(id, name, master, dogs, bicycles, users, pictureType, picture);
                profileDisplay = new ProfileDisplay(currentProfile, profile);
            }
            return profileDisplay;
        } finally {
            query.close();
            statement.release();
        }
    }
}
