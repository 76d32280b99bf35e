/*
 * Wizard-step view model that, during construction, reads every row of the vehicle_number table
 * through Room and fills vehicleNumbers in reverse of cursor order. The query runs in the
 * constructor itself, so creating this object does database I/O on the calling thread.
 * getHttpServices returns the client that was given to the constructor.
 */
package app.stops.wizard;

import android.database.Cursor;

import proto.pb_2;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;

import pl.bralenor.mka.imka.entity.VehicleNumber;

import app.storage.PaymentDao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import app.repository3.VehicleNumberRepository;

import api.ImkaApi;

import kotlin.collections.CollectionsKt;

public final class NewTicketNextStepViewModel extends CdmWizardViewModel {
   public final ArrayList vehicleNumbers;
   public final VehicleNumberRepository newTicketNextStepRepository;
   public final ImkaApi httpServices34;

   public NewTicketNextStepViewModel(VehicleNumberRepository newTicketNextStepRepository, ImkaApi httpServices) {
      pb_2.k(newTicketNextStepRepository, "newTicketNextStepRepository");
      pb_2.k(httpServices, "httpServices");
      super(newTicketNextStepRepository, httpServices);
      this.newTicketNextStepRepository = newTicketNextStepRepository;
      this.httpServices34 = httpServices;
      this.vehicleNumbers = new ArrayList();
      PaymentDao vehicleNumberDao = newTicketNextStepRepository.vehicleNumberDao;
      vehicleNumberDao.getClass();
      // The query has no bound parameters, hence 0; the statement goes back to Room's pool in the
      // finally block.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from vehicle_number ", 0);
      vehicleNumberDao.database.b();
      Cursor cursor = DBUtil.query(vehicleNumberDao.database, statement, false);
      ArrayList numbers;

      try {
         // Throws before any row is read if the column is missing.
         int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleNumber");
         // Pre-sized to the row count, so an empty table gives an empty list.
         numbers = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String number;
            // A NULL column value yields a VehicleNumber holding null rather than skipping the
            // row.
            if (cursor.isNull(columnIndex)) {
               number = null;
            } else {
               number = cursor.getString(columnIndex);
            }

            VehicleNumber vehicleNumber = new VehicleNumber(number);
            numbers.add(vehicleNumber);
         }
      } finally {
         // Cursor and statement are released even when reading a row throws.
         cursor.close();
         statement.release();
      }

      // Newest entries first
      this.vehicleNumbers.addAll(CollectionsKt.asReversed(numbers));
   }

   /**
    * Returns httpServices34, the same client passed to super.
    */
   @Override
   public final ImkaApi getHttpServices() {
      return this.httpServices34;
   }
}
