/*
 * A one-argument coroutine body that narrows the view model's value and discount rights to those
 * of the PERSONS_TRANSPORT type or with no type. It then gives that subset and discountRightList
 * to getNoRateDiscountAndSelect and hands the result to selectedRightsData. invoke builds a fresh
 * instance through create and runs it right away.
 */
package app.stops.wizard;

import androidx.lifecycle.c0_2;

import app.repository.DiscountRepository;

import app.vision.kb_2;

import proto.pb_2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import eh.f_2;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.entity.ValueAndDiscountRight;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRightUtils;
import pl.bralenor.mka.imka.enum_.DiscountEnum;

import kotlin.Unit;

public final class DiscountListFilter extends f_2 implements Function1 {
   public final DiscountViewModel viewModel;

   @Override
   public final Object invokeSuspend(Object result) {
      kb_2.l(result);
      DiscountViewModel viewModel = this.viewModel;
      DiscountRepository repository = viewModel.repository;
      ArrayList discountList = viewModel.discountRightList;
      c0_2 rightsData = this.viewModel.selectedRightsData;
      Iterable allRights = this.viewModel.allValueAndDiscountRights;
      ArrayList matchingRights = new ArrayList();

      Object item;
      boolean matches;
      for(Iterator iterator = allRights.iterator(); iterator.hasNext(); ) {
         item = iterator.next();
         ValueAndDiscountRight right = (ValueAndDiscountRight)item;
         // A right is kept when its type equals PERSONS_TRANSPORT's value or is null. For types
         // [PERSONS_TRANSPORT, null, anything else], only the first two are kept.
         if (!pb_2.c(right.getType(), DiscountEnum.PERSONS_TRANSPORT.getValue()) && right.getType() != null) {
            matches = false;
         } else {
            matches = true;
         }

         if (matches) {
            matchingRights.add(item);
         }
      }

      // Dereferences the repository, so a null repository fails here with NullPointerException
      // before anything is posted.
      repository.getClass();
      pb_2.k(discountList, "discountList");
      pb_2.k(rightsData, "valueAndDiscountRightList");
      rightsData.k(ValueAndDiscountRightUtils.INSTANCE.getNoRateDiscountAndSelect(matchingRights, discountList));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Continuation continuation) {
      return new DiscountListFilter(this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object continuation) {
      return ((DiscountListFilter)this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public DiscountListFilter(DiscountViewModel viewModel, Continuation continuation) {
      // The 1 matches the single continuation argument that invoke takes.
      super(1, continuation);
      this.viewModel = viewModel;
   }
}
