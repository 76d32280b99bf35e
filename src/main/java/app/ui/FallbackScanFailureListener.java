/*
 * Recovers a frame whose text recognition failed. It prints the error and hands the same cropped
 * image to the analyzer's barcode scanner. The scanner's task is continued with
 * BarcodeResultContinuation using the image size. On success, a mode-1 ScanResultHandler wrapped
 * in ActionConsumer runs on the main thread; on failure, a mode-0 ScanFailureHandler runs. Each of
 * these closes the frame.
 */
package app.ui;

import app.camera.CloseableImageProxy;
import app.camera.SizedImageProxy;

import com.google.mlkit.vision.barcode.internal.zzh;

import continuation.BarcodeResultContinuation;
import preconditions.Checks;
import runtime.CalendarHolder;
import tasks.DeferredTask;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskExecutors;
import vision.VisionImage;

/**
 * Falls back to barcode scanning when text recognition fails.
 */
public final class FallbackScanFailureListener implements OnFailureListener {
    public final QrCodeAnalyzer analyzer;
    public final VisionImage image;
    public final CalendarHolder qrCode;
    public final CloseableImageProxy imageProxy;
    public final CalendarHolder resultText;

    @Override
    public final void onFailure(Exception exc) {
        QrCodeAnalyzer analyzer = this.analyzer;
        VisionImage image = this.image;
        CalendarHolder qrCode = this.qrCode;
        CloseableImageProxy imageProxy = this.imageProxy;
        CalendarHolder resultText = this.resultText;
        Checks.checkNotNullParam(analyzer, "this$0");
        Checks.checkNotNullParam(image, "$image");
        Checks.checkNotNullParam(qrCode, "$qrCode");
        Checks.checkNotNullParam(imageProxy, "$imageProxy");
        Checks.checkNotNullParam(resultText, "$resultText");
        Checks.checkNotNullParam(exc, "e");
        // The error is only printed. The text holder stays empty, so any later report depends on a
        // barcode value being found.
        exc.printStackTrace();
        zzh scanner = analyzer.barcodeScanner;

        DeferredTask task = scanner.f(image);
        int width = image.width;
        int height = image.height;
        DeferredTask barcodeTask = task.continueWith(new BarcodeResultContinuation(scanner, width, height));

        // The code holder goes in ScanResultHandler's refRes position and the text holder in
        // refQr, which keeps the reported pair in (text, code) order.
        ScanResultHandler resultHandler = new ScanResultHandler(1, imageProxy, qrCode, resultText, analyzer);
        ActionConsumer successListener = new ActionConsumer(resultHandler, 27);
        barcodeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        barcodeTask.addOnFailureListener(new ScanFailureHandler(0, imageProxy, resultText, qrCode, analyzer));
    }

    /**
     * The constructor takes the code holder before the text holder, which matches the order of
     * QrCodeAnalyzer's call.
     */
    public FallbackScanFailureListener(SizedImageProxy imageProxy, VisionImage image, CalendarHolder qrCode, CalendarHolder resultText, QrCodeAnalyzer analyzer) {
        this.analyzer = analyzer;
        this.image = image;
        this.qrCode = qrCode;
        this.imageProxy = imageProxy;
        this.resultText = resultText;
    }
}
