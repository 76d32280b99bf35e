/*
 * Wraps PixelCopy.request, which copies a SurfaceView's pixels into a Bitmap and calls the
 * listener back on the given Handler's thread.
 */
package app.tasks2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.SurfaceView;

public abstract class PixelCopyHelper {

    public static void copyToBitmap(
            SurfaceView source,
            Bitmap dest,
            PixelCopy.OnPixelCopyFinishedListener listener,
            Handler handler) {
        PixelCopy.request(source, dest, listener, handler);
    }
}
