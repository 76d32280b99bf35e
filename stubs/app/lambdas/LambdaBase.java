// Stands in for kotlin.jvm.internal.Lambda as the callers name it.
package app.lambdas;

public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
