/*
 * Builds its own table with the same entries, EMAIL 1, CARD_NAME 2 and NIP 3, indexed by
 * SingleEditDialogType ordinal and filled once when this class loads; unlisted constants read 0.
 */
package app.dialog;

import pl.bralenor.mka.imka.enum_.SingleEditDialogType;

public abstract class SingleEditDialogTypeOrdinalsCopy {
    // Maps enum ordinals to switch case indices.
    public static final int[] $SwitchMap$pl$bralenor$mka$imka$enum_$SingleEditDialogType;

    static {
        // The length follows values().length, so enum constants not listed below still have slots,
        // and those slots hold 0.
        int[] ordinals = new int[SingleEditDialogType.values().length];
        try {
            ordinals[SingleEditDialogType.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SingleEditDialogType.CARD_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SingleEditDialogType.NIP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$bralenor$mka$imka$enum_$SingleEditDialogType = ordinals;
    }
}
