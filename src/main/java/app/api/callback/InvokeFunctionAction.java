/*
 * Wraps a Function entity as a Function1 coroutine block that, when run, calls the function's
 * action, doing nothing if either the function or its action is null.
 */
package app.api.callback;

import app.vision.kb_2;

import pl.bralenor.mka.imka.entity.Function;

public final class InvokeFunctionAction
extends eh.f_2
implements kotlin.jvm.functions.Function1 {
    public final Function function;

    public InvokeFunctionAction(Function function, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.function = function;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new InvokeFunctionAction(this.function, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        // Each call builds a fresh instance bound to the given continuation through create and
        // runs its body at once with Unit.
        return ((InvokeFunctionAction)this.create((kotlin.coroutines.Continuation)object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kb_2.l(object);
        Function function = this.function;
        if (function != null) {
            kh.a_2 action = function.getAction();
            if (action != null) {
                action.a();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
