/*
 * Analyzes camera frames for codes and text. Each frame is rebuilt from its YUV planes into a
 * bitmap, cropped to the part under the picture view, and handed to the text recognizer.
 * TextRecognitionCallback or FallbackScanFailureListener then hands the same image to the barcode
 * scanner. The final ScanResultHandler or ScanFailureHandler closes the frame and passes (text,
 * code) to resultCallback. The constructor builds both recognizers once. Callers must set picture,
 * imageWidth and imageHeight before frames arrive, and the handlers share per-frame CalendarHolder
 * objects instead of returning values.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.b4_2;

import app.camera.ImageProxyListener;
import app.camera.SizedImageProxy;
import app.vision.LibraryLogger;
import app.vision.LoggerRegistry;

import barcodescanner.BarcodeLibraryInfo;
import barcodescanner.BarcodeScannerDelegate;
import barcodescanner.BarcodeScannerFactory;

import com.google.mlkit.vision.barcode.internal.zzh;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;

import events.LogEvent;
import kotlin.jvm.functions.Function2;
import lazyload.KeyedCache;
import mlcommon.BackgroundExecutor;
import mlcommon.ComponentContext;
import mlcommon.ExecutorSelector;
import mlcommon.SharedLock;
import mlkitlog.ImageFormatKind;
import mlkitlog.ImageSourceKind;
import mlkitlog.InputImageInfo;
import mlkitlog.LogEventBuilder;
import mlkitlog.LoggerOptions;
import mlkitlog.VisionEvent;
import mlkitlog.VisionLogger;
import mlkitlog.VisionLoggerRegistry;
import options.ScannerOptionsBuilder;
import preconditions.Checks;
import runnables.LogEventRunnable;
import runtime.CalendarHolder;
import scanneroptions.ScannerOptions;
import tasks.DeferredTask;
import com.google.android.gms.tasks.TaskExecutors;
import textlog.TextLogger;
import textlog.TextLoggers;
import textoptions.LatinRecognizerOptions;
import textrecognizer.TextRecognizerDelegate;
import textrecognizer.TextRecognizerFactory;
import util.Validation;
import versions.LibraryVersions;
import vision.VisionImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class QrCodeAnalyzer implements ImageProxyListener {
    /**
     * Receives (text, code) for a frame, either of which may be empty; it is called only when at
     * least one is non-blank.
     */
    public final Function2 resultCallback;
    /**
     * Width of the coordinate space in which picture's left and width are measured, mapped onto
     * the full frame. It is used as a divisor, so zero makes onImage throw ArithmeticException.
     */
    public int imageWidth;
    public final zzh barcodeScanner;
    /**
     * Height counterpart of imageWidth, used to scale picture's top and height.
     */
    public int imageHeight;
    /**
     * The view whose area is cropped from each frame; onImage throws if it was never assigned.
     */
    public View picture;

    public final TextRecognizerImpl textRecognizer;

    public QrCodeAnalyzer(Function2 callback) {
        resultCallback = callback;
        LatinRecognizerOptions textOptions = LatinRecognizerOptions.DEFAULT;
        TextRecognizerFactory textFactory = (TextRecognizerFactory) ComponentContext.getInstance().get(TextRecognizerFactory.class);
        // The delegate is looked up in the factory's instances by the options object.
        TextRecognizerDelegate textDelegate = (TextRecognizerDelegate) textFactory.instances.get(textOptions);
        ExecutorSelector textExecutorSelector = textFactory.executorSelector;
        Executor textExecutor = textOptions.executor;
        // An executor given in the options takes precedence; otherwise the factory's provider
        // supplies one.
        if (textExecutor == null) {
            textExecutor = (Executor) textExecutorSelector.provider.get();
        }
        TextLogger textLogger = TextLoggers.forLibrary(textOptions.getLoggingLibraryName());
        this.textRecognizer = new TextRecognizerImpl(textDelegate, textExecutor, textLogger, textOptions);
        int index = 0;
        ScannerOptionsBuilder builder = new ScannerOptionsBuilder(5, 0);
        int[] moreFormats = {4096};
        builder.formats = 256;
        // The loop runs once, so formats ends as 256 | 4096 = 4352.
        for (; index < 1; index++) {
            builder.formats = moreFormats[index] | builder.formats;
        }
        int formats = builder.formats;
        boolean allPotentialBarcodes = builder.allPotentialBarcodes;
        Executor executor = (Executor) builder.executor;
        Validation.verify(builder.extras);
        ScannerOptions scannerOptions = new ScannerOptions(formats, allPotentialBarcodes, executor);
        BarcodeScannerFactory barcodeFactory = (BarcodeScannerFactory) ComponentContext.getInstance().get(BarcodeScannerFactory.class);
        BarcodeScannerDelegate barcodeDelegate = (BarcodeScannerDelegate) barcodeFactory.instances.get(scannerOptions);
        ExecutorSelector barcodeExecutorSelector = barcodeFactory.executorSelector;
        // Same executor fallback as for the text recognizer.
        if (executor == null) {
            executor = (Executor) barcodeExecutorSelector.provider.get();
        }
        // The logger name depends on BarcodeLibraryInfo.isBundled(): true selects
        // barcode-scanning, and false selects play-services-mlkit-barcode-scanning.
        LibraryLogger libraryLogger = LoggerRegistry.forLibrary(true != BarcodeLibraryInfo.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        barcodeScanner = new zzh(scannerOptions, barcodeDelegate, executor, libraryLogger);
    }

    @Override
    public final void onImage(SizedImageProxy imageProxy) {
        // A frame without an image is closed in the else branch and not analyzed.
        if (imageProxy.getImage() != null) {
            Image mediaImage = imageProxy.getImage();
            Checks.checkNotNull(mediaImage);
            // Plane 0 is copied first, then plane 2. The joined bytes match NV21 order (Y, then
            // interleaved V and U) only when the camera stores chroma interleaved with a pixel
            // stride of 2.
            ByteBuffer yBuffer = mediaImage.getPlanes()[0].getBuffer();
            ByteBuffer vuBuffer = mediaImage.getPlanes()[2].getBuffer();

            int ySize = yBuffer.remaining();
            int vuSize = vuBuffer.remaining();

            byte[] nv21 = new byte[ySize + vuSize];

            yBuffer.get(nv21, 0, ySize);
            vuBuffer.get(nv21, ySize, vuSize);

            YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, mediaImage.getWidth(), mediaImage.getHeight(), null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole frame is JPEG-encoded at quality 100 and decoded back, which yields a
            // Bitmap that can be cropped.
            yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 100, out);
            byte[] imageBytes = out.toByteArray();

            Bitmap bm = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            Checks.checkNotNullWithSuffix(bm, "decodeByteArray(imageBytes, 0, imageBytes.size)");
            // Crop the frame to the area covered by the picture view
            int bitmapWidth = bm.getWidth();
            View widthView = picture;
            if (widthView == null) {
                Checks.throwUninitialized("picture");
                throw null;
            }
            // View coordinates are scaled to bitmap pixels, multiplying before dividing to keep
            // integer precision. With a 1280-pixel-wide bitmap, imageWidth 1080 and a picture 540
            // wide at left 270, the crop is 640 wide and starts at x = 320.
            int widthBm = widthView.getWidth() * bitmapWidth / imageWidth;
            int bitmapHeight = bm.getHeight();
            View heightView = picture;
            if (heightView == null) {
                Checks.throwUninitialized("picture");
                throw null;
            }
            int heightBm = heightView.getHeight() * bitmapHeight / imageHeight;
            int sourceWidth = bm.getWidth();
            View leftView = picture;
            if (leftView == null) {
                Checks.throwUninitialized("picture");
                throw null;
            }
            int left = leftView.getLeft() * sourceWidth / imageWidth;
            int sourceHeight = bm.getHeight();
            View topView = picture;
            if (topView == null) {
                Checks.throwUninitialized("picture");
                throw null;
            }
            // Bitmap.createBitmap throws when the scaled rectangle runs past the bitmap's edges or
            // has zero size, so picture must lie inside the imageWidth by imageHeight space.
            bm = Bitmap.createBitmap(
                    bm,
                    left,
                    topView.getTop() * sourceHeight / imageHeight,
                    widthBm,
                    heightBm
            );
            Checks.checkNotNullWithSuffix(bm, "createBitmap(\n          \u2026m, heightBm\n            )");

            // Rotation is not applied to the pixels; it is carried with the VisionImage and into
            // the log entry.
            int rotation = imageProxy.imageInfo.getRotationDegrees();
            // Start time for constructionTime, which covers building the VisionImage and the
            // logger lookup below.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            VisionImage image = new VisionImage(bm, rotation);
            int croppedHeight = bm.getHeight();
            int croppedWidth = bm.getWidth();
            int allocationByteCount = bm.getAllocationByteCount();
            Class<VisionLoggerRegistry> registryClass;
            Class registryLock = registryClass = VisionLoggerRegistry.class;
            VisionLogger logger;
            synchronized (registryClass) {
                byte setProperties = (byte) ((byte) 1 | 2);
                if (setProperties != 3) {
                    StringBuilder missing = new StringBuilder();
                    if ((setProperties & 1) == 0) {
                        missing.append(" enableFirelog");
                    }
                    if ((setProperties & 2) == 0) {
                        missing.append(" firelogEventType");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                }
                LoggerOptions loggerOptions = new LoggerOptions("vision-common", true, 1);
                // Loggers are cached per LoggerOptions in a KeyedCache created on first use. The
                // inner block synchronizes on the same class monitor the outer block already
                // holds, which Java allows because monitors are reentrant.
                synchronized (registryLock) {
                    if (VisionLoggerRegistry.cache == null) {
                        VisionLoggerRegistry.cache = new KeyedCache(2);
                    }
                    logger = (VisionLogger) VisionLoggerRegistry.cache.get(loggerOptions);
                }
            }
            long constructionTime = SystemClock.elapsedRealtime() - elapsedRealtime;
            VisionEvent event = VisionEvent.INPUT_IMAGE_CONSTRUCTION;
            long now = SystemClock.elapsedRealtime();
            // Log the image construction event at most once every 30 seconds
            if (logger.lastLogTimes.get(event) == null || now - (Long) logger.lastLogTimes.get(event) > TimeUnit.SECONDS.toMillis(30L)) {
                // The time is stored before the event is built, so a failure while building still
                // starts a new 30-second window.
                logger.lastLogTimes.put(event, now);
                b4_2 infoBuilder = new b4_2(6, 0);
                infoBuilder.d = ImageFormatKind.BITMAP;
                infoBuilder.c = ImageSourceKind.BITMAP;
                // Masking with 0x7fffffff clears the sign bit, so each stored value is
                // non-negative.
                infoBuilder.e_3 = Integer.valueOf(allocationByteCount).intValue() & 0x7fffffff;
                infoBuilder.g = Integer.valueOf(croppedHeight).intValue() & 0x7fffffff;
                infoBuilder.f = Integer.valueOf(croppedWidth).intValue() & 0x7fffffff;
                infoBuilder.b = Long.valueOf(constructionTime) & 0x7fffffffffffffffL;
                infoBuilder.h = Integer.valueOf(rotation).intValue() & 0x7fffffff;
                InputImageInfo imageInfo = new InputImageInfo(infoBuilder);
                LogEventBuilder eventBuilder = new LogEventBuilder();
                eventBuilder.imageInfo = imageInfo;
                LogEvent logEvent = new LogEvent(eventBuilder);
                // Uses the app version once its task has succeeded; otherwise it uses the version
                // registered for the logger's library name.
                String version = logger.appVersionTask.isSuccessful() ? (String) logger.appVersionTask.getResult() : LibraryVersions.INSTANCE.getVersion(logger.libraryName);
                Object lock = SharedLock.LOCK;
                // The event is sent from a background executor so the frame path does not wait for
                // logging.
                BackgroundExecutor.INSTANCE.execute(new LogEventRunnable(logger, logEvent, event, version, 3));
            }
            // Both holders start empty, so a downstream blank check passes only after a stage
            // writes a value, and the callback never receives null.
            CalendarHolder resultText = new CalendarHolder();
            resultText.value = "";
            CalendarHolder qrCode = new CalendarHolder();
            qrCode.value = "";
            DeferredTask textTask = this.textRecognizer.f(image);
            // TextRecognitionCallback takes the holders in the order text, then code.
            TextRecognitionCallback textCallback = new TextRecognitionCallback(imageProxy, image, resultText, qrCode, this);
            ActionConsumer successListener = new ActionConsumer(textCallback, 26);
            // On success, the barcode stage is started from the main thread.
            textTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            // FallbackScanFailureListener takes the holders in the order code, then text.
            textTask.addOnFailureListener(new FallbackScanFailureListener(imageProxy, image, qrCode, resultText, this));
        } else {
            // Frames without an image are released without analysis.
            imageProxy.close();
        }
    }

    @Override
    public final void onClosed() {
    }

}
