/*
 * Supplies the SQL for a shared delete on last_train_stop: kind 0 deletes one operator's rows
 * through its single placeholder, and every other kind value clears the whole table.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;
import app.ui.actions.DatabaseHandle;

public final class LastTrainStopDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public LastTrainStopDeleteStatement(DatabaseHandle __db, int kind) {
        this.kind = kind;
        super(__db);
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM last_train_stop WHERE operatorId =?";
            default:
                return "DELETE FROM last_train_stop";
        }
    }
}
