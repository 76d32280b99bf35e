// Stands in for com.google.mlkit.vision.barcode.common.Barcode (ML Kit, which no registry here serves) under the name the scan handlers use: a code read from a camera frame.
package barcode;

public interface ScannedCode {
    String getRawValue();
}
