// Stands in for ML Kit's BarcodeScannerImpl (com.google.mlkit.vision.barcode, which no registry here serves) under its R8 name, as the scan handlers call it: f(image) is process(image), the scanner run on its executor.
package com.google.mlkit.vision.barcode.internal;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import app.vision.LibraryLogger;
import barcodescanner.BarcodeScannerDelegate;
import scanneroptions.ScannerOptions;
import tasks.DeferredTask;
import vision.VisionImage;

public final class zzh {
    private final BarcodeScannerDelegate delegate;
    private final Executor executor;

    public zzh(ScannerOptions options, BarcodeScannerDelegate delegate, Executor executor, LibraryLogger logger) {
        this.delegate = delegate;
        this.executor = executor;
    }

    public DeferredTask f(VisionImage image) {
        return new DeferredTask<>(Tasks.call(executor, () -> delegate.scan(image)));
    }
}
