/*
 * Bundles the time-range screen's actions into one callback class. a() runs finishWithResult and
 * returns Unit.INSTANCE for every mode, and finishWithResult does the work for the mode fixed at
 * construction. The result path packs the activity's start and end calendars into an Intent as
 * epoch milliseconds under calendarBegin and calendarEnd, sets it as the activity result, and
 * finishes, handing the range to the screen that started this one.
 */
package app.ui.cico;

import android.content.Intent;

import java.util.Calendar;

import kh.a_2;

import lh.i_2;

import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsTimeRangeActivity;

import kotlin.Unit;

/**
 * Every mode returns Unit.INSTANCE: 0 closes the screen, 1 and 2 open the start and end pickers, and any
 * other mode returns the chosen range.
 */
public final class CicoTimeRangeAction extends i_2 implements a_2 {
   // Selects which of the bundled actions this instance performs.
   public final int mode;
   public final CICOStatisticsTimeRangeActivity activity;
   @Override
   public final Object a() {
      switch (mode) {
         case 0: {
            this.finishWithResult();
            break;
         }
         case 1: {
            this.finishWithResult();
            break;
         }
         case 2: {
            this.finishWithResult();
            break;
         }
         default: {
            this.finishWithResult();
            break;
         }
      }
      return Unit.INSTANCE;
   }
   public final void finishWithResult() {
      switch (mode) {
         case 0: {
            int defaultValue = CICOStatisticsTimeRangeActivity.DEFAULT_VALUE;
            activity.finish();
            return;
         }
         case 1: {
            int defaultValue = CICOStatisticsTimeRangeActivity.DEFAULT_VALUE;
            activity.showStartDatePicker();
            return;
         }
         case 2: {
            int defaultValue = CICOStatisticsTimeRangeActivity.DEFAULT_VALUE;
            activity.showEndDatePicker();
            return;
         }
         default: {
            CICOStatisticsTimeRangeActivity activity2 = activity;
            int defaultValue = CICOStatisticsTimeRangeActivity.DEFAULT_VALUE;
            Intent intent = new Intent();
            Calendar calendar = activity2.startCalendar;
            // The range is only returned when both ends are chosen.
            if (calendar != null && activity2.endCalendar != null) {
               intent.putExtra("calendarBegin", calendar.getTimeInMillis());
               Calendar calendar1 = activity2.endCalendar;
               intent.putExtra("calendarEnd", calendar1.getTimeInMillis());
            }
            // -1 is Activity.RESULT_OK. It is set even when one end is missing, and in that case
            // the Intent carries no extras.
            activity2.setResult(-1, intent);
            // The result has to be set before finish so that it is delivered with the closing
            // activity.
            activity2.finish();
            return;
         }
      }
   }
   public CicoTimeRangeAction(CICOStatisticsTimeRangeActivity activity, int mode) {
      super(0);
      this.mode = mode;
      this.activity = activity;
   }
}
