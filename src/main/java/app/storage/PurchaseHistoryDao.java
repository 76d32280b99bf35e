package app.storage;

import androidx.lifecycle.LiveData;

import app.data.DeleteStatementAdapter;
import app.data.PaymentMethodLoader;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;

/**
 * Holds the database handle that PurchaseHistoryQuery reads through. It also holds the insert and
 * delete adapters created against that same handle.
 */
public final class PurchaseHistoryDao {
   public final DatabaseHandle database;
   public final DeleteStatementAdapter deleteAdapter;
   public final PaymentMethodLoader insertAdapter;

   public PurchaseHistoryDao(DatabaseHandle database) {
      this.database = database;
      this.insertAdapter = new PaymentMethodLoader(this, database, 21);
      new PurchaseHistoryDeleteOrUpdateAdapter(database, 0);
      new PurchaseHistoryDeleteOrUpdateAdapter(database, 1);
      this.deleteAdapter = new DeleteStatementAdapter(this, database, 4);
   }

   /** The stored purchases, newest first, read again whenever purchase_history changes. */
   public final LiveData getPurchaseHistoryLive() {
      RoomStatement statement = RoomStatement.acquire(0, "SELECT * FROM purchase_history ORDER BY purchaseDate DESC, id DESC");
      return database.invalidationTracker.createLiveData(new String[]{"purchase_history"}, new PurchaseHistoryQuery(this, statement, 0));
   }
}
