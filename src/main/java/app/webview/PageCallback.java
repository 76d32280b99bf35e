/*
 * Callback with one method that takes and returns nothing.
 */
package app.webview;

public interface PageCallback {
    void onComplete();
}
