/*
 * Saves the view model's current ticket choice as a FavouriteTicket and stores the new row id in
 * selectedProfileId. Step values at PRICE level and any listed in excludedValues are dropped, and
 * the ticket is named after pendingStep, or operatorId when that is null. The request from
 * getSingleRequest is stored with planner operator groups cleared, then the ticket is inserted
 * through the repository's favouriteTicketDao. invoke builds a fresh instance through create and
 * runs it at once.
 */
package app.stops.wizard;

import app.repository.DiscountRepository;

import app.vision.kb_2;

import proto.pb_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import eh.f_2;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.entity.FavouriteTicket;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.enum_.LevelType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class FavouriteTicketBuilder extends f_2 implements Function1 {
   public final DiscountViewModel viewModel;

   @Override
   public final Object invokeSuspend(Object result) {
      kb_2.l(result);
      Iterable stepValues = this.viewModel.stepValues;
      ArrayList filteredValues = new ArrayList();
      Iterator iterator = stepValues.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         StepValue stepValue = (StepValue)item;
         boolean keep;
         // Keeps every value whose level differs from PRICE's value, including a null level.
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
      // A null or empty excludedValues skips the removal, so pb_2.g below is reached only with a
      // non-empty list.
      if (excludedValues != null && !excludedValues.isEmpty()) {
         noExclusions = false;
      } else {
         noExclusions = true;
      }

      if (!noExclusions) {
         excludedValues = this.viewModel.excludedValues;
         pb_2.g(excludedValues);
         // Removes every occurrence of each excluded value by equals: filtered [A, B, A] with
         // excluded [A] leaves [B].
         filteredValues.removeAll(CollectionsKt.toSet(excludedValues));
      }

      ArrayList previousTickets = this.viewModel.previousTickets;
      String operatorId = this.viewModel.operatorId;
      String pendingStep = this.viewModel.pendingStep;
      // With pendingStep null, operatorId is used both as the operator and as the name.
      String ticketName = pendingStep;
      if (pendingStep == null) {
         ticketName = operatorId;
      }

      CDMWizzardNextStepRequest request = this.viewModel.getSingleRequest();
      List values = CollectionsKt.toList(filteredValues);
      List excluded = this.viewModel.excludedValues;
      String step = this.viewModel.pendingStep;
      // The id passed in is 0L, and the id used afterwards is the one returned by insert; the
      // unfiltered excludedValues list is stored alongside the already filtered values.
      FavouriteTicket ticket = new FavouriteTicket(0L, operatorId, ticketName, request, values, excluded, step, previousTickets);
      DiscountViewModel viewModel = this.viewModel;
      DiscountRepository repository = viewModel.repository;
      repository.getClass();
      // Works on the result of copy() and sets it back on the ticket before insertion, so the
      // stored ticket carries null planner operator groups.
      CDMWizzardNextStepRequest ticketRequest = ticket.getRequest().copy();
      ticketRequest.setPlannerOperatorGroups(null);
      ticket.setRequest(ticketRequest);
      // The long returned by the DAO is boxed and kept as the selected profile id.
      long ticketId = repository.favouriteTicketDao.insert(ticket);
      viewModel.selectedProfileId = new Long(ticketId);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Continuation continuation) {
      return new FavouriteTicketBuilder(this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object continuation) {
      return ((FavouriteTicketBuilder)this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public FavouriteTicketBuilder(DiscountViewModel viewModel, Continuation continuation) {
      super(1, continuation);
      this.viewModel = viewModel;
   }
}
