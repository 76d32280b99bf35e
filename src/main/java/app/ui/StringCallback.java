/*
 * Callback that receives a single string result from an operation.
 */
package app.ui;

public interface StringCallback {
    void onResult(final String result);
}
