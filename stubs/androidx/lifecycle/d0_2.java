// Stands in for androidx.lifecycle.Observer under its R8 name: b(value) is onChanged(value).
package androidx.lifecycle;

public interface d0_2<T> extends Observer<T> {
    void b(T value);

    @Override
    default void onChanged(T value) {
        b(value);
    }
}
