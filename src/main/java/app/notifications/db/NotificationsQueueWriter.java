/*
 * Room adapter that either deletes or updates one NotificationsQueue row, chosen by type.
 * createQuery returns the SQL, and the typed bind fills its placeholders in the same order. The
 * untyped bind, which Room calls with each entity, casts the entity to NotificationsQueue and
 * delegates to the typed bind.
 */
package app.notifications.db;

import app.converters.LongIdListConverter;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.actions.DatabaseHandle;

import pl.bralenor.mka.imka.response.notification.NotificationsQueue;

public final class NotificationsQueueWriter extends EntityDeletionOrUpdateAdapter {
   // 0 deletes the queue row by id, any other value updates it
   public final int type;
   public final NotificationsQueueDao dao;

   public NotificationsQueueWriter(NotificationsQueueDao dao, DatabaseHandle database, int index) {
      super(database);
      this.type = index;
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      switch (this.type) {
         case 0:
            return "DELETE FROM `NotificationsQueue` WHERE `id` = ?";
         default:
            // OR ABORT makes a constraint conflict fail this statement and undo its own changes.
            return "UPDATE OR ABORT `NotificationsQueue` SET `id` = ?,`nextId` = ?,`ids` = ? WHERE `id` = ?";
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      switch (this.type) {
         case 0:
            bind(statement, (NotificationsQueue)value);
            break;
         default:
            bind(statement, (NotificationsQueue)value);
      }

   }

   public final void bind(SupportSQLiteStatement statement, NotificationsQueue queue) {
      switch (this.type) {
         case 0:
            // The delete SQL has one placeholder, the id.
            statement.bindLong(1, queue.getId());
            break;
         default:
            statement.bindLong(1, queue.getId());
            if (queue.getNextId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, queue.getNextId());
            }

            // bindString cannot take null, so a null ids string goes in as NULL.
            String idsString = LongIdListConverter.getIdsString(queue.getIds());
            if (idsString == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, idsString);
            }

            // Placeholder 4 is the WHERE id and holds the same value as placeholder 1, so the row
            // found by id keeps its id; for id 1, both are 1.
            statement.bindLong(4, queue.getId());
      }

   }
}
