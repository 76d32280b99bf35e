/*
 * A suspend lambda that writes the HTTP status code of a Retrofit response onto an already parsed
 * GetListPaymentCardsResponse, then posts that object through the liveData holder's k. create
 * copies all three captured values into a new instance for each continuation. When liveData is
 * null, the code is still set on the response object but nothing is posted.
 */
package app.api.callback;

import androidx.lifecycle.c0_2;

import kotlin.coroutines.Continuation;

import eh.f_2;

import app.vision.kb_2;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.response.GetListPaymentCardsResponse;

import retrofit2.Response;

import kotlin.Unit;

public final class PaymentCardsCodeSuspend extends f_2 implements Function1 {
   public final GetListPaymentCardsResponse cardsResponse;
   public final Response response;
   public final c0_2 liveData;

   @Override
   public final Object invokeSuspend(Object result) {
      kb_2.l(result);
      GetListPaymentCardsResponse cardsResponse = this.cardsResponse;
      int code = this.response.code();
      // This changes the shared cardsResponse in place, so any other holder of the same object
      // also sees the status code, for example 404.
      cardsResponse.setCode(Integer.valueOf(code));
      c0_2 liveData = this.liveData;
      if (liveData != null) {
         liveData.k(this.cardsResponse);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Continuation completion) {
      return new PaymentCardsCodeSuspend(this.cardsResponse, this.response, this.liveData, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      // Runs the body at once and always returns Unit.INSTANCE.
      PaymentCardsCodeSuspend lambda = (PaymentCardsCodeSuspend) this.create((Continuation) completion);
      kotlin.Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public PaymentCardsCodeSuspend(GetListPaymentCardsResponse cardsResponse, Response response, c0_2 liveData, Continuation completion) {
      super(1, completion);
      this.cardsResponse = cardsResponse;
      this.response = response;
      this.liveData = liveData;
   }
}
