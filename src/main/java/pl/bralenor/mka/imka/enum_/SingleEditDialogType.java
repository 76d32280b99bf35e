package pl.bralenor.mka.imka.enum_;

/**
 * Represents type of edit dialog which allows to edit a single value.
 */
public enum SingleEditDialogType {
    /**
     * There is no value field, so name() is the only text form and renaming a constant changes it.
     */
    EMAIL,
    CARD_NAME,
    NIP
}
