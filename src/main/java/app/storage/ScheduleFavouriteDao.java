package app.storage;

import com.google.gson.Gson;

import app.data.DeleteStatementAdapter;
import app.data.PaymentMethodLoader;
import app.ui.actions.DatabaseHandle;

/**
 * Room DAO of schedule_favourite_table: timetable favourites keyed by route and stop.
 */
public final class ScheduleFavouriteDao {
    public final DatabaseHandle database;
    public final PaymentMethodLoader insertionAdapter;
    public final DeleteStatementAdapter statementPool;
    public final Gson requestConverter = new Gson();

    public ScheduleFavouriteDao(DatabaseHandle database) {
        this.database = database;
        this.insertionAdapter = new PaymentMethodLoader(this, database, 23);
        this.statementPool = new DeleteStatementAdapter(this, database, 6);
    }
}
