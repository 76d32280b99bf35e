// Stands in for ML Kit's on-device barcode scanner (com.google.mlkit.vision.barcode, which no registry here serves; it needs the model the library ships): a scanner that finds no code in any frame.
package barcodescanner;

import java.util.Collections;
import java.util.List;

import barcode.ScannedCode;
import vision.VisionImage;

public final class BarcodeScannerDelegate {
    public List<ScannedCode> scan(VisionImage image) {
        return Collections.emptyList();
    }
}
