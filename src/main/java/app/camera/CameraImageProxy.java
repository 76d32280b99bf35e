/*
 * Wraps an android.media.Image as an ImageProxy. The constructor copies the image's planes into
 * PlaneProxy wrappers and builds image info once. Width, height, format and close go straight to
 * the underlying Image on every call.
 */
package app.camera;

import android.graphics.Matrix;
import android.media.Image;

import cameraimpl.ImageTags;

/**
 * An {@link ImageProxy} backed by an {@link Image}.
 */
public final class CameraImageProxy implements ImageProxy {

    public final Image image;
    public final ImageInfoImpl imageInfo;
    public final PlaneProxy[] planes;

    public CameraImageProxy(Image image) {
        this.image = image;
        Image.Plane[] planes = image.getPlanes();
        // The planes array can be null here. An empty array is used instead, so the planes field
        // is set on both paths and never null.
        if (planes != null) {
            this.planes = new PlaneProxy[planes.length];
            for (int i = 0; i < planes.length; i++) {
                this.planes[i] = new PlaneProxy(planes[i], 1);
            }
        } else {
            this.planes = new PlaneProxy[0];
        }

        // Image info is built once, so getImageInfo returns the same object on every call. Only
        // the timestamp comes from the image; the tags are the defaults, rotation is 0 and the
        // matrix is identity.
        imageInfo = new ImageInfoImpl(ImageTags.DEFAULT,
                image.getTimestamp(), 0, new Matrix());
    }

    @Override
    public final void close() {
        image.close();
    }

    @Override
    public final Image getImage() {
        return image;
    }

    @Override
    public final int getWidth() {
        return image.getWidth();
    }

    @Override
    public final int getHeight() {
        return image.getHeight();
    }

    @Override
    public final int getFormat() {
        return image.getFormat();
    }

    @Override
    public final PlaneProxy[] getPlanes() {
        return planes;
    }

    @Override
    public final ImageInfo getImageInfo() {
        return imageInfo;
    }
}
