/*
 * Opens a date picker on the time-range screen when a field gains focus: mode 0 shows the start
 * picker, any other mode the end picker, and losing focus does nothing. These are the same pickers
 * reached through modes 1 and 2 of CicoTimeRangeAction.
 */
package app.ui.cico;

import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsTimeRangeActivity;

public final class CicoTimeRangeFocusListener implements android.view.View.OnFocusChangeListener {
   // Selects which date picker opens when the field gains focus.
   public final int mode;
   /**
    * Screen whose start and end picker methods this listener calls.
    */
   public final CICOStatisticsTimeRangeActivity activity;
   @Override
   public final void onFocusChange(android.view.View view, boolean hasFocus) {
      switch (mode) {
         case 0: {
            CICOStatisticsTimeRangeActivity activity2 = activity;
            int defaultValue = CICOStatisticsTimeRangeActivity.DEFAULT_VALUE;
            if (hasFocus) {
               activity2.showStartDatePicker();
            }
            return;
         }
         default: {
            CICOStatisticsTimeRangeActivity activity2 = activity;
            int defaultValue = CICOStatisticsTimeRangeActivity.DEFAULT_VALUE;
            if (hasFocus) {
               activity2.showEndDatePicker();
            }
            return;
         }
      }
   }
   public CicoTimeRangeFocusListener(CICOStatisticsTimeRangeActivity activity, int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
   }
}
