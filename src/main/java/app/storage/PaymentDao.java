/*
 * Creates the payment insertion and clearing adapters and two VehicleNumberAdapter instances over
 * one database handle. It exposes the handle and the stored adapters as fields and has no query
 * methods.
 */
package app.storage;

import app.data.DeleteStatementAdapter;
import app.data.PaymentMethodLoader;
import app.ui.actions.DatabaseHandle;

public final class PaymentDao {
    public final DatabaseHandle database;

    public final PaymentMethodLoader insertionAdapter;

    public final DeleteStatementAdapter clearAdapter;

    public PaymentDao(DatabaseHandle database) {
        this.database = database;
        this.insertionAdapter = new PaymentMethodLoader(this, database, 29);
        new VehicleNumberAdapter(database, 0);
        new VehicleNumberAdapter(database, 1);
        this.clearAdapter = new DeleteStatementAdapter(this, database, 10);
    }
}
