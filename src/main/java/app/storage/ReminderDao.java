/*
 * Looks up and inserts rows of the reminder table. findReminder maps at most one row to a Reminder
 * and releases its statement itself. insert runs the insert adapter inside a transaction.
 */
package app.storage;

import android.database.Cursor;

import app.data.DeleteStatementAdapter;
import app.data.PaymentMethodLoader;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;
import pl.bralenor.mka.imka.entity.Reminder;

public final class ReminderDao {
   public final DatabaseHandle database;
   public final PaymentMethodLoader insertAdapter;

   public ReminderDao(DatabaseHandle database) {
      this.database = database;
      this.insertAdapter = new PaymentMethodLoader(this, database, 22);
      new ReminderWriteStatement(database, 0);
      new ReminderWriteStatement(database, 1);
      new DeleteStatementAdapter(this, database, 5);
   }

   public final Reminder findReminder(int id) {
      RoomStatement statement = RoomStatement.acquire(1, "SELECT * FROM reminder WHERE id =?");
      statement.bindLong(1, (long)id);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DbUtil.query(this.database, statement, false);

      Reminder reminder;
      try {
         int idIndex = AppUtils.columnIndex(cursor, "id");
         int timeIndex = AppUtils.columnIndex(cursor, "time");
         int isCheckIndex = AppUtils.columnIndex(cursor, "isCheck");
         int countIndex = AppUtils.columnIndex(cursor, "countReminder");
         // Only the first row is mapped. A nonzero isCheck gives true, and no row gives null.
         if (cursor.moveToFirst()) {
            int reminderId = cursor.getInt(idIndex);
            long time = cursor.getLong(timeIndex);
            boolean checked;
            if (cursor.getInt(isCheckIndex) != 0) {
               checked = true;
            } else {
               checked = false;
            }

            reminder = new Reminder(reminderId, time, checked, cursor.getInt(countIndex));
            // Returning inside try still runs the finally, so the cursor and statement are freed
            // on both paths.
            return reminder;
         }

         reminder = null;
      } finally {
         cursor.close();
         // Released after each lookup, unlike the purchase history queries, which keep their
         // statement until finalize.
         statement.release();
      }

      return reminder;
   }

   public final void insert(Reminder reminder) {
      this.database.assertNotSuspendingTransaction();
      // setTransactionSuccessful runs only after insert returns. If insert throws, endTransaction
      // closes the transaction without it and the insert is rolled back.
      this.database.beginTransaction();

      try {
         this.insertAdapter.insert(reminder);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}
