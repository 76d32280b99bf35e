/*
 * A Room adapter that writes SIAlarm entities to si_alarm, either deleting by id or updating a
 * row, by binding each entity's fields into the statement from createQuery.
 */
package storage;

import app.ui.actions.DatabaseHandle;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import pl.bralenor.mka.imka.entity.si.SIAlarm;

public final class SiAlarmDeletionAdapter extends EntityDeletionOrUpdateAdapter {
   // 0 deletes an alarm by id, any other value updates it
   public final int variant;

   public SiAlarmDeletionAdapter(DatabaseHandle database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      switch (this.variant) {
         case 0:
            return "DELETE FROM `si_alarm` WHERE `id` = ?";
         default:
            // UPDATE OR ABORT stops the statement on a constraint conflict.
            return "UPDATE OR ABORT `si_alarm` SET `id` = ?,`time` = ? WHERE `id` = ?";
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement ctStmt, Object obj) {
      switch (this.variant) {
         case 0: {
            this.bindEntity(ctStmt, (SIAlarm) obj);
            break;
         } default: {
            this.bindEntity(ctStmt, (SIAlarm) obj);
         }
      }
   }

   public final void bindEntity(SupportSQLiteStatement ctStmt, SIAlarm value) {
      switch (this.variant) {
         case 0:
            ctStmt.bindLong(1, value.getId());
            break;
         default:
            // The id fills both the SET placeholder and the WHERE placeholder, so an update keeps
            // the row's id; id 7 with time 900 binds 7, 900, 7.
            ctStmt.bindLong(1, value.getId());
            ctStmt.bindLong(2, value.getTime());
            ctStmt.bindLong(3, value.getId());
      }
   }
}
