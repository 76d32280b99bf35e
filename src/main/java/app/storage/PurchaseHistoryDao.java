package app.storage;

import app.data.DeleteStatementAdapter;
import app.data.PaymentMethodLoader;
import app.ui.actions.DatabaseHandle;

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
}
