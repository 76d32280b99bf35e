package app.camera;

import android.media.ImageReader;

import cameraimpl.ImageTags;

/**
 * Image reader whose acquired images can be given replacement tags.
 */
public final class ProcessingImageReader extends com.bumptech.glide.manager.t_2 {

    /**
     * When null, images keep their own tags. Otherwise these tags replace them.
     */
    public volatile ImageTags overrideFormat;

    /**
     * Starting with null keeps each image's own tags until an override is set.
     */
    public ProcessingImageReader(ImageReader imageReader) {
        super(imageReader);
        overrideFormat = null;
    }

    /**
     * Both acquire paths go through super.k() and wrap the result. super.k() must return a
     * CameraImageProxy, or the cast throws.
     */
    @Override
    public final ImageProxy c() {
        return wrapImage((CameraImageProxy) super.k());
    }

    @Override
    public final ImageProxy k() {
        return wrapImage((CameraImageProxy) super.k());
    }

    public final SizedImageProxy wrapImage(CameraImageProxy sizedImageProxy) {
        // Replace the tags when an override is set
        ImageInfoImpl oldImageInfo = sizedImageProxy.imageInfo;
        ImageTags imageFormat =
                overrideFormat != null ? overrideFormat : oldImageInfo.tagBundle;

        // Only the tags may change; timestamp, rotation and transform matrix are copied unchanged.
        ImageInfoImpl newImageInfo =
                new ImageInfoImpl(
                        imageFormat,
                        oldImageInfo.timestamp,
                        oldImageInfo.rotationDegrees,
                        oldImageInfo.transformMatrix);

        // The original proxy becomes the base of the new one, so closing the wrapper is expected
        // to reach it.
        return new SizedImageProxy(sizedImageProxy, null, newImageInfo);
    }
}
