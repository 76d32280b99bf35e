/*
 * Extends Room's SharedSQLiteStatement, which builds its statement from createQuery. The mode
 * fixed at construction chooses which of the two DELETE strings is returned.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;
import app.ui.actions.d0_2;

public final class DeleteTicketStatement extends SharedSQLiteStatement {

    // 0: delete a single ticket by id, otherwise: delete all tickets
    public final int mode;

    public DeleteTicketStatement(d0_2 db, int i) {
        super(db);
        this.mode = i;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "delete from ticket where id = ?";
            default:
                return "DELETE FROM ticket";
        }
    }
}
