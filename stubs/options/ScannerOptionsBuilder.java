// Stands in for ML Kit's BarcodeScannerOptions.Builder (com.google.mlkit.vision.barcode, which no registry here serves) under the name the frame analyzer uses; the two ints are R8's constructor arguments, unused.
package options;

public final class ScannerOptionsBuilder {
    public int formats;
    public boolean allPotentialBarcodes;
    public Object executor;
    public Object extras;

    public ScannerOptionsBuilder(int kind, int flags) {
    }
}
