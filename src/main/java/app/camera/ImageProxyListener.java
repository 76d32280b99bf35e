package app.camera;

/**
 * A callback for images.
 */
public interface ImageProxyListener {

    /**
     * Called with an image.
     */
    void onImage(SizedImageProxy image);

    /**
     * Called when closed.
     */
    void onClosed();
}
