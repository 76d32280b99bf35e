/*
 * Binds a Reminder onto the delete or update SQL chosen by mode. Mode 0 deletes by id, and any
 * other mode overwrites all four columns of the row with that id.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import app.ui.actions.DatabaseHandle;
import androidx.sqlite.db.SupportSQLiteStatement;
import pl.bralenor.mka.imka.entity.Reminder;

public final class ReminderWriteStatement extends EntityDeletionOrUpdateAdapter {
   public final int mode;

   public ReminderWriteStatement(DatabaseHandle database, int mode) {
      super(database);
      this.mode = mode;
   }

   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch(this.mode) {
      case 0:
         // An entity that is not a Reminder fails the cast before anything is bound.
         this.bindReminder(statement, (Reminder)entity);
         return;
      default:
         this.bindReminder(statement, (Reminder)entity);
      }
   }

   public final void bindReminder(SupportSQLiteStatement statement, Reminder reminder) {
      switch(this.mode) {
      case 0:
         statement.bindLong(1, (long)reminder.getId());
         return;
      default:
         // Position 1 sets the id column and position 5 fills the WHERE clause, so the key is
         // rewritten with its own value.
         statement.bindLong(1, (long)reminder.getId());
         statement.bindLong(2, reminder.getTime());
         long checked;
         // isCheck is stored as 1 or 0, which matches findReminder's nonzero test.
         if (reminder.isCheck()) {
            checked = 1L;
         } else {
            checked = 0L;
         }

         statement.bindLong(3, checked);
         statement.bindLong(4, (long)reminder.getCountReminder());
         statement.bindLong(5, (long)reminder.getId());
      }
   }

   public final String createQuery() {
      switch(this.mode) {
      case 0:
         return "DELETE FROM `reminder` WHERE `id` = ?";
      default:
         return "UPDATE OR ABORT `reminder` SET `id` = ?,`time` = ?,`isCheck` = ?,`countReminder` = ? WHERE `id` = ?";
      }
   }
}
