/*
 * Three schedule kinds with int codes 0 to 2, matching their ordinals, read through getValue.
 */
package pl.bralenor.mka.imka.enum_;

public enum ScheduleType{
    FAVORITE(0),STOP(1),LINE(2);
    private final int value;
    private ScheduleType(int value) {
        this.value = value;
    }
    public final int getValue() {
        return this.value;
    }
}
