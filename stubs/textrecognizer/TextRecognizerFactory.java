// Stands in for ML Kit's text recognizer factory (com.google.mlkit.vision.text internals, which no registry here serves) as the frame analyzer reads it: one recognizer per options, and the executor to run it on.
package textrecognizer;

import lazyload.KeyedCache;
import mlcommon.ExecutorSelector;

public final class TextRecognizerFactory {
    public final KeyedCache instances = new KeyedCache(0);
    public final ExecutorSelector executorSelector = new ExecutorSelector();
}
