// Stands in for com.bumptech.glide.request.RequestOptions: create() is circleCropTransform(), as the other operator logos (s4.g_2.t()).
package imageoptions;

import com.bumptech.glide.request.RequestOptions;

public final class ImageOptions {
    private ImageOptions() {
    }

    /** RequestOptions.circleCropTransform() */
    public static RequestOptions create() {
        return RequestOptions.circleCropTransform();
    }
}
