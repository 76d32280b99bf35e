/*
 * Keeps the database handle, an insertion adapter and a DeleteStatementAdapter, all fixed in the
 * constructor, which also creates both TrainStopWriter kinds for the same database. The class
 * declares no query methods.
 */
package app.storage;

import app.data.DeleteStatementAdapter;
import app.data.PaymentMethodLoader;
import app.ui.actions.d0_2;

public final class TrainStopDaoImpl implements TrainStopDao {
    public final d0_2 database;
    public final PaymentMethodLoader __insertionAdapterOfTrainStop;
    public final DeleteStatementAdapter __updateAdapterOfTrainStop_2;
    public TrainStopDaoImpl(d0_2 database) {
        this.database = database;
        this.__insertionAdapterOfTrainStop = new PaymentMethodLoader(this, database, 26);
        new TrainStopWriter(database, 0);
        new TrainStopWriter(database, 1);
        this.__updateAdapterOfTrainStop_2 = new DeleteStatementAdapter(this, database, 8);
    }
}
