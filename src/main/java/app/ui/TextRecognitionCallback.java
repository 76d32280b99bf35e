/*
 * Success step of text recognition for one cropped frame. It stores non-blank recognized text in
 * the shared text holder, then hands the same image to the analyzer's barcode scanner. The barcode
 * task is continued with BarcodeResultContinuation using the image size. On success, a mode-0
 * ScanResultHandler runs on the main thread; on failure, a mode-1 ScanFailureHandler runs. Either
 * one closes the frame and reports the holders.
 */
package app.ui;

import com.google.mlkit.vision.barcode.internal.zzh;

import app.camera.CloseableImageProxy;
import app.camera.SizedImageProxy;

import continuation.BarcodeResultContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import preconditions.Checks;
import runtime.CalendarHolder;
import kotlin.jvm.internal.Lambda;
import tasks.DeferredTask;
import com.google.android.gms.tasks.TaskExecutors;
import text.StringUtils;
import textresult.RecognizedText;
import vision.VisionImage;

/**
 * Stores the recognized text and then runs barcode scanning on the same image.
 */
public final class TextRecognitionCallback extends Lambda implements Function1 {

    public final CalendarHolder resultHolder;
    public final QrCodeAnalyzer analyzer;
    public final VisionImage image;
    public final CalendarHolder qrCodeHolder;
    public final CloseableImageProxy imageProxy;

    @Override
    public final Object invoke(Object response) {
        RecognizedText result = (RecognizedText) response;
        String text = result.text;
        Checks.checkNotNullWithSuffix(text, "text.text");

        // Blank text leaves the holder empty, so the frame is reported only if a barcode is found.
        if (!StringUtils.isBlank(text)) {
            this.resultHolder.value = text;
        }
        zzh scanner = this.analyzer.barcodeScanner;
        VisionImage image = this.image;
        // The barcode stage reuses the same cropped image together with its rotation.
        DeferredTask task = scanner.f(image);

        int width = image.width;
        int height = image.height;
        DeferredTask barcodeTask = task.continueWith(new BarcodeResultContinuation(scanner, width, height));
        // Putting the code holder in refRes and the text holder in refQr keeps the callback's
        // (text, code) order.
        ActionConsumer successListener = new ActionConsumer(new ScanResultHandler(0, imageProxy, qrCodeHolder, resultHolder, analyzer), 28);
        barcodeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        // On failure, mode 1 still reports any text stored above.
        barcodeTask.addOnFailureListener(new ScanFailureHandler(1, imageProxy, resultHolder, qrCodeHolder, analyzer));
        return Unit.INSTANCE;
    }

    /**
     * QrCodeAnalyzer passes the text holder as refRes and the code holder as refQr.
     */
    public TextRecognitionCallback(SizedImageProxy imageProxy, VisionImage image, CalendarHolder refRes, CalendarHolder refQr, QrCodeAnalyzer analyzer) {
        super(1);
        this.resultHolder = refRes;
        this.analyzer = analyzer;
        this.image = image;
        this.qrCodeHolder = refQr;
        this.imageProxy = imageProxy;
    }
}
