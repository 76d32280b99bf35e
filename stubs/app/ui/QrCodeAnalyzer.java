// Stands in for the camera's frame analyzer app.ui.QrCodeAnalyzer (left out of the build: it runs ML Kit text and barcode
// recognition on CameraX frames, a device no registry here serves). It holds only what the scan handlers call: the callback
// that gets (recognized text, code) for a frame. No frame reaches it in a run.
package app.ui;

import kotlin.jvm.functions.Function2;

public final class QrCodeAnalyzer {
    public final Function2<Object, Object, Object> resultCallback;

    public QrCodeAnalyzer(Function2<Object, Object, Object> callback) {
        resultCallback = callback;
    }
}
