// Stands in for com.canhub.cropper.CropImageView.CropResult under its R8 name: the cropped bitmap and where it was cut from (the cropper library is not served by the registry).
package cropview;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

public class CropOutcome {
    public final Bitmap bitmap;
    public final Uri originalUri;
    public final Rect cropRect;
    public final Exception error;

    public CropOutcome(Bitmap bitmap, Uri originalUri, Rect cropRect, Exception error) {
        this.bitmap = bitmap;
        this.originalUri = originalUri;
        this.cropRect = cropRect;
        this.error = error;
    }
}
