// Stands in for the com.bumptech.glide.load.engine.DiskCacheStrategy constants the profile avatars and operator logos load with.
package diskcache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CacheStrategies {
    /** DiskCacheStrategy.NONE, as the other avatar loads (f4.o_2.b) */
    public static final DiskCacheStrategy avatarStrategy = DiskCacheStrategy.NONE;
    /** DiskCacheStrategy.ALL, as the other operator logos (f4.o_2.a) */
    public static final DiskCacheStrategy logoStrategy = DiskCacheStrategy.ALL;

    private CacheStrategies() {
    }
}
