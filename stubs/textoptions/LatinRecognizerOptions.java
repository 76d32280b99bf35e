// Stands in for ML Kit's TextRecognizerOptions.DEFAULT_OPTIONS (Latin script; com.google.mlkit.vision.text.latin, which no registry here serves): no executor of its own, and the library name its events go under.
package textoptions;

import java.util.concurrent.Executor;

public final class LatinRecognizerOptions {
    public static final LatinRecognizerOptions DEFAULT = new LatinRecognizerOptions(null);

    public final Executor executor;

    private LatinRecognizerOptions(Executor executor) {
        this.executor = executor;
    }

    public String getLoggingLibraryName() {
        return "play-services-mlkit-text-recognition";
    }
}
