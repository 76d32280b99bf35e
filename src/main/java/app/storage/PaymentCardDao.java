/*
 * Exposes payment_card reads as a j0_2 and holds the adapters used for writes. getAllCards only
 * prepares the parameterless select and passes it, with this DAO and the table name, to a
 * DialogShowListener. This method itself runs no query and does not release the statement.
 */
package app.storage;

import app.data.DeleteStatementAdapter;
import app.data.PaymentMethodLoader;
import app.tasks.DialogShowListener;
import app.ui.actions.d0_2;
import androidx.room.RoomSQLiteQuery;
import app.ui.actions.j0_2;

public final class PaymentCardDao {
    public final j0_2 getAllCards() {
        final String _sql = "SELECT * FROM payment_card";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.e.b(new String[]{"payment_card"}, new DialogShowListener(this, 15, _statement));
    }

    public final d0_2 database;

    public final PaymentMethodLoader insertionAdapter;

    public final DeleteStatementAdapter updateAdapter;

    public PaymentCardDao(d0_2 database) {
        this.database = database;
        this.insertionAdapter = new PaymentMethodLoader(this, database, 18);
        new PaymentCardWriter(database, 0);
        new PaymentCardWriter(database, 1);
        this.updateAdapter = new DeleteStatementAdapter(this, database, 3);
    }
}
