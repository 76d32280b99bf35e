/*
 * Runnable that gives the consumer a g_2 built around the held surface, with code 3 for mode 0 and
 * code 4 for any other mode.
 */
package app.camera;

import android.view.Surface;

public final class SurfaceConsumerTask implements Runnable {
    public final o1.a_2 consumer;
    public final int mode;
    public final Surface surface;

    public SurfaceConsumerTask(o1.a_2 consumer, Surface surface, int mode) {
        this.mode = mode;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.consumer.accept(new g_2(3, this.surface));
                return;
            default:
                this.consumer.accept(new g_2(4, this.surface));
                return;
        }
    }
}
