// Stands in for ML Kit's TextRecognizerImpl (com.google.mlkit.vision.text, which no registry here serves) as the frame analyzer calls it: f(image) is process(image), the recognizer run on its executor.
package com.google.mlkit.vision.text.internal;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import tasks.DeferredTask;
import textlog.TextLogger;
import textoptions.LatinRecognizerOptions;
import textrecognizer.TextRecognizerDelegate;
import vision.VisionImage;

public final class TextRecognizerImpl {
    private final TextRecognizerDelegate delegate;
    private final Executor executor;

    public TextRecognizerImpl(TextRecognizerDelegate delegate, Executor executor, TextLogger logger, LatinRecognizerOptions options) {
        this.delegate = delegate;
        this.executor = executor;
    }

    public DeferredTask f(VisionImage image) {
        return new DeferredTask<>(Tasks.call(executor, () -> delegate.recognize(image)));
    }
}
