/*
 * A suspend lambda that posts a GetListPaymentCardsResponse with the fixed code -1 through the
 * liveData holder, and does nothing when the holder is null. It holds no error details, so
 * observers get only the code. create copies the holder into a new instance for each continuation.
 */
package app.api.callback;

import androidx.lifecycle.c0_2;

import kotlin.coroutines.Continuation;

import eh.f_2;

import app.vision.kb_2;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.response.GetListPaymentCardsResponse;

import kotlin.Unit;

public final class PaymentCardsFailureSuspend extends f_2 implements Function1 {
   public final c0_2 liveData;

   @Override
   public final Object invokeSuspend(Object result) {
      kb_2.l(result);
      c0_2 liveData = this.liveData;
      if (liveData != null) {
         liveData.k(new GetListPaymentCardsResponse(null, null, Integer.valueOf(-1), 3, null));
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Continuation completion) {
      return new PaymentCardsFailureSuspend(this.liveData, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      // The copy from create is bound to the given continuation, and its body runs synchronously
      // right here.
      PaymentCardsFailureSuspend lambda = (PaymentCardsFailureSuspend) this.create((Continuation) completion);
      kotlin.Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public PaymentCardsFailureSuspend(c0_2 liveData, Continuation completion) {
      super(1, completion);
      this.liveData = liveData;
   }
}
