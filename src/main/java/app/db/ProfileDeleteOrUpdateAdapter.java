/*
 * Binds Profile objects to the delete or update SQL that createQuery picks from the mode. bind
 * casts the object and delegates to bindProfile. For a delete, bindProfile binds only the id. For
 * an update, it fills nine placeholders in the order the UPDATE lists them, with the id both first
 * and in the WHERE clause. The users list is serialized through the LongListConverter owned by the
 * ProfileDao2 passed in.
 */
package app.db;

import java.util.List;

import app.converters.longs.LongListConverter;
import app.ui.actions.DatabaseHandle;

import pl.bralenor.mka.imka.entity.profile.Profile;

// Mode 0 deletes a profile row, any other mode updates it.
public final class ProfileDeleteOrUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final int mode;
    /**
     * Source of the shared LongListConverter. It must be non-null for updates, because bindProfile
     * reads its converters field.
     */
    public final ProfileDao2 profileDao;

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        switch (mode) {
            case 0:
                bindProfile(statement, (Profile) obj);
                return;
            default:
                bindProfile(statement, (Profile) obj);
                return;
        }
    }

    public final void bindProfile(androidx.sqlite.db.SupportSQLiteStatement statement, Profile profile) {
        switch (mode) {
            case 0:
                // A delete binds just the id to its single placeholder.
                statement.bindLong(1, profile.getId());
                return;
            default:
                statement.bindLong(1, profile.getId());
                if (profile.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, profile.getName());
                }
                // true becomes 1 and false becomes 0, while null stays null and is bound as NULL.
                // The readers in ProfileDao2 turn 1 and 0 back into true and false.
                Integer master = profile.getMaster() == null ? null : Integer.valueOf(profile.getMaster() ? 1 : 0);
                if (master == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, master.intValue());
                }
                if (profile.getDogs() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, profile.getDogs().intValue());
                }
                if (profile.getBicycles() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, profile.getBicycles().intValue());
                }
                LongListConverter converters = profileDao.converters;
                final List<Long> users = profile.getUsers();
                converters.getClass();
                // A null result from serialize is bound as NULL rather than as text.
                String usersValue = LongListConverter.serialize(users);
                if (usersValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, usersValue);
                }
                if (profile.getPictureType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, profile.getPictureType().intValue());
                }
                if (profile.getPicture() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, profile.getPicture());
                }
                // Placeholder 9 is the WHERE id and holds the same value as placeholder 1, so the
                // matched row keeps its id.
                statement.bindLong(9, profile.getId());
                return;
        }
    }

    public ProfileDeleteOrUpdateAdapter(ProfileDao2 profileDao, DatabaseHandle database, int mode) {
        super(database);
        this.mode = mode;
        this.profileDao = profileDao;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM `profile` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `profile` SET `id` = ?,`name` = ?,`master` = ?,`dogs` = ?,`bicycles` = ?,`users` = ?,`pictureType` = ?,`picture` = ? WHERE `id` = ?";
        }
    }
}
