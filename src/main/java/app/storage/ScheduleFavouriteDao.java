/*
 * Gives Room access to the schedule_favourite_table favourites. The constructor builds the insert
 * and delete helpers over one database handle. getFavourites passes a whole-table SELECT to the
 * database's invalidation tracker, which wraps it in live data.
 */
package app.storage;

import com.google.gson.Gson;

import app.data.DeleteStatementAdapter;
import app.data.PaymentMethodLoader;
import app.tasks.DialogShowListener;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;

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

    /**
     * Every stored timetable favourite (DialogShowListener kind 16), re-read whenever the table
     * changes.
     */
    public final LiveDataHolder getFavourites() {
        RoomStatement statement = RoomStatement.acquire(0, "SELECT * FROM schedule_favourite_table");
        // The table-name array lists the tables whose changes make the tracker re-run the query
        // and push fresh rows to observers.
        return this.database.invalidationTracker.createLiveData(new String[]{"schedule_favourite_table"}, new DialogShowListener(this, 16, statement));
    }
}
