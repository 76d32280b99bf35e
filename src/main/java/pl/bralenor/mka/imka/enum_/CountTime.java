/*
 * Chooses the direction a timer counts: upward or downward.
 */
package pl.bralenor.mka.imka.enum_;

public enum CountTime {
    COUNT_UP,
    COUNT_DOWN;
}
