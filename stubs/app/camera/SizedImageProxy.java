// Stands in for CameraX's SettableImageProxy (androidx.camera.core, which no registry here serves; the tree's copy app/camera/SizedImageProxy.java stays out) as the frame analyzer reads it: the frame's image, its rotation, and close() to release it.
package app.camera;

import android.media.Image;

public final class SizedImageProxy implements CloseableImageProxy {
    private final Image image;
    public final Info imageInfo;

    public SizedImageProxy(Image image, int rotationDegrees) {
        this.image = image;
        this.imageInfo = new Info(rotationDegrees);
    }

    public Image getImage() {
        return image;
    }

    @Override
    public void close() {
        if (image != null) {
            image.close();
        }
    }

    /** CameraX's ImageInfo: how far the frame is turned from the display. */
    public static final class Info {
        private final int rotationDegrees;

        Info(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }
    }
}
