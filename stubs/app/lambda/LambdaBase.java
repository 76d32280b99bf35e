// Stands in for kotlin.jvm.internal.Lambda as the callers name it.
package app.lambda;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
