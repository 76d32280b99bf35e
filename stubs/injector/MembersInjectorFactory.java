// Stands in for dagger.android.AndroidInjector.Factory (createInjector = create) under the graph's name.
package injector;

import dagger.android.AndroidInjector;

public interface MembersInjectorFactory extends AndroidInjector.Factory {
    MembersInjector createInjector(Object instance);

    @Override
    default AndroidInjector create(Object instance) {
        return createInjector(instance);
    }
}
