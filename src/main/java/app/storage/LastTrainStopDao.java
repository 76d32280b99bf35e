/*
 * Holds the database handle and the two statement helpers it keeps in fields. updateStatement is
 * built with kind 1, so executing it runs the unconditional DELETE FROM last_train_stop and
 * empties the table.
 */
package app.storage;

import app.data.PaymentMethodLoader;
import app.data.UpdateStatementAdapter;
import app.ui.actions.DatabaseHandle;

public final class LastTrainStopDao {
    public final DatabaseHandle database;
    public final PaymentMethodLoader insertAdapter;
    public final LastTrainStopDeleteStatement updateStatement;

    public LastTrainStopDao(DatabaseHandle __db) {
        this.database = __db;
        this.insertAdapter = new PaymentMethodLoader(this, __db, 13);
        new UpdateStatementAdapter(this, __db, 1);
        new LastTrainStopDeleteStatement(__db, 0);
        this.updateStatement = new LastTrainStopDeleteStatement(__db, 1);
    }
}
