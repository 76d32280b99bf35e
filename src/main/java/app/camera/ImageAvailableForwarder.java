/*
 * ImageReader listener that, on each image-available callback, may hand readerHolder and listener
 * to the executor inside a new task. Whether it queues the task depends on readerHolder's g field,
 * read under a lock on its t field.
 */
package app.camera;

import android.media.ImageReader;

import cameraimpl.ReaderImageListener;

import java.util.concurrent.Executor;

/**
 * Forwards image-available events to a listener on an executor.
 */
public final class ImageAvailableForwarder implements ImageReader.OnImageAvailableListener {

    public final com.bumptech.glide.manager.t_2 readerHolder;
    public final Executor executor;
    public final ReaderImageListener listener;

    public ImageAvailableForwarder(com.bumptech.glide.manager.t_2 readerHolder, Executor executor,
                                   ReaderImageListener listener) {
        this.readerHolder = readerHolder;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        com.bumptech.glide.manager.t_2 r = readerHolder;
        Executor e = executor;
        ReaderImageListener l = listener;
        // g is read only while holding t's monitor. When g is true, this event is dropped and
        // nothing is queued.
        synchronized (r.t) {
            if (!r.g) {
                e.execute(new androidx.appcompat.app.p_2(r, 10, l));
            }
        }
    }
}
