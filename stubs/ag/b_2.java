// Stands in for dagger.internal.Factory under the name the decompiled Dagger graph uses.
package ag;

public interface b_2<T> extends dagger.internal.Factory<T> {
}
