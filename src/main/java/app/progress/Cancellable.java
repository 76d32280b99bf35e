/*
 * Contract for work that can be cancelled and reports progress as a long.
 */
package app.progress;

public interface Cancellable {
    void cancel();
    void onProgress(long progress);
}
