/*
 * A suspend lambda that reports a failed payment-cards request. It builds a
 * GetListPaymentCardsResponse that carries only the ErrorMsg's code and posts it through the
 * liveData holder, and skips the post when the holder is null. create copies the holder and the
 * error into a fresh instance for each new continuation.
 */
package app.api.callback;

import androidx.lifecycle.c0_2;

import kotlin.coroutines.Continuation;

import eh.f_2;

import app.vision.kb_2;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.response.GetListPaymentCardsResponse;

import kotlin.Unit;

public final class PaymentCardsErrorSuspend extends f_2 implements Function1 {
   public final c0_2 liveData;
   public final ErrorMsg errorMsg;

   @Override
   public final Object invokeSuspend(Object result) {
      kb_2.l(result);
      c0_2 liveData = this.liveData;
      if (liveData != null) {
         int code = this.errorMsg.getCode();
         // Only the numeric code passes to observers. The ErrorMsg's message text is not carried
         // over.
         liveData.k(new GetListPaymentCardsResponse(null, null, Integer.valueOf(code), 3, null));
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Continuation completion) {
      return new PaymentCardsErrorSuspend(this.liveData, this.errorMsg, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      PaymentCardsErrorSuspend lambda = (PaymentCardsErrorSuspend) this.create((Continuation) completion);
      kotlin.Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public PaymentCardsErrorSuspend(c0_2 liveData, ErrorMsg errorMsg, Continuation completion) {
      super(1, completion);
      this.liveData = liveData;
      this.errorMsg = errorMsg;
   }
}
