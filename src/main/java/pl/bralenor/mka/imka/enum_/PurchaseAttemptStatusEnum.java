/*
 * Reports a purchase attempt status: OK, PAYMENT_EXIST or NOT_FOUND.
 */
package pl.bralenor.mka.imka.enum_;

public enum PurchaseAttemptStatusEnum {
    OK,
    PAYMENT_EXIST,
    NOT_FOUND
}
