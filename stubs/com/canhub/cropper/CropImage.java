// Stands in for com.canhub.cropper.CropImage (the cropper library is not served by the registry): the result a crop hands back.
package com.canhub.cropper;

import android.graphics.Rect;
import android.net.Uri;

public final class CropImage {
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    /**
     * Unlike the library's ActivityResult, which is Parcelable, this stub's result is not
     * Parcelable, so it cannot be put into an Intent extra.
     */
    public static class ActivityResult {
        public final Uri originalUri;
        public final Uri uriContent;
        public final Exception error;
        public final float[] cropPoints;
        public final Rect cropRect;
        public final int rotation;
        public final Rect wholeImageRect;
        public final int sampleSize;

        public ActivityResult(Uri originalUri, Uri uriContent, Exception error, float[] cropPoints, Rect cropRect,
                int rotation, Rect wholeImageRect, int sampleSize) {
            this.originalUri = originalUri;
            this.uriContent = uriContent;
            this.error = error;
            this.cropPoints = cropPoints;
            this.cropRect = cropRect;
            this.rotation = rotation;
            this.wholeImageRect = wholeImageRect;
            this.sampleSize = sampleSize;
        }
    }
}
