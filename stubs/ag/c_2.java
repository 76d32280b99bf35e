// Stands in for dagger.internal.InstanceFactory under the name the Dagger graph uses.
package ag;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class c_2 implements dagger.internal.Factory {
    private final Factory instance;

    public c_2(Object instance) {
        this.instance = InstanceFactory.create(instance);
    }

    @Override
    public Object get() {
        return instance.get();
    }
}
