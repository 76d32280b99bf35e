/*
 * Data access for si_period_cycle_single_tickets on one database handle. The constructor prepares
 * the insert, update and delete statements, and findTicketByDay reads one answered entry for a
 * given day. That lookup binds the day into a SELECT and finds columns by name. It checks each
 * nullable column with isNull, turns stored text into objects with static parsing helpers, and
 * builds one SIPeriodCycleSingleTickets. Once the query has returned a cursor, the cursor and the
 * statement are released in a finally block.
 */
package storage;

import android.database.Cursor;

import app.beacon2.BeaconEventHandler;

import app.data.UpdateStatementAdapter;

import app.storage.AppUtils;
import app.storage.DbUtil;
import app.storage.MultiTableInsertAdapter;

import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;

import app.billing.RequestSigner;

import app.wizard.JourneyUtils;
import app.wizard.WizardUtils;

import java.util.Calendar;
import java.util.List;

import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

public final class SiPeriodCycleTicketDao {
   public final BeaconEventHandler calendarConverter;
   public final DatabaseHandle database;
   /**
    * Variant 0 removes answered entries whose day is before the bound value and leaves unanswered
    * entries and those on or after that day.
    */
   public final SiPeriodCycleDeleteQuery deleteAnsweredBeforeStatement;
   public final SiPeriodCycleDeleteQuery deleteAllStatement;
   public final RequestSigner requestConverter;
   public final WizardUtils listConverter;
   public final JourneyUtils stringListConverter;
   public final MultiTableInsertAdapter insertAdapter25;

   public SiPeriodCycleTicketDao(DatabaseHandle database) {
      super();
      this.database = database;
      this.calendarConverter = new BeaconEventHandler();
      this.requestConverter = new RequestSigner();
      this.listConverter = new WizardUtils();
      this.stringListConverter = new JourneyUtils();
      this.insertAdapter25 = new MultiTableInsertAdapter(this, database, 25);
      new UpdateStatementAdapter(this, database, 5);
      this.deleteAnsweredBeforeStatement = new SiPeriodCycleDeleteQuery(database, 0);
      this.deleteAllStatement = new SiPeriodCycleDeleteQuery(database, 1);
   }

   public final SIPeriodCycleSingleTickets findTicketByDay(long day) {
      // This uses the same answered filter as the delete statement, so an entry with a null or
      // empty response is never returned, even if its day matches.
      RoomStatement statement = RoomStatement.acquire(1, "SELECT * from si_period_cycle_single_tickets where day =? and response is not null and response != ''");
      statement.bindLong(1, day);
      this.database.assertNotMainThread();
      Cursor cursor = DbUtil.query(this.database, statement, false);

      SIPeriodCycleSingleTickets tickets;
      try {
         // Columns are looked up by name, so the result does not depend on the table's column
         // order.
         int dayIndex = AppUtils.getColumnIndexOrThrow(cursor, "day");
         int requestIndex = AppUtils.getColumnIndexOrThrow(cursor, "request");
         int operatorIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "operatorId");
         int favouriteOperatorIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "favouriteTicketOperatorId");
         int valueStepsIndex = AppUtils.getColumnIndexOrThrow(cursor, "valueSteps");
         int missesStepsIndex = AppUtils.getColumnIndexOrThrow(cursor, "missesSteps");
         int walletIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "walletId");
         int dayNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "dayName");
         int hoursMinutesIndex = AppUtils.getColumnIndexOrThrow(cursor, "hoursMinutes");
         int dayOfYearIndex = AppUtils.getColumnIndexOrThrow(cursor, "dayOfYear");
         int responseIndex = AppUtils.getColumnIndexOrThrow(cursor, "response");
         // Only the first row is read; when there is no row, found stays null and the method
         // returns null.
         boolean hasRow = cursor.moveToFirst();
         SIPeriodCycleSingleTickets found = null;
         if (hasRow) {
            Long dayValue;
            // The isNull check makes the day a null Long rather than a number when the column is
            // NULL.
            if (cursor.isNull(dayIndex)) {
               dayValue = null;
            } else {
               dayValue = cursor.getLong(dayIndex);
            }

            // BeaconEventHandler.toCal turns the stored day into a Calendar and receives null when
            // the column is NULL.
            Calendar calendar = BeaconEventHandler.toCal(dayValue);
            String requestJson;
            if (cursor.isNull(requestIndex)) {
               requestJson = null;
            } else {
               requestJson = cursor.getString(requestIndex);
            }

            // The request column holds text that parseNextStepRequest turns into a
            // CDMWizzardNextStepRequest.
            CDMWizzardNextStepRequest request = RequestSigner.parseNextStepRequest(requestJson);
            String operatorId;
            if (cursor.isNull(operatorIdIndex)) {
               operatorId = null;
            } else {
               operatorId = cursor.getString(operatorIdIndex);
            }

            String favouriteTicketOperatorId;
            if (cursor.isNull(favouriteOperatorIdIndex)) {
               favouriteTicketOperatorId = null;
            } else {
               favouriteTicketOperatorId = cursor.getString(favouriteOperatorIdIndex);
            }

            String valueStepsJson;
            if (cursor.isNull(valueStepsIndex)) {
               valueStepsJson = null;
            } else {
               valueStepsJson = cursor.getString(valueStepsIndex);
            }

            // valueSteps and missesSteps are both stored as text and parsed into lists with the
            // same WizardUtils.parseStepValues helper.
            List valueSteps = WizardUtils.parseStepValues(valueStepsJson);
            String missesStepsJson;
            if (cursor.isNull(missesStepsIndex)) {
               missesStepsJson = null;
            } else {
               missesStepsJson = cursor.getString(missesStepsIndex);
            }

            List missesSteps = WizardUtils.parseStepValues(missesStepsJson);
            String walletId;
            if (cursor.isNull(walletIdIndex)) {
               walletId = null;
            } else {
               walletId = cursor.getString(walletIdIndex);
            }

            int dayName = cursor.getInt(dayNameIndex);
            int hoursMinutes = cursor.getInt(hoursMinutesIndex);
            int dayOfYear = cursor.getInt(dayOfYearIndex);
            String responseJson;
            if (cursor.isNull(responseIndex)) {
               responseJson = null;
            } else {
               responseJson = cursor.getString(responseIndex);
            }

            // response is parsed with JourneyUtils.parseWizardSteps, a different helper from the
            // one used for the step columns.
            List response = JourneyUtils.parseWizardSteps(responseJson);
            // The argument order must match the SIPeriodCycleSingleTickets constructor: day,
            // request, both operator ids, both step lists, wallet, the three ints, then response.
            found = new SIPeriodCycleSingleTickets(calendar, request, operatorId, favouriteTicketOperatorId, valueSteps, missesSteps, walletId, dayName, hoursMinutes, dayOfYear, response);
         }

         tickets = found;
      } finally {
         // Runs whether the read succeeded or threw, so the cursor is closed and the acquired
         // statement is released.
         cursor.close();
         statement.release();
      }

      return tickets;
   }
}
