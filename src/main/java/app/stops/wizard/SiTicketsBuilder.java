/*
 * Builds up to two SI ticket snapshots on the DiscountViewModel from its current selection. A
 * single-ticket snapshot is made only when the view model isSingle and the si_allow preference is
 * true. A period-cycle snapshot is made whenever si_period_cycle_allow is true, whatever isSingle
 * says. Both preferences default to true when unset. Both snapshots use the step values minus
 * PRICE-level and excluded ones, a name from pendingStep falling back to operatorId, and the
 * request from getSingleRequest. The period-cycle snapshot also records the current time. A
 * disabled preference leaves the matching field untouched rather than clearing it.
 */
package app.stops.wizard;

import app.beacon.PurchaseViewModel;

import app.vision.kb_2;

import proto.pb_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import eh.f_2;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets;
import pl.bralenor.mka.imka.entity.si.SISingleTickets;
import pl.bralenor.mka.imka.enum_.LevelType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class SiTicketsBuilder extends f_2 implements Function1 {
   public final DiscountViewModel viewModel;

   @Override
   public final Object invokeSuspend(Object result) {
      kb_2.l(result);
      // && short-circuits, so si_allow is not read when the view model is not single.
      if (this.viewModel.isSingle() && this.viewModel.repository.sharedPreferences.getBoolean("si_allow", true)) {
         Iterable stepValues = this.viewModel.stepValues;
         ArrayList filteredValues = new ArrayList();
         Iterator iterator = stepValues.iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();
            StepValue stepValue = (StepValue)item;
            boolean keep;
            // Same filter as the period-cycle block below: every value not at PRICE level is kept.
            if (!pb_2.c(stepValue.getLevel(), LevelType.PRICE.getValue())) {
               keep = true;
            } else {
               keep = false;
            }

            if (keep) {
               filteredValues.add(item);
            }
         }

         List excludedValues = this.viewModel.excludedValues;
         boolean noExclusions;
         if (excludedValues != null && !excludedValues.isEmpty()) {
            noExclusions = false;
         } else {
            noExclusions = true;
         }

         // Removal runs only for a non-null, non-empty excludedValues and drops every equal
         // occurrence.
         if (!noExclusions) {
            excludedValues = this.viewModel.excludedValues;
            pb_2.g(excludedValues);
            filteredValues.removeAll(CollectionsKt.toSet(excludedValues));
         }

         DiscountViewModel target = this.viewModel;
         CDMWizzardNextStepRequest request = this.viewModel.getSingleRequest();
         CdmWizardViewModel purchaseViewModel = this.viewModel;
         String operatorId = purchaseViewModel.operatorId;
         String pendingStep = purchaseViewModel.pendingStep;
         // When pendingStep is null, operatorId also serves as the ticket name.
         String ticketName = pendingStep;
         if (pendingStep == null) {
            ticketName = operatorId;
         }

         List values = CollectionsKt.toList(filteredValues);
         List excluded = this.viewModel.excludedValues;
         String step = this.viewModel.pendingStep;
         ArrayList previousTickets = this.viewModel.previousTickets;
         // Mask 64 makes the seventh argument take its default value
         target.siSingleTickets = new SISingleTickets(request, operatorId, ticketName, values, excluded, step, 0, previousTickets, 64, null);
      }

      // Independent of the block above, so both snapshots can be built in one run.
      if (this.viewModel.repository.sharedPreferences.getBoolean("si_period_cycle_allow", true)) {
         Iterable stepValues = this.viewModel.stepValues;
         ArrayList filteredValues = new ArrayList();
         Iterator iterator = stepValues.iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();
            StepValue stepValue = (StepValue)item;
            boolean keep;
            if (!pb_2.c(stepValue.getLevel(), LevelType.PRICE.getValue())) {
               keep = true;
            } else {
               keep = false;
            }

            if (keep) {
               filteredValues.add(item);
            }
         }

         List excludedValues = this.viewModel.excludedValues;
         boolean noExclusions;
         if (excludedValues != null && !excludedValues.isEmpty()) {
            noExclusions = false;
         } else {
            noExclusions = true;
         }

         if (!noExclusions) {
            excludedValues = this.viewModel.excludedValues;
            pb_2.g(excludedValues);
            filteredValues.removeAll(CollectionsKt.toSet(excludedValues));
         }

         // now supplies the time fields and calendar is passed whole; they come from two
         // getInstance calls, so they can differ by the time between them.
         Calendar now = Calendar.getInstance();
         DiscountViewModel target = this.viewModel;
         Calendar calendar = Calendar.getInstance();
         pb_2.j(calendar, "getInstance()");
         CDMWizzardNextStepRequest request = this.viewModel.getSingleRequest();
         CdmWizardViewModel purchaseViewModel = this.viewModel;
         String operatorId = purchaseViewModel.operatorId;
         String pendingStep = purchaseViewModel.pendingStep;
         String ticketName = pendingStep;
         if (pendingStep == null) {
            ticketName = operatorId;
         }

         List values = CollectionsKt.toList(filteredValues);
         List excluded = this.viewModel.excludedValues;
         String step = this.viewModel.pendingStep;
         // Calendar field 7 is DAY_OF_WEEK (Sunday 1 to Saturday 7), so subtracting 1 gives 0 to 6
         // with Sunday as 0; Wednesday gives 3.
         int dayOfWeek = now.get(7) - 1;
         // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, giving minutes since midnight: 14:35 gives
         // 14*60 + 35 = 875.
         int hourMinutes = now.get(11) * 60;
         int minuteOfDay = now.get(12) + hourMinutes;
         // Field 6 is DAY_OF_YEAR, counted from 1, so February 1 is 32.
         int dayOfYear = now.get(6);
         ArrayList previousTickets = this.viewModel.previousTickets;
         target.siPeriodCycleSingleTickets = new SIPeriodCycleSingleTickets(calendar, request, operatorId, ticketName, values, excluded, step, dayOfWeek, minuteOfDay, dayOfYear, previousTickets);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Continuation continuation) {
      return new SiTicketsBuilder(this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object continuation) {
      return ((SiTicketsBuilder)this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public SiTicketsBuilder(DiscountViewModel viewModel, Continuation continuation) {
      // The 1 matches the single continuation argument that invoke takes.
      super(1, continuation);
      this.viewModel = viewModel;
   }
}
