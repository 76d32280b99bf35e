// Stands in for ML Kit's check whether the barcode model is bundled with the app (com.google.mlkit internals, which no registry here serves): the stand-in scanner is part of the app.
package barcodescanner;

public final class BarcodeLibraryInfo {
    private BarcodeLibraryInfo() {
    }

    public static boolean isBundled() {
        return true;
    }
}
