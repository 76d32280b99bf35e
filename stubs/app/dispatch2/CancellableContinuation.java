// Stands in for kotlinx.coroutines.CancellableContinuationImpl as the inlined delay() of
// app/authorize/AuthorizeCoroutine.kt names it: the suspension over the coroutine's intercepted
// continuation, made and resumed by the library's own delay() (see NoOpHolder).
package app.dispatch2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

public final class CancellableContinuation {
    private final Continuation<Object> delegate;
    private Object result = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    public CancellableContinuation(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    /** The library's delay() makes its own continuation cancellable, with the coroutine's job. */
    public void initCancellability() {
    }

    /** COROUTINE_SUSPENDED while the delay runs; the delegate is resumed when it is over. */
    public Object getResult() {
        return result;
    }

    public void delay(long timeMillis) {
        result = DelayKt.delay(timeMillis, delegate);
    }
}
