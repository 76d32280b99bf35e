/*
 * Runs a bound select against the DAO's database and turns the cursor rows into PurchaseHistory
 * objects, either all of them or only the first. Each call opens its own cursor and closes it in a
 * finally block. The statement itself is held across calls and released only in finalize, so the
 * same callable can rerun the query many times, as the DAO's LiveData does. Column positions are
 * looked up by name on each call, so the mapping does not depend on the column order of SELECT *.
 * SQL NULL in any column except id becomes a Java null.
 */
package app.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.ui.actions.RoomStatement;
import pl.bralenor.mka.imka.entity.PurchaseHistory;

public final class PurchaseHistoryQuery implements Callable {
   /**
    * 0 reads every row, and any other value reads only the first. finalize switches on it too.
    */
   public final int mode;
   public final PurchaseHistoryDao dao;
   /**
    * It is not released after each call, so reruns can reuse it; finalize releases it.
    */
   public final RoomStatement query;

   public PurchaseHistoryQuery(PurchaseHistoryDao dao, RoomStatement query, int mode) {
      this.mode = mode;
      this.dao = dao;
      this.query = query;
   }

   // Mode 0 reads every matching row into a list; any other mode reads only the first row or returns null.
   public final Object call() {
      switch(this.mode) {
      case 0: {
         // A new cursor is opened on each call. The finally block below closes it even if mapping
         // a row throws.
         Cursor cursor = DbUtil.query(this.dao.database, this.query, false);
         ArrayList list;
         try {
            // Indexes are resolved once before the loop, so each row reads its columns by position
            // only.
            int idIndex = AppUtils.columnIndex(cursor, "id");
            int purchaseTypeIndex = AppUtils.columnIndex(cursor, "purchaseType");
            int purchaseDateIndex = AppUtils.columnIndex(cursor, "purchaseDate");
            int organizerIndex = AppUtils.columnIndex(cursor, "organizer");
            int productIndex = AppUtils.columnIndex(cursor, "product");
            int pricePaidIndex = AppUtils.columnIndex(cursor, "pricePaid");
            int validFromIndex = AppUtils.columnIndex(cursor, "validityPeriodFrom");
            int validToIndex = AppUtils.columnIndex(cursor, "validityPeriodTo");
            int statusIndex = AppUtils.columnIndex(cursor, "status");
            int parkingAddressIndex = AppUtils.columnIndex(cursor, "parkingAdress");
            int operationTypeIndex = AppUtils.columnIndex(cursor, "operationType");
            int invoiceUrlIndex = AppUtils.columnIndex(cursor, "invoiceURL");
            int invoiceExistsIndex = AppUtils.columnIndex(cursor, "invoiceExists");
            int purchaseTypeIdIndex = AppUtils.columnIndex(cursor, "purchaseTypeId");
            int currencyIndex = AppUtils.columnIndex(cursor, "currency");
            int statusIdIndex = AppUtils.columnIndex(cursor, "statusId");
            int operatorIdIndex = AppUtils.columnIndex(cursor, "operatorId");
            int vehicleNoIndex = AppUtils.columnIndex(cursor, "sppVehicleNo");
            // Sized from the row count so the list never grows while filling. A query with no rows
            // returns an empty list, not null.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
               // id is read with no isNull check, unlike every other column.
               long id = cursor.getLong(idIndex);
               String purchaseType = cursor.isNull(purchaseTypeIndex) ? null : cursor.getString(purchaseTypeIndex);
               String purchaseDate = cursor.isNull(purchaseDateIndex) ? null : cursor.getString(purchaseDateIndex);
               String organizer = cursor.isNull(organizerIndex) ? null : cursor.getString(organizerIndex);
               String product = cursor.isNull(productIndex) ? null : cursor.getString(productIndex);
               // Checking isNull first keeps a missing price as null rather than a number.
               Double pricePaid = cursor.isNull(pricePaidIndex) ? null : Double.valueOf(cursor.getDouble(pricePaidIndex));
               String validFrom = cursor.isNull(validFromIndex) ? null : cursor.getString(validFromIndex);
               String validTo = cursor.isNull(validToIndex) ? null : cursor.getString(validToIndex);
               String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
               String parkingAddress = cursor.isNull(parkingAddressIndex) ? null : cursor.getString(parkingAddressIndex);
               String operationType = cursor.isNull(operationTypeIndex) ? null : cursor.getString(operationTypeIndex);
               String invoiceUrl = cursor.isNull(invoiceUrlIndex) ? null : cursor.getString(invoiceUrlIndex);
               // invoiceExists is stored as an integer: NULL stays null, 0 becomes false and any
               // other value becomes true, so 2 also reads as true.
               Integer invoiceExistsValue;
               if (cursor.isNull(invoiceExistsIndex)) {
                  invoiceExistsValue = null;
               } else {
                  invoiceExistsValue = cursor.getInt(invoiceExistsIndex);
               }

               Boolean invoiceExists;
               if (invoiceExistsValue == null) {
                  invoiceExists = null;
               } else {
                  invoiceExists = invoiceExistsValue.intValue() != 0;
               }

               Integer purchaseTypeId = cursor.isNull(purchaseTypeIdIndex) ? null : Integer.valueOf(cursor.getInt(purchaseTypeIdIndex));
               String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
               String statusId = cursor.isNull(statusIdIndex) ? null : cursor.getString(statusIdIndex);
               Integer operatorId = cursor.isNull(operatorIdIndex) ? null : Integer.valueOf(cursor.getInt(operatorIdIndex));
               String vehicleNo;
               if (cursor.isNull(vehicleNoIndex)) {
                  vehicleNo = null;
               } else {
                  vehicleNo = cursor.getString(vehicleNoIndex);
               }

               // Arguments go in the order the PurchaseHistory constructor takes them. Swapping
               // two values of the same type, such as validFrom and validTo, would still compile
               // and would mislabel the data.
               list.add(new PurchaseHistory(id, purchaseType, purchaseDate, organizer, product, pricePaid, validFrom, validTo, status, parkingAddress, operationType, invoiceUrl, invoiceExists, purchaseTypeId, currency, statusId, operatorId, vehicleNo));
            }
         } finally {
            // The cursor is closed before the list is returned, so every value has already been
            // read out of it.
            cursor.close();
         }

         // The list keeps cursor order, which for the DAO's list query is newest purchaseDate
         // first, with ties broken by the larger id first.
         return list;
      }
      default: {
         // Uses the same column lookups as mode 0; only the row handling differs.
         Cursor cursor = DbUtil.query(this.dao.database, this.query, false);
         PurchaseHistory history;
         try {
            int idIndex = AppUtils.columnIndex(cursor, "id");
            int purchaseTypeIndex = AppUtils.columnIndex(cursor, "purchaseType");
            int purchaseDateIndex = AppUtils.columnIndex(cursor, "purchaseDate");
            int organizerIndex = AppUtils.columnIndex(cursor, "organizer");
            int productIndex = AppUtils.columnIndex(cursor, "product");
            int pricePaidIndex = AppUtils.columnIndex(cursor, "pricePaid");
            int validFromIndex = AppUtils.columnIndex(cursor, "validityPeriodFrom");
            int validToIndex = AppUtils.columnIndex(cursor, "validityPeriodTo");
            int statusIndex = AppUtils.columnIndex(cursor, "status");
            int parkingAddressIndex = AppUtils.columnIndex(cursor, "parkingAdress");
            int operationTypeIndex = AppUtils.columnIndex(cursor, "operationType");
            int invoiceUrlIndex = AppUtils.columnIndex(cursor, "invoiceURL");
            int invoiceExistsIndex = AppUtils.columnIndex(cursor, "invoiceExists");
            int purchaseTypeIdIndex = AppUtils.columnIndex(cursor, "purchaseTypeId");
            int currencyIndex = AppUtils.columnIndex(cursor, "currency");
            int statusIdIndex = AppUtils.columnIndex(cursor, "statusId");
            int operatorIdIndex = AppUtils.columnIndex(cursor, "operatorId");
            int vehicleNoIndex = AppUtils.columnIndex(cursor, "sppVehicleNo");
            // moveToFirst is false for an empty result, which gives null. Rows after the first are
            // never read.
            if (cursor.moveToFirst()) {
               long id = cursor.getLong(idIndex);
               String purchaseType = cursor.isNull(purchaseTypeIndex) ? null : cursor.getString(purchaseTypeIndex);
               String purchaseDate = cursor.isNull(purchaseDateIndex) ? null : cursor.getString(purchaseDateIndex);
               String organizer = cursor.isNull(organizerIndex) ? null : cursor.getString(organizerIndex);
               String product = cursor.isNull(productIndex) ? null : cursor.getString(productIndex);
               Double pricePaid = cursor.isNull(pricePaidIndex) ? null : Double.valueOf(cursor.getDouble(pricePaidIndex));
               String validFrom = cursor.isNull(validFromIndex) ? null : cursor.getString(validFromIndex);
               String validTo = cursor.isNull(validToIndex) ? null : cursor.getString(validToIndex);
               String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
               String parkingAddress = cursor.isNull(parkingAddressIndex) ? null : cursor.getString(parkingAddressIndex);
               String operationType = cursor.isNull(operationTypeIndex) ? null : cursor.getString(operationTypeIndex);
               String invoiceUrl = cursor.isNull(invoiceUrlIndex) ? null : cursor.getString(invoiceUrlIndex);
               Integer invoiceExistsValue;
               if (cursor.isNull(invoiceExistsIndex)) {
                  invoiceExistsValue = null;
               } else {
                  invoiceExistsValue = cursor.getInt(invoiceExistsIndex);
               }

               // Same integer-to-Boolean rule as mode 0: NULL becomes null, 0 becomes false and
               // anything else becomes true.
               Boolean invoiceExists = invoiceExistsValue == null ? null : Boolean.valueOf(invoiceExistsValue.intValue() != 0);
               Integer purchaseTypeId;
               if (cursor.isNull(purchaseTypeIdIndex)) {
                  purchaseTypeId = null;
               } else {
                  purchaseTypeId = cursor.getInt(purchaseTypeIdIndex);
               }

               String currency;
               if (cursor.isNull(currencyIndex)) {
                  currency = null;
               } else {
                  currency = cursor.getString(currencyIndex);
               }

               String statusId;
               if (cursor.isNull(statusIdIndex)) {
                  statusId = null;
               } else {
                  statusId = cursor.getString(statusIdIndex);
               }

               Integer operatorId = cursor.isNull(operatorIdIndex) ? null : Integer.valueOf(cursor.getInt(operatorIdIndex));
               String vehicleNo = cursor.isNull(vehicleNoIndex) ? null : cursor.getString(vehicleNoIndex);
               history = new PurchaseHistory(id, purchaseType, purchaseDate, organizer, product, pricePaid, validFrom, validTo, status, parkingAddress, operationType, invoiceUrl, invoiceExists, purchaseTypeId, currency, statusId, operatorId, vehicleNo);
            } else {
               history = null;
            }
         } finally {
            // Closed whether or not a row was found, and also when mapping throws.
            cursor.close();
         }

         return history;
      }
      }
   }

   /**
    * Both modes release the held statement. This runs only when the garbage collector finalizes
    * the callable, so the statement stays acquired while the callable is reachable.
    */
   public final void finalize() {
      switch(this.mode) {
      case 0:
         this.query.release();
         return;
      default:
         this.query.release();
      }
   }
}
