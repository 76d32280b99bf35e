/*
 * Binds CurrentProfile objects to the SQL that createQuery picks by mode: either a delete keyed on
 * currentProfileId or an UPDATE OR ABORT that rewrites both columns of the matched row. bind casts
 * the object and hands it to bindCurrentProfile. That method fills the placeholders in the order
 * the chosen SQL lists them.
 */
package app.db;

import app.ui.actions.DatabaseHandle;

import pl.bralenor.mka.imka.entity.profile.CurrentProfile;

// Mode 0 deletes a current profile row, any other mode updates it.
public final class CurrentProfileDeleteOrUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final int mode;

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        switch (mode) {
            case 0:
                bindCurrentProfile(statement, (CurrentProfile) obj);
                return;
            default:
                bindCurrentProfile(statement, (CurrentProfile) obj);
                return;
        }
    }

    /**
     * For the update, currentProfileId fills both the first and the third placeholder. For
     * example, CurrentProfile(1, 7) sets currentProfileId 1 and profileId 7 where currentProfileId
     * is 1, so only profileId can change.
     */
    public final void bindCurrentProfile(androidx.sqlite.db.SupportSQLiteStatement statement, CurrentProfile currentProfile) {
        switch (mode) {
            case 0:
                statement.bindLong(1, currentProfile.getCurrentProfileId());
                return;
            default:
                statement.bindLong(1, currentProfile.getCurrentProfileId());
                statement.bindLong(2, currentProfile.getProfileId());
                statement.bindLong(3, currentProfile.getCurrentProfileId());
                return;
        }
    }

    public CurrentProfileDeleteOrUpdateAdapter(DatabaseHandle database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM `current_profile` WHERE `currentProfileId` = ?";

            default:
                // OR ABORT makes SQLite abort this statement and undo its changes if the new
                // values break a constraint.
                return "UPDATE OR ABORT `current_profile` SET `currentProfileId` = ?,`profileId` = ? WHERE `currentProfileId` = ?";

        }
    }
}
