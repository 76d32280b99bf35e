// Stands in for ML Kit's continuation over a barcode pass (com.google.mlkit.vision.barcode internals, which no registry here serves): it hands on the codes read; the stand-in scanner's codes need no mapping to the image's size.
package continuation;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import com.google.mlkit.vision.barcode.internal.zzh;

public final class BarcodeResultContinuation implements Continuation<Object, Object> {
    public BarcodeResultContinuation(zzh scanner, int width, int height) {
    }

    @Override
    public Object then(Task<Object> task) {
        return task.getResult();
    }
}
