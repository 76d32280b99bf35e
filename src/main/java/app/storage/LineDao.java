/*
 * Holds the line table's database handle and insert adapter, plus a shared statement that deletes
 * lines by operator.
 */
package app.storage;

import app.data.PaymentMethodLoader;
import app.ui.actions.DatabaseHandle;

public final class LineDao {
   public final DatabaseHandle database;
   public final LineDeleteStatement deleteLineStatement;
   public final PaymentMethodLoader insertAdapter;

   public LineDao(DatabaseHandle database) {
      this.database = database;
      this.insertAdapter = new PaymentMethodLoader(this, database, 14);
      new LineDeleteOrUpdateAdapter(database, 0);
      new LineDeleteOrUpdateAdapter(database, 1);
      new LineDeleteStatement(database, 0);
      // Mode 1 gives the delete whose one placeholder takes an operatorId.
      this.deleteLineStatement = new LineDeleteStatement(database, 1);
   }
}
