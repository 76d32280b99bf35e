package app.db;

import app.ui.actions.DatabaseHandle;

// Mode 0 deletes one user by id, any other mode clears the table.
public final class UserDeleteQuery extends androidx.room.SharedSQLiteStatement {
    /**
     * With 0, the id is bound at placeholder 1; any other value deletes every user row.
     */
    public final int mode;

    public UserDeleteQuery(DatabaseHandle database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "delete from user where id = ?";
            default:
                return "DELETE FROM user";
        }
    }
}
