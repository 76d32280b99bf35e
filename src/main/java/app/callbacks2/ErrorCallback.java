/*
 * Callback with two outcomes: an error passed as a string, or a cancellation.
 */
package app.callbacks2;

public interface ErrorCallback {
    void onError(String error);

    void onCancel();
}
