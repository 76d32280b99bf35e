// Stands in for com.bumptech.glide.request.RequestOptions under its R8 name: t() is circleCropTransform().
package s4;

import com.bumptech.glide.request.RequestOptions;

public final class g_2 {
    private g_2() {
    }

    /** RequestOptions.circleCropTransform() */
    public static RequestOptions t() {
        return RequestOptions.circleCropTransform();
    }
}
