package pl.bralenor.mka.imka.enum_;

/** Represents the state of the trip stage. */
public enum TripStageStatusEnum {
    /**
     * There is no value field, so name() is the only text form and renaming a constant changes it.
     */
    OK,
    CONFLICT,
    INVALID
}
