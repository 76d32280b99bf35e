/*
 * Room adapter that either deletes or updates one SpecialNotification row, chosen by type, which
 * selects both the SQL text and how the typed bind fills it. The update form rewrites all ten
 * columns and matches the row by the id in the eleventh placeholder. Each call-to-action is turned
 * into text through CtaConverter.getCtaJson.
 */
package app.notifications.db;

import app.device.CtaConverter;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.actions.DatabaseHandle;

import pl.bralenor.mka.imka.response.notification.SpecialNotification;

public final class SpecialNotificationWriter extends EntityDeletionOrUpdateAdapter {
   // 0 deletes the notification by id, any other value updates it
   public final int type;
   public final SpecialNotificationDao dao;

   public SpecialNotificationWriter(SpecialNotificationDao dao, DatabaseHandle database, int index) {
      super(database);
      this.type = index;
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      switch (this.type) {
         case 0:
            return "DELETE FROM `SpecialNotification` WHERE `id` = ?";
         default:
            // Eleven placeholders: ten SET values in column order, then the WHERE id. OR ABORT
            // fails the statement on a constraint conflict.
            return "UPDATE OR ABORT `SpecialNotification` SET `graphicsLink` = ?,`name` = ?,`description` = ?,`id` = ?,`displaying` = ?,`startDate` = ?,`stopDate` = ?,`isShow` = ?,`cta1` = ?,`cta2` = ? WHERE `id` = ?";
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      // Both branches cast and delegate; the typed bind makes the real choice.
      switch (this.type) {
         case 0:
            bind(statement, (SpecialNotification)value);
            break;
         default:
            bind(statement, (SpecialNotification)value);
      }

   }

   public final void bind(SupportSQLiteStatement statement, SpecialNotification notification) {
      switch (this.type) {
         case 0:
            // The delete SQL has only the id placeholder.
            statement.bindLong(1, notification.getId());
            break;
         default:
            // bindString cannot take null, so each nullable text field is bound as NULL when
            // absent. The same pattern repeats for placeholders 2, 3, 5, 6, 7, 9 and 10.
            if (notification.getGraphicsLink() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, notification.getGraphicsLink());
            }

            if (notification.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, notification.getName());
            }

            if (notification.getDescription() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, notification.getDescription());
            }

            // The id goes into placeholder 4 and again into 11, so the row matched by id keeps the
            // same id.
            statement.bindLong(4, notification.getId());
            if (notification.getDisplaying() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, notification.getDisplaying());
            }

            if (notification.getStartDate() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, notification.getStartDate());
            }

            if (notification.getStopDate() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, notification.getStopDate());
            }

            // Stored as 1 or 0; the DAO reads any non-zero value as true.
            statement.bindLong(8, (long)(notification.isShow() ? 1 : 0));
            String ctaJson = CtaConverter.getCtaJson(notification.getCta1());
            if (ctaJson == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, ctaJson);
            }

            // ctaJson is reused for the second call-to-action.
            ctaJson = CtaConverter.getCtaJson(notification.getCta2());
            if (ctaJson == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, ctaJson);
            }

            statement.bindLong(11, notification.getId());
      }

   }
}
