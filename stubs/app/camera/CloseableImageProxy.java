// Stands in for androidx.camera.core.ImageProxy (CameraX, which no registry here serves) under the name the scan handlers use: a camera frame they close when read.
package app.camera;

public interface CloseableImageProxy extends AutoCloseable {
    @Override
    void close();
}
