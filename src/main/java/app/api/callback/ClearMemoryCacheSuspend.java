/*
 * A one-argument suspend lambda that holds a Context. When run, it passes the resume value to
 * kb_2.l and then calls b() on the object b_2.c returns for that context. create builds a copy
 * bound to a new continuation, and invoke runs that copy's body synchronously before returning.
 */
package app.api.callback;

import android.content.Context;

import kotlin.coroutines.Continuation;

import com.bumptech.glide.b_2;

import eh.f_2;

import app.vision.kb_2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ClearMemoryCacheSuspend extends f_2 implements Function1 {
   /**
    * Carried unchanged into each copy made by create.
    */
   public final Context context;

   public ClearMemoryCacheSuspend(Context context, Continuation completion) {
      super(1, completion);
      this.context = context;
   }

   @Override
   public final Continuation create(Continuation completion) {
      return new ClearMemoryCacheSuspend(this.context, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      // Builds a fresh copy through create, runs it at once and returns Unit.INSTANCE.
      ClearMemoryCacheSuspend lambda = (ClearMemoryCacheSuspend) this.create((Continuation) completion);
      kotlin.Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kb_2.l(result);
      b_2.c(this.context).b();
      return Unit.INSTANCE;
   }
}
