// Stands in for ML Kit's LazyInstanceMap (com.google.mlkit.common internals, which no registry here serves), R8's merge of its kinds: one instance per key, made on first use; kind 0 makes text recognizers, 1 barcode scanners, 2 vision loggers (keyed by their options).
package lazyload;

import java.util.concurrent.ConcurrentHashMap;

import barcodescanner.BarcodeScannerDelegate;
import mlkitlog.LoggerOptions;
import mlkitlog.VisionLogger;
import textrecognizer.TextRecognizerDelegate;

public final class KeyedCache {
    private final int kind;
    private final ConcurrentHashMap<Object, Object> instances = new ConcurrentHashMap<>();

    public KeyedCache(int kind) {
        this.kind = kind;
    }

    public Object get(Object key) {
        return instances.computeIfAbsent(key, this::create);
    }

    private Object create(Object key) {
        switch (kind) {
            case 0:
                return new TextRecognizerDelegate();
            case 1:
                return new BarcodeScannerDelegate();
            default:
                return new VisionLogger((LoggerOptions) key);
        }
    }
}
