package app.db;

import app.ui.actions.DatabaseHandle;

// Mode 0 deletes the rows of one profile, any other mode clears the table.
public final class CurrentProfileDeleteQuery extends androidx.room.SharedSQLiteStatement {
    /**
     * With 0, the profileId is bound at placeholder 1; any other value runs an unconditional
     * delete with nothing to bind.
     */
    public final int mode;

    public CurrentProfileDeleteQuery(DatabaseHandle database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM current_profile WHERE profileId = ?";
            default:
                return "DELETE FROM current_profile";
        }
    }
}
