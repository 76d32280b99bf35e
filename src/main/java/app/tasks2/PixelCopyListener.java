/*
 * Reports the result of a PixelCopy request through VisionLog. PixelCopy.SUCCESS is logged at info
 * level, and any other result code is logged at warn level with the numeric code appended.
 */
package app.tasks2;

import android.view.PixelCopy;

import app.vision.VisionLog;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    @Override
    public final void onPixelCopyFinished(int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            VisionLog.info("SurfaceViewImpl",
                    "PreviewView.SurfaceViewImplementation.getBitmap() succeeded");
        } else {
            VisionLog.warn("SurfaceViewImpl",
                    "PreviewView.SurfaceViewImplementation.getBitmap() failed with error "
                            + copyResult);
        }
    }
}
