/*
 * Reads, deletes and inserts rows of update_tickets. observeById binds the id into a pooled query
 * and returns it wrapped in a j0_2 without running it. deleteById binds the id into the kind 0
 * delete statement, and insert hands one entity to the insertion adapter; each write sits inside
 * the same bracket of database calls with a finally block.
 */
package app.storage;

import app.data.PaymentMethodLoader;
import app.tasks.DialogShowListener;
import app.ui.actions.d0_2;
import androidx.room.RoomSQLiteQuery;
import app.ui.actions.j0_2;
import p2.i_2;

import pl.bralenor.mka.imka.entity.UpdateTickets;

public final class UpdateTicketsDao {
    public final j0_2 observeById(int id) {
        final String _sql = "select * from update_tickets WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return database.e.b(new String[]{"update_tickets"}, new DialogShowListener(this, 17, _statement));
    }

    public final d0_2 database;

    public final PaymentMethodLoader insertionAdapter;

    public final UpdateTicketsDeleteQuery deleteQuery;

    public UpdateTicketsDao(d0_2 database) {
        this.database = database;
        this.insertionAdapter = new PaymentMethodLoader(this, database, 27);
        this.deleteQuery = new UpdateTicketsDeleteQuery(database, 0);
        new UpdateTicketsDeleteQuery(database, 1);
    }

    public final void deleteById(int id) {
        this.database.b();
        final i_2 _stmt = deleteQuery.c();
        int _argIndex = 1;
        // deleteQuery is kind 0, whose SQL has a single ?, so position 1 is the only one bound.
        _stmt.M(_argIndex, id);
        database.c();
        try {
            _stmt.x();
            database.p();
        } finally {
            database.k();
            deleteQuery.v(_stmt);
        }
    }

    public final void insert(UpdateTickets entity) {
        database.b();
        database.c();
        try {
            // An exception from the adapter skips p() but still reaches k() in the finally block.
            insertionAdapter.E(entity);
            database.p();
        } finally {
            database.k();
        }
    }
}
