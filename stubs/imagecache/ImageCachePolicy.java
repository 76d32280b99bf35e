// Stands in for the com.bumptech.glide.load.engine.DiskCacheStrategy constant the event photo loads with.
package imagecache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ImageCachePolicy {
    /** DiskCacheStrategy.ALL, as the other event images (f4.o_2.a) */
    public static final DiskCacheStrategy PHOTO = DiskCacheStrategy.ALL;

    private ImageCachePolicy() {
    }
}
