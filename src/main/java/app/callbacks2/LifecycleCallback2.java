/*
 * Callback interface with two notifications, neither taking an argument.
 */
package app.callbacks2;

public interface LifecycleCallback2 {
    void onStart2();

    void onExtendValidityAvailable();

}
