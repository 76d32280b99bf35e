// Stands in for CameraX's ImageAnalysis.Analyzer (androidx.camera.core, which no registry here serves; the tree's copy app/camera/ImageProxyListener.java stays out) as the frame analyzer QrCodeAnalyzer implements it: a frame to read, and the end of the stream.
package app.camera;

public interface ImageProxyListener {
    void onImage(SizedImageProxy imageProxy);

    void onClosed();
}
