package storage;

import androidx.room.SharedSQLiteStatement;

import app.ui.actions.DatabaseHandle;

public final class SiPeriodCycleDeleteQuery extends SharedSQLiteStatement {
   // 0 deletes answered entries older than the given day, any other value deletes all entries
   public final int variant;

   public SiPeriodCycleDeleteQuery(DatabaseHandle database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      switch (this.variant) {
         case 0:
            // The day comparison is strict, so entries on the given day survive. Rows with a null
            // or empty response are kept whatever their day.
            return "DELETE FROM si_period_cycle_single_tickets WHERE day < ? and response is not null and response != ''";
         default:
            return "DELETE FROM si_period_cycle_single_tickets";
      }
   }
}
