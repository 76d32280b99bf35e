// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under its R8 name.
package eh;

/** T is never used: callers extend this class raw, which keeps raw FunctionN in agreement with its supertypes. */
public abstract class f_2<T> extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public f_2(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }
}
