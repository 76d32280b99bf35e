// Stands in for dagger.internal.MapProviderFactory.Builder (z = put, g = its map) as the graph uses it.
package ag;

import dagger.internal.Preconditions;
import java.util.LinkedHashMap;
import javax.inject.Provider;

public final class d_2 {
    public final LinkedHashMap g = new LinkedHashMap();

    public d_2 z(Object key, Provider provider) {
        g.put(Preconditions.checkNotNull(key, "key"), Preconditions.checkNotNull(provider, "provider"));
        return this;
    }
}
