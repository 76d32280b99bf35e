// Stands in for ML Kit's vision logger registry (com.google.mlkit internals, which no registry here serves): the cache the frame analyzer fills, one logger per options.
package mlkitlog;

import lazyload.KeyedCache;

public final class VisionLoggerRegistry {
    public static KeyedCache cache;

    private VisionLoggerRegistry() {
    }
}
