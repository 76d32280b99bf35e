// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda as the callers name it.
package app.suspend;

/** T is never used: callers extend this class raw, which keeps raw FunctionN in agreement with its supertypes. */
public abstract class SuspendLambdaBase<T> extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambdaBase(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }
}
