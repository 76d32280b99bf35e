// Stands in for com.bumptech.glide.load.engine.DiskCacheStrategy constants under their R8 names.
package f4;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class o_2 {
    /** DiskCacheStrategy.ALL */
    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;
    /** DiskCacheStrategy.NONE */
    public static final DiskCacheStrategy b = DiskCacheStrategy.NONE;

    private o_2() {
    }
}
