/*
 * Single-method callback; onConfirmed takes no arguments, so no time value reaches the receiver
 * through it.
 */
package app.discount.sheet;

public interface TimeSelectionCallback {
    void onConfirmed();
}
