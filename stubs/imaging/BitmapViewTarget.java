// Stands in for com.bumptech.glide.request.target.BitmapImageViewTarget under the name the circular avatar target gives it: BitmapViewTarget(view, 0) is BitmapImageViewTarget(view) (the int is 0 in every call); setResourceInternal(resource) is the setResource(Object) bridge the compiler adds, which hands the bitmap to setResource(Bitmap).
package imaging;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class BitmapViewTarget extends BitmapImageViewTarget {
    public BitmapViewTarget(ImageView view, int unused) {
        super(view);
    }

    /** the setResource(Object) bridge */
    public void setResourceInternal(Object resource) {
        setResource((Bitmap) resource);
    }
}
