// Stands in for com.bumptech.glide.request.RequestOptions under the name the profile list uses, its members under their short names.
package requests;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequestOptions extends RequestOptions {
    /** RequestOptions.circleCropTransform() */
    public static RequestOptions create() {
        return RequestOptions.circleCropTransform();
    }

    /** diskCacheStrategy(strategy); returns these same options */
    public RequestOptions withCacheStrategy(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }
}
