// Stands in for dagger.android.AndroidInjector (injectMembers = inject) under the graph's name.
package injector;

import dagger.android.AndroidInjector;

public interface MembersInjector extends AndroidInjector {
    void injectMembers(Object instance);

    @Override
    default void inject(Object instance) {
        injectMembers(instance);
    }
}
