// Stands in for dagger.internal.DoubleCheck (a = provider) under the name the Dagger graph uses.
package ag;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class a_2 {
    private a_2() {
    }

    public static Provider a(Provider provider) {
        Provider scoped = DoubleCheck.provider(provider);
        return scoped::get;
    }
}
