/*
 * Builds, once when the class loads, an int table indexed by SingleEditDialogType ordinal that
 * gives EMAIL 1, CARD_NAME 2 and NIP 3, with 0 for every other constant.
 */
package app.dialog;

import pl.bralenor.mka.imka.enum_.SingleEditDialogType;

public abstract class SingleEditDialogTypeOrdinals {
    // Maps enum ordinals to switch case indices.
    public static final int[] $SwitchMap$pl$bralenor$mka$imka$enum_$SingleEditDialogType;

    static {
        int[] ordinals = new int[SingleEditDialogType.values().length];
        // Each entry sits in its own try, so a constant that is missing at run time throws
        // NoSuchFieldError and leaves only its own slot at 0.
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
