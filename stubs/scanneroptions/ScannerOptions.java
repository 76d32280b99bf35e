// Stands in for ML Kit's BarcodeScannerOptions (com.google.mlkit.vision.barcode, which no registry here serves): the formats to read, and the executor to read them on.
package scanneroptions;

import java.util.concurrent.Executor;

public final class ScannerOptions {
    public final int formats;
    public final boolean allPotentialBarcodes;
    public final Executor executor;

    public ScannerOptions(int formats, boolean allPotentialBarcodes, Executor executor) {
        this.formats = formats;
        this.allPotentialBarcodes = allPotentialBarcodes;
        this.executor = executor;
    }
}
