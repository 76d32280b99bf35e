/*
 * Final step when a frame's barcode task fails. It prints the error, closes the frame and, if the
 * text or code holder is non-blank, passes (text, code) to the analyzer's resultCallback.
 * FallbackScanFailureListener creates mode 0 after text recognition has already failed.
 * TextRecognitionCallback creates mode 1, which reaches the default branch like any other non-zero
 * mode. Both branches do the same work.
 */
package app.ui;

import app.camera.CloseableImageProxy;

import preconditions.Checks;
import runtime.CalendarHolder;
import com.google.android.gms.tasks.OnFailureListener;
import text.StringUtils;

public final class ScanFailureHandler implements OnFailureListener {
    public final int mode;
    public final CloseableImageProxy imageProxy;
    public final CalendarHolder resultText;
    public final CalendarHolder qrCode;
    public final QrCodeAnalyzer analyzer;


    @Override
    public final void onFailure(Exception ex) {
        switch (this.mode) {
            case 0: {
                CloseableImageProxy imageProxy = this.imageProxy;
                CalendarHolder resultText = this.resultText;
                CalendarHolder qrCode = this.qrCode;
                QrCodeAnalyzer analyzer = this.analyzer;
                Checks.checkNotNullParam(imageProxy, "$imageProxy");
                Checks.checkNotNullParam(resultText, "$resultText");
                Checks.checkNotNullParam(qrCode, "$qrCode");
                Checks.checkNotNullParam(analyzer, "this$0");
                Checks.checkNotNullParam(ex, "ex");
                ex.printStackTrace();
                // Closing first releases the frame even if the callback throws.
                imageProxy.close();
                // In mode 0 neither recognizer has written a value, so normally only the close
                // happens. In mode 1, recognized text can still be reported without a code.
                if (!StringUtils.isBlank((CharSequence) resultText.value) || !StringUtils.isBlank((CharSequence) qrCode.value)) {
                    analyzer.resultCallback.invoke(resultText.value, qrCode.value);
                }
                return;
            }
            default: {
                CloseableImageProxy imageProxy = this.imageProxy;
                CalendarHolder resultText = this.resultText;
                CalendarHolder qrCode = this.qrCode;
                QrCodeAnalyzer analyzer = this.analyzer;
                Checks.checkNotNullParam(imageProxy, "$imageProxy");
                Checks.checkNotNullParam(resultText, "$resultText");
                Checks.checkNotNullParam(qrCode, "$qrCode");
                Checks.checkNotNullParam(analyzer, "this$0");
                Checks.checkNotNullParam(ex, "e");
                ex.printStackTrace();
                imageProxy.close();
                if (!StringUtils.isBlank((CharSequence) resultText.value) || !StringUtils.isBlank((CharSequence) qrCode.value)) {
                    analyzer.resultCallback.invoke(resultText.value, qrCode.value);
                }
                return;
            }
        }
    }

    /**
     * The holder order here is text, then code, which is the reverse of ScanResultHandler's
     * constructor.
     */
    public ScanFailureHandler(int mode, CloseableImageProxy imageProxy, CalendarHolder resultText, CalendarHolder qrCode, QrCodeAnalyzer analyzer) {
        this.mode = mode;
        this.imageProxy = imageProxy;
        this.resultText = resultText;
        this.qrCode = qrCode;
        this.analyzer = analyzer;

    }
}
