/*
 * Runnable that ends a HandlerThread's looper when it runs, so the stop can be posted or
 * scheduled. The mode is fixed at construction.
 */
package app.camera;

import android.os.HandlerThread;

/**
 * Quits a handler thread: safely for mode 0, immediately otherwise.
 */
public final class HandlerThreadQuitter implements Runnable {
    public final int mode;
    public final HandlerThread thread;

    public HandlerThreadQuitter(HandlerThread handlerThread, int mode) {
        this.mode = mode;
        this.thread = handlerThread;
    }

    @Override
    public final void run() {
        // quitSafely lets messages that are already due be handled first, while quit drops every
        // pending message. Every mode other than 0 takes the quit path.
        switch (this.mode) {
            case 0:
                this.thread.quitSafely();
                return;
            default:
                this.thread.quit();
                return;
        }
    }
}
