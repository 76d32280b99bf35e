// Stands in for dagger.android.AndroidInjector (a = inject) under the graph's name.
package zf;

import dagger.android.AndroidInjector;

public interface b_2 extends AndroidInjector {
    void a(Object instance);

    @Override
    default void inject(Object instance) {
        a(instance);
    }
}
