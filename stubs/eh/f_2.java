// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under its R8 name.
package eh;

public abstract class f_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public f_2(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }
}
