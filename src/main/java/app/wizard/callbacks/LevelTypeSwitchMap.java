/*
 * Maps each LevelType ordinal to a case number for switches: ZONE to 1, ATTRIBUTES to 2, CONTRACT
 * to 3, and any other constant to 0.
 */
package app.wizard.callbacks;

import pl.bralenor.mka.imka.enum_.LevelType;

public abstract class LevelTypeSwitchMap {
    public static final int[] $SwitchMap$pl$bralenor$mka$imka$enum_$LevelType;

    static {
        int[] iArr = new int[LevelType.values().length];
        // Each entry is filled separately, so a constant missing at runtime leaves only its own
        // slot at 0.
        try {
            iArr[LevelType.ZONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LevelType.ATTRIBUTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LevelType.CONTRACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$bralenor$mka$imka$enum_$LevelType = iArr;
    }
}
