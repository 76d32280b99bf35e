/*
 * Supplies the SQL for shared favourite_ticket delete statements: kind 0 deletes the row whose id
 * is bound at index 1, and any other kind deletes every row.
 */
package app.storage;

import androidx.annotation.NonNull;

import androidx.room.SharedSQLiteStatement;
import app.ui.actions.DatabaseHandle;

public final class FavouriteTicketDeleteQuery extends SharedSQLiteStatement {

    public final int i;

    public FavouriteTicketDeleteQuery(@NonNull DatabaseHandle database, int i) {
        super(database);
        this.i = i;
    }

    @NonNull
    @Override
    public final String createQuery() {
        switch (i) {
            case 0:
                return "delete from favourite_ticket where id = ?";
            case 1:
            default:
                return "DELETE FROM favourite_ticket";
        }
    }
}
