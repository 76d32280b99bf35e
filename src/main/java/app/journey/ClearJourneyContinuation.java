/*
 * Coroutine body that calls k(null) on its c0_2 owner when run. invoke builds a fresh instance
 * bound to the given continuation, runs its body at once with Unit and returns Unit.
 */
package app.journey;

import androidx.lifecycle.c0_2;

import app.vision.GeneralUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import coroutines.lambda.SuspendLambdaBase;

import kotlin.jvm.functions.Function1;

public final class ClearJourneyContinuation extends SuspendLambdaBase implements Function1 {
    public final c0_2 owner;

    public ClearJourneyContinuation(c0_2 owner, Continuation continuation) {
        super(1, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearJourneyContinuation(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // create copies the owner into a new instance, so each invocation runs on its own object
        // rather than this one.
        ClearJourneyContinuation clearJourneyContinuation = (ClearJourneyContinuation) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        clearJourneyContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        // Clears the held value
        this.owner.k(null);
        return Unit.INSTANCE;
    }
}
