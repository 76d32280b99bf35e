/*
 * Bundles the CICO trip details screen's actions into one callback class, picked by the mode fixed
 * at construction. Mode 0 returns the CicoHistoryDetailsViewModel from a ViewModelProvider built
 * with the activity's factory. Mode 1 closes the screen, and any other mode flips whether the trip
 * held in the view model is shown expanded.
 */
package app.ui.cico;

import androidx.lifecycle.ViewModelProvider;

import kh.a_2;

import lh.i_2;

import pl.bralenor.mka.imka.entity.cico.CICOHistoryTripItem;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOHistoryDetailsActivity;

import viewmodel.CicoHistoryDetailsViewModel;

import kotlin.Unit;

public final class CicoHistoryDetailsAction extends i_2 implements a_2 {
   // Selects which of the bundled actions this instance performs.
   public final int mode;
   public final CICOHistoryDetailsActivity activity;
   @Override
   public final Object a() {
      // Modes other than 0 return Unit.INSTANCE after running toggleTripExpanded, which itself
      // handles the split between closing and toggling.
      switch (mode) {
         case 0: {
            BasedActivity activity2 = activity;
            return new ViewModelProvider(activity2, activity2.getViewModelFactory()).get(CicoHistoryDetailsViewModel.class);
         }
         case 1: {
            this.toggleTripExpanded();
            return Unit.INSTANCE;
         }
         default: {
            this.toggleTripExpanded();
            return Unit.INSTANCE;
         }
      }
   }
   public final void toggleTripExpanded() {
      switch (mode) {
         case 1: {
            int defaultFlag = CICOHistoryDetailsActivity.DEFAULT_FLAG;
            activity.finish();
            return;
         }
         default: {
            CICOHistoryDetailsActivity activity2 = activity;
            int defaultFlag = CICOHistoryDetailsActivity.DEFAULT_FLAG;
            // With no trip loaded the action does nothing. Otherwise the expanded flag is inverted
            // (true becomes false and false becomes true), and the activity then redraws from the
            // new state, so updateExpandState has to run after setExpanded.
            if (activity2.getViewModel().trip != null) {
               CICOHistoryTripItem tripItem = activity2.getViewModel().trip;
               CICOHistoryTripItem tripItem2 = activity2.getViewModel().trip;
               tripItem.setExpanded(tripItem2.getExpanded() ^ true);
               activity2.updateExpandState();
            }
            return;
         }
      }
   }
   public CicoHistoryDetailsAction(CICOHistoryDetailsActivity activity, int mode) {
      super(0);
      this.mode = mode;
      this.activity = activity;
   }
}
