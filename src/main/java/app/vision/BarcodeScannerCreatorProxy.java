/*
 * Wraps the given binder by passing it, a barcode scanner creator interface descriptor string and
 * the code 5 to the superclass.
 */
package app.vision;

import android.os.IBinder;

import app.vision.hh_2;

public final class BarcodeScannerCreatorProxy extends z9.a_2 implements hh_2 {
    public BarcodeScannerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator", 5);
    }
}
