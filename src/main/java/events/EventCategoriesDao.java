package events;

import app.data.DeleteStatementAdapter;
import app.storage.MultiTableInsertAdapter;
import app.tasks.DialogShowListener;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;
import category.EventListConverter;

/**
 * Room DAO of the category table: event categories, each with its events list.
 */
public final class EventCategoriesDao {
    public final DatabaseHandle database;
    public final MultiTableInsertAdapter insertionAdapter;
    public final DeleteStatementAdapter deleteAllStatement;
    public final EventListConverter eventListConverter = new EventListConverter();
    public final EventListConverter eventsConverter = eventListConverter;

    public EventCategoriesDao(DatabaseHandle database) {
        this.database = database;
        this.insertionAdapter = new MultiTableInsertAdapter(this, database, 6);
        this.deleteAllStatement = new DeleteStatementAdapter(this, database, 14);
    }

    /** Every category that holds events, as LiveData that follows the table. */
    public final LiveDataHolder observeAll() {
        RoomStatement statement = RoomStatement.acquire(0, "SELECT * from category WHERE eventsList is not null");
        return this.database.invalidationTracker.createLiveData(new String[]{"category"}, new DialogShowListener(this, 21, statement));
    }

    /** The same list as observeAll, for the events screen. */
    public final LiveDataHolder loadAll() {
        return observeAll();
    }
}
