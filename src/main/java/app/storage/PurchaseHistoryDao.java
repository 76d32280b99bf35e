/*
 * Reads and writes the purchase_history table. The constructor builds the insert and delete
 * adapters, and the two queries return LiveData that the invalidation tracker reruns when that
 * table changes.
 */
package app.storage;

import androidx.lifecycle.LiveData;

import app.data.DeleteStatementAdapter;
import app.data.PaymentMethodLoader;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;
import pl.bralenor.mka.imka.entity.PurchaseHistory;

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
      // Mode 0 of PurchaseHistoryQuery reads all rows into a list, kept in the SQL's date-then-id
      // order.
      return database.invalidationTracker.createLiveData(new String[]{"purchase_history"}, new PurchaseHistoryQuery(this, statement, 0));
   }

   /** The stored purchase with this id, read again whenever purchase_history changes (null once it is gone). */
   public final LiveData<PurchaseHistoryTransaction> findPurchaseHistoryTransactionLive(long id) {
      RoomStatement statement = RoomStatement.acquire(1, "SELECT * FROM purchase_history WHERE id = ?");
      // The id is bound once here, so every rerun of this LiveData queries the same id.
      statement.bindLong(1, id);
      PurchaseHistoryQuery query = new PurchaseHistoryQuery(this, statement, 1);
      // Mode 1 yields one PurchaseHistory or null. The lambda wraps a found row in a
      // PurchaseHistoryTransaction and passes null through.
      return database.invalidationTracker.createLiveData(new String[]{"purchase_history"}, () -> {
         PurchaseHistory purchase = (PurchaseHistory) query.call();
         return purchase == null ? null : new PurchaseHistoryTransaction(purchase);
      });
   }
}
