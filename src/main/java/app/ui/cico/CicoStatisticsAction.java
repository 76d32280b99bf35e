/*
 * Bundles the CICO statistics screen's actions into one callback class. a() dispatches on the mode
 * fixed at construction and, for every mode but 0, delegates to openStatisticsDialog. That method
 * either closes the activity or opens a sheet for choosing the period or the operators. Each sheet
 * is built from the activity, and the operators sheet also gets the same view model the screen
 * uses.
 */
package app.ui.cico;

import com.google.android.material.textfield.TextInputEditText;

import androidx.lifecycle.ViewModelProvider;

import kh.a_2;

import lh.i_2;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsActivity;

import res.ViewIds;

import app.cico.sheets.OperatorsSheet;
import app.cico.sheets.TimeRangeSheet;

import history.CicoStatisticsViewModel;

import kotlin.Unit;

/**
 * Mode 0 returns the statistics view model, 1 closes the screen, 2 opens the time-range sheet, and
 * any other mode opens the operators sheet. Every mode but 0 returns Unit.INSTANCE.
 */
public final class CicoStatisticsAction extends i_2 implements a_2 {
   // Selects which of the bundled actions this instance performs.
   public final int mode;
   public final CICOStatisticsActivity activity;
   @Override
   public final Object a() {
      switch (mode) {
         case 0: {
            BasedActivity activity2 = activity;
            // The provider is built with the activity's own factory, so the view model is scoped
            // to that activity and shared with it.
            return new ViewModelProvider(activity2, activity2.getViewModelFactory()).get(CicoStatisticsViewModel.class);
         }
         case 1: {
            this.openStatisticsDialog();
            return Unit.INSTANCE;
         }
         case 2: {
            this.openStatisticsDialog();
            return Unit.INSTANCE;
         }
         default: {
            this.openStatisticsDialog();
            return Unit.INSTANCE;
         }
      }
   }
   public final void openStatisticsDialog() {
      switch (mode) {
         case 1: {
            int defaultValue = CICOStatisticsActivity.DEFAULT_VALUE;
            activity.finish();
            return;
         }
         case 2: {
            // Both input fields are disabled before the sheet opens; the same step comes before
            // every sheet in this class and in CicoStatisticsFocusListener.
            int defaultValue = CICOStatisticsActivity.DEFAULT_VALUE;
            ((TextInputEditText) activity.findCachedView(ViewIds.edit_operator)).setEnabled(false);
            ((TextInputEditText) activity.findCachedView(ViewIds.edit_period)).setEnabled(false);
            TimeRangeSheet timeRangeSheet = new TimeRangeSheet(activity, activity);
            timeRangeSheet.l0(activity.r2(), timeRangeSheet.dialogTag);
            return;
         }
         default: {
            int defaultValue = CICOStatisticsActivity.DEFAULT_VALUE;
            ((TextInputEditText) activity.findCachedView(ViewIds.edit_operator)).setEnabled(false);
            ((TextInputEditText) activity.findCachedView(ViewIds.edit_period)).setEnabled(false);
            // Unlike the time-range sheet, the operators sheet takes the view model as well as the
            // activity.
            OperatorsSheet operatorsSheet = new OperatorsSheet(activity, activity.getViewModel(), activity);
            operatorsSheet.l0(activity.r2(), operatorsSheet.dialogTag);
            return;
         }
      }
   }
   public CicoStatisticsAction(CICOStatisticsActivity activity, int mode) {
      super(0);
      this.mode = mode;
      this.activity = activity;
   }
}
