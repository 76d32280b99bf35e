package app.camera;

import app.ui.QrCodeAnalyzer;

/**
 * An {@link ImageProxyListener} that forwards images to a delegate.
 */
public final class ForwardingImageCallback implements ImageProxyListener {
    public final ImageProxyListener mDelegate;

    /**
     * The delegate is declared as QrCodeAnalyzer, so only that type can receive the forwarded
     * images.
     */
    public ForwardingImageCallback(QrCodeAnalyzer delegate) {
        mDelegate = delegate;
    }

    @Override
    public final void onImage(SizedImageProxy imageProxy) {
        mDelegate.onImage(imageProxy);
    }

    /**
     * onClosed is not passed to the delegate; only images are forwarded.
     */
    @Override
    public final void onClosed() {
        // Intentional no-op
    }
}
