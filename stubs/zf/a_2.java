// Stands in for dagger.android.AndroidInjector.Factory (a = create) under the graph's name.
package zf;

import dagger.android.AndroidInjector;

public interface a_2 extends AndroidInjector.Factory {
    b_2 a(Object instance);

    @Override
    default AndroidInjector create(Object instance) {
        return a(instance);
    }
}
