/*
 * Binds an operator entity onto the delete or update SQL that createQuery returns for its mode.
 * Room takes the statement text from createQuery and calls bind once per entity. bind hands off to
 * bindOperator, so the placeholder numbers there must follow the column order of the SQL string
 * exactly. Mode 0 deletes the row with the entity's operator_id, and any other mode overwrites all
 * 22 columns of that row. Nullable values become SQL NULL, and nullable Booleans become 1, 0 or
 * NULL.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import app.ui.actions.DatabaseHandle;
import androidx.sqlite.db.SupportSQLiteStatement;
import pl.bralenor.mka.imka.entity.OperatorsItem;

public final class OperatorWriteStatement extends EntityDeletionOrUpdateAdapter {
   /**
    * 0 selects the delete by key; every other value selects the full update.
    */
   public final int mode;

   public OperatorWriteStatement(DatabaseHandle database, int mode) {
      super(database);
      this.mode = mode;
   }

   /**
    * Both branches do the same cast, so an entity that is not an OperatorsItem fails with
    * ClassCastException before anything is bound.
    */
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch(this.mode) {
      case 0:
         this.bindOperator(statement, (OperatorsItem)entity);
         return;
      default:
         this.bindOperator(statement, (OperatorsItem)entity);
      }
   }

   /**
    * Positions run from 1 to 23 in the update and only use 1 in the delete; a gap or a shift would
    * write a value into the wrong column.
    */
   public final void bindOperator(SupportSQLiteStatement statement, OperatorsItem item) {
      switch(this.mode) {
      case 0:
         // The delete has one placeholder, the key. A null id binds NULL, and operator_id = NULL
         // matches no row in SQL, so nothing is deleted.
         if (item.getId() == null) {
            statement.bindNull(1);
            return;
         }

         statement.bindString(1, item.getId());
         return;
      default:
         if (item.getBuildNum() == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, item.getBuildNum());
         }

         if (item.getCity() == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, item.getCity());
         }

         if (item.getStreet() == null) {
            statement.bindNull(3);
         } else {
            statement.bindString(3, item.getStreet());
         }

         if (item.getPostalCode() == null) {
            statement.bindNull(4);
         } else {
            statement.bindString(4, item.getPostalCode());
         }

         if (item.getName() == null) {
            statement.bindNull(5);
         } else {
            statement.bindString(5, item.getName());
         }

         if (item.getInformation() == null) {
            statement.bindNull(6);
         } else {
            statement.bindString(6, item.getInformation());
         }

         if (item.getLogoBase64() == null) {
            statement.bindNull(7);
         } else {
            statement.bindString(7, item.getLogoBase64());
         }

         // Position 8 is the SET value for operator_id, so the key is written back with its own
         // value.
         if (item.getId() == null) {
            statement.bindNull(8);
         } else {
            statement.bindString(8, item.getId());
         }

         if (item.getLoid() == null) {
            statement.bindNull(9);
         } else {
            // The Integer loid is unboxed and widened to long, the only integer binding type.
            statement.bindLong(9, (long)item.getLoid());
         }

         if (item.getShortName() == null) {
            statement.bindNull(10);
         } else {
            statement.bindString(10, item.getShortName());
         }

         if (item.getNip() == null) {
            statement.bindNull(11);
         } else {
            statement.bindString(11, item.getNip());
         }

         if (item.getRegon() == null) {
            statement.bindNull(12);
         } else {
            statement.bindString(12, item.getRegon());
         }

         if (item.getFlatNum() == null) {
            statement.bindNull(13);
         } else {
            statement.bindString(13, item.getFlatNum());
         }

         // A nullable Boolean keeps three states: true binds 1, false binds 0 and null binds NULL.
         // route, availableInTripPlanner and freeTravel use the same mapping.
         Integer schedule;
         if (item.getSchedule() == null) {
            schedule = null;
         } else if (item.getSchedule()) {
            schedule = 1;
         } else {
            schedule = 0;
         }

         if (schedule == null) {
            statement.bindNull(14);
         } else {
            statement.bindLong(14, (long)schedule);
         }

         Integer route;
         if (item.getRoute() == null) {
            route = null;
         } else if (item.getRoute()) {
            route = 1;
         } else {
            route = 0;
         }

         if (route == null) {
            statement.bindNull(15);
         } else {
            statement.bindLong(15, (long)route);
         }

         // Coordinates bind as doubles, so they keep their fraction.
         if (item.getLongitude() == null) {
            statement.bindNull(16);
         } else {
            statement.bindDouble(16, item.getLongitude());
         }

         if (item.getLatitude() == null) {
            statement.bindNull(17);
         } else {
            statement.bindDouble(17, item.getLatitude());
         }

         if (item.getOfferPriority() == null) {
            statement.bindNull(18);
         } else {
            statement.bindLong(18, (long)item.getOfferPriority());
         }

         Integer availableInTripPlanner;
         if (item.getAvailableInTripPlanner() == null) {
            availableInTripPlanner = null;
         } else if (item.getAvailableInTripPlanner()) {
            availableInTripPlanner = 1;
         } else {
            availableInTripPlanner = 0;
         }

         if (availableInTripPlanner == null) {
            statement.bindNull(19);
         } else {
            statement.bindLong(19, (long)availableInTripPlanner);
         }

         if (item.getViewName() == null) {
            statement.bindNull(20);
         } else {
            statement.bindString(20, item.getViewName());
         }

         if (item.getType() == null) {
            statement.bindNull(21);
         } else {
            statement.bindString(21, item.getType());
         }

         Integer freeTravel;
         if (item.getFreeTravel() == null) {
            freeTravel = null;
         } else if (item.getFreeTravel()) {
            freeTravel = 1;
         } else {
            freeTravel = 0;
         }

         if (freeTravel == null) {
            statement.bindNull(22);
         } else {
            statement.bindLong(22, (long)freeTravel);
         }

         // Position 23 fills the WHERE clause, so only the row whose operator_id equals this id is
         // updated. A null id updates no row.
         if (item.getId() == null) {
            statement.bindNull(23);
         } else {
            statement.bindString(23, item.getId());
         }
      }
   }

   public final String createQuery() {
      switch(this.mode) {
      case 0:
         return "DELETE FROM `operator` WHERE `operator_id` = ?";
      default:
         // OR ABORT makes SQLite stop the statement and undo its changes if a constraint fails.
         return "UPDATE OR ABORT `operator` SET `buildNum` = ?,`city` = ?,`street` = ?,`postalCode` = ?,`operator_name` = ?,`information` = ?,`logoBase64` = ?,`operator_id` = ?,`loid` = ?,`shortName` = ?,`nip` = ?,`regon` = ?,`flatNum` = ?,`schedule` = ?,`route` = ?,`longitude` = ?,`latitude` = ?,`offerPriority` = ?,`availableInTripPlanner` = ?,`viewName` = ?,`type` = ?,`freeTravel` = ? WHERE `operator_id` = ?";
      }
   }
}
