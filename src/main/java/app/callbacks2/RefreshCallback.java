/*
 * Callback interface with a single method that takes no arguments and returns nothing.
 */
package app.callbacks2;

public interface RefreshCallback {
    void onRefresh();
}
