/*
 * Caps how many images are outstanding at once. acquireFromQueue takes the next pending entry only
 * while acquiredCount is below maxImages, which the constructor fixes at 2. a, the x_2 callback
 * taking an image, decrements the count and posts a task to the executor from ek.a0_2.h(). failAll
 * empties the pending queue and handles the taken entries afterwards. pending and acquiredCount
 * are read and changed only while holding lock.
 */
package app.camera;

import app.vision.qe_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final class ImageAcquireLimiter implements x_2 {
    public int acquiredCount = 0;
    public final ArrayDeque pending = new ArrayDeque();
    public final Object lock = new Object();
    public final int maxImages;

    @Override
    public final void a(w0_2 image) {
        synchronized (this.lock) {
            this.acquiredCount--;
            ek.a0_2.h().execute(new androidx.activity.b_2(this, 15));
        }
    }

    public final void acquireFromQueue() {
        synchronized (this.lock) {
            // With maxImages at 2, a further acquire while two are counted only logs and leaves
            // the queue untouched.
            if (this.acquiredCount >= this.maxImages) {
                qe_2.h("ImageCapture", "Too many acquire images. Close image to be able to process next.");
                return;
            }
            a3.s_2.A(this.pending.poll());
        }
    }

    public final void failAll(RuntimeException error) {
        ArrayList snapshot;
        synchronized (this.lock) {
            // Copying and clearing under the lock lets the later work on the taken entries run
            // without holding it.
            snapshot = new ArrayList(this.pending);
            this.pending.clear();
        }
        Iterator it = snapshot.iterator();
        if (!it.hasNext()) {
            return;
        }
        a3.s_2.A(it.next());
        if (!(error instanceof j_2) && (Object) error instanceof t0_2) {
            t0_2 failure = (t0_2) (Object) error;
        }
        error.getMessage();
        throw null;
    }

    public ImageAcquireLimiter(r.e_2 source, ProcessorCloser closer) {
        this.maxImages = 2;
    }
}
