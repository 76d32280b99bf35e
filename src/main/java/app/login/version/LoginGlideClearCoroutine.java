/*
 * A one-argument suspend lambda that calls into Glide for the given login activity when it runs:
 * com.bumptech.glide.b_2.c receives the activity, and a() is called on what it returns. invoke
 * builds a fresh copy through create and runs its body at once.
 */
package app.login.version;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.suspend.SuspendLambdaBase;

import app.vision.GeneralUtils;

import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity;

public final class LoginGlideClearCoroutine extends SuspendLambdaBase implements Function1 {
   public final LoginImkaFullActivity activity;

   public LoginGlideClearCoroutine(LoginImkaFullActivity activity, Continuation continuation) {
      // Arity 1: the only argument is the continuation.
      super(1, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Continuation continuation) {
      return new LoginGlideClearCoroutine(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object continuation) {
      LoginGlideClearCoroutine coroutine = (LoginGlideClearCoroutine)create((Continuation)continuation);
      kotlin.Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Checks the resumed result before the Glide call.
      GeneralUtils.throwOnFailure(result);
      com.bumptech.glide.b_2.c(this.activity).a();
      return Unit.INSTANCE;
   }
}
