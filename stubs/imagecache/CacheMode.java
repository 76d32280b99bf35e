// Stands in for the com.bumptech.glide.load.engine.DiskCacheStrategy constant the operator logos load with.
package imagecache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CacheMode {
    /** DiskCacheStrategy.ALL, as the other operator logos (f4.o_2.a) */
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.ALL;

    private CacheMode() {
    }
}
