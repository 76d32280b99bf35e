/*
 * Holds the two states of a location button: MY_LOCATION or SWITCH_LOCATION.
 */
package pl.bralenor.mka.imka.enum_;

public enum LocationButtonState{
    MY_LOCATION,
    SWITCH_LOCATION
}
