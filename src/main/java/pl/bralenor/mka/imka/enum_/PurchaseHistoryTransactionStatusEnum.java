/*
 * Lists purchase history transaction statuses (confirmed, invoiced, cancelled), each with a string
 * code identical to its constant name.
 */
package pl.bralenor.mka.imka.enum_;

public enum PurchaseHistoryTransactionStatusEnum {
    CONFIRMED("CONFIRMED"),
    INVOICED("INVOICED"),
    CANCELLED("CANCELLED");

    private final String value;

    PurchaseHistoryTransactionStatusEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
