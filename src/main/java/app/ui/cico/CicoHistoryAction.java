/*
 * Bundles the CICO history screen's actions into one callback class, picked by the mode fixed at
 * construction. Mode 0 supplies the screen's CicoHistoryViewModel, mode 1 closes the screen, and
 * any other mode opens the statistics screen.
 */
package app.ui.cico;

import androidx.lifecycle.ViewModelProvider;

import kh.a_2;

import lh.i_2;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOHistoryActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsActivity;

import history.CicoHistoryViewModel;

import kotlin.Unit;

public final class CicoHistoryAction extends i_2 implements a_2 {
   // Selects which of the bundled actions this instance performs.
   public final int mode;
   public final CICOHistoryActivity activity;
   @Override
   public final Object a() {
      // Every mode except 0 goes through finishOrOpenStatistics and yields Unit.INSTANCE, so only
      // mode 0 returns a useful value.
      switch (mode) {
         case 0: {
            BasedActivity activity2 = activity;
            // The provider is built with the activity's own factory, so the view model is scoped
            // to that activity and repeated calls return the same instance.
            return new ViewModelProvider(activity2, activity2.getViewModelFactory()).get(CicoHistoryViewModel.class);
         }
         case 1: {
            this.finishOrOpenStatistics();
            return Unit.INSTANCE;
         }
         default: {
            this.finishOrOpenStatistics();
            return Unit.INSTANCE;
         }
      }
   }
   public final void finishOrOpenStatistics() {
      switch (mode) {
         case 1: {
            int defaultValue = CICOHistoryActivity.DEFAULT_VALUE;
            activity.finish();
            return;
         }
         default: {
            int defaultValue = CICOHistoryActivity.DEFAULT_VALUE;
            activity.startActivityOf(CICOStatisticsActivity.class);
            return;
         }
      }
   }
   public CicoHistoryAction(CICOHistoryActivity activity, int mode) {
      super(0);
      this.mode = mode;
      this.activity = activity;
   }
}
