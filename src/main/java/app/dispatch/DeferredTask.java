/*
 * Runnable that closes its ImageCaptureWrapper through closeWhenIdle when run.
 */
package app.dispatch;

import app.camera.ImageCaptureWrapper;

public final class DeferredTask implements Runnable {

    public final int kind;

    public final ImageCaptureWrapper target;

    public DeferredTask(ImageCaptureWrapper target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every kind value takes the default branch, so kind has no effect here.
        switch (kind) {
            default:
                target.closeWhenIdle();
                break;
        }
    }
}
