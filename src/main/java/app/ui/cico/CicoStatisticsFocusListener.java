/*
 * Opens a selection sheet on the CICO statistics screen when a field gains focus: mode 0 opens the
 * operators sheet and any other mode opens the time-range sheet. Losing focus does nothing. Before
 * a sheet opens, both the operator and period fields are disabled, as in the actions of
 * CicoStatisticsAction, so both paths set up the sheet the same way.
 */
package app.ui.cico;

import com.google.android.material.textfield.TextInputEditText;

import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsActivity;

import res.ViewIds;

import app.cico.sheets.OperatorsSheet;
import app.cico.sheets.TimeRangeSheet;

public final class CicoStatisticsFocusListener implements android.view.View.OnFocusChangeListener {
   // Selects which sheet opens when the field gains focus.
   public final int mode;
   public final CICOStatisticsActivity activity;
   @Override
   public final void onFocusChange(android.view.View view, boolean hasFocus) {
      switch (mode) {
         case 0: {
            CICOStatisticsActivity activity2 = activity;
            int defaultValue = CICOStatisticsActivity.DEFAULT_VALUE;
            if (hasFocus) {
               ((TextInputEditText) activity2.findCachedView(ViewIds.edit_operator)).setEnabled(false);
               ((TextInputEditText) activity2.findCachedView(ViewIds.edit_period)).setEnabled(false);
               // The operators sheet receives the activity's view model, so choices made there act
               // on the state the screen uses.
               OperatorsSheet operatorsSheet = new OperatorsSheet(activity2, activity2.getViewModel(), activity2);
               operatorsSheet.l0(activity2.r2(), operatorsSheet.dialogTag);
            }
            return;
         }
         default: {
            CICOStatisticsActivity activity2 = activity;
            int defaultValue = CICOStatisticsActivity.DEFAULT_VALUE;
            if (hasFocus) {
               ((TextInputEditText) activity2.findCachedView(ViewIds.edit_operator)).setEnabled(false);
               ((TextInputEditText) activity2.findCachedView(ViewIds.edit_period)).setEnabled(false);
               // The time-range sheet takes only the activity, passed twice, with no view model.
               TimeRangeSheet timeRangeSheet = new TimeRangeSheet(activity2, activity2);
               timeRangeSheet.l0(activity2.r2(), timeRangeSheet.dialogTag);
            }
            return;
         }
      }
   }
   public CicoStatisticsFocusListener(CICOStatisticsActivity activity, int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
   }
}
