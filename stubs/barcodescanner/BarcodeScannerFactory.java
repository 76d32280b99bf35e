// Stands in for ML Kit's barcode scanner factory (com.google.mlkit.vision.barcode internals, which no registry here serves) as the frame analyzer reads it: one scanner per options, and the executor to run it on.
package barcodescanner;

import lazyload.KeyedCache;
import mlcommon.ExecutorSelector;

public final class BarcodeScannerFactory {
    public final KeyedCache instances = new KeyedCache(1);
    public final ExecutorSelector executorSelector = new ExecutorSelector();
}
