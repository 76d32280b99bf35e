/*
 * Supplies SQL text and argument binding for deleting or updating one payment method row, keyed by
 * the pair of operator id and payment type. B casts to PaymentMethod and defers to bindEntity. Its
 * slot numbers follow the question marks of the text that o() returns for the same kind.
 */
package app.storage;

import ee.e_2;
import app.ui.actions.d0_2;
import p2.i_2;
import pl.bralenor.mka.imka.entity.PaymentMethod;

public final class PaymentMethodAdapter extends e_2 {
    // 0 selects the delete statement, any other value the update statement
    public final int kind;

    @Override
    public final void B(i_2 statement, Object entity) {
        // Both branches are identical. An entity that is not a PaymentMethod throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                bindEntity(statement, (PaymentMethod) entity);
                break;
            }
            default: {
                bindEntity(statement, (PaymentMethod) entity);
                break;
            }
        }
    }

    public final void bindEntity(i_2 statement, PaymentMethod value) {
        switch (kind) {
            case 0: {
                // The two key values are bound with no null check, in the order of the WHERE
                // clause of the delete.
                statement.M(1, value.getIdOperator());
                statement.M(2, value.getPaymentType());
                break;
            }
            default: {
                // Slots 1 to 11 follow the SET list, and slots 12 and 13 repeat the key pair. The
                // key columns are therefore rewritten with the values they were matched on.
                statement.M(1, value.getIdOperator());
                statement.M(2, value.getPaymentType());
                if (value.getCardId() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, value.getCardId());
                }
                if (value.getCardName() == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, value.getCardName());
                }
                // The three flags are stored as 1 or 0, and unlike the text columns they never
                // bind NULL.
                statement.M(5, value.isGPay() ? 1L : 0L);
                statement.M(6, value.isP24() ? 1L : 0L);
                statement.M(7, value.getActive() ? 1L : 0L);
                // Card, value, label and wallet text fields become NULL when absent, which
                // overwrites any stored value.
                if (value.getPanNumber() == null) {
                    statement.f0(8);
                } else {
                    statement.t(8, value.getPanNumber());
                }
                if (value.getValue() == null) {
                    statement.f0(9);
                } else {
                    statement.t(9, value.getValue());
                }
                if (value.getLabel() == null) {
                    statement.f0(10);
                } else {
                    statement.t(10, value.getLabel());
                }
                if (value.getWalletId() == null) {
                    statement.f0(11);
                } else {
                    statement.t(11, value.getWalletId());
                }
                statement.M(12, value.getIdOperator());
                statement.M(13, value.getPaymentType());
                break;
            }
        }
    }

    public PaymentMethodAdapter(d0_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
    }

    @Override
    public final String o() {
        switch (kind) {
            case 0: {
                return "DELETE FROM `payment_method` WHERE `id_operator` = ? AND `payment_type` = ?";
            }
            default: {
                return "UPDATE OR ABORT `payment_method` SET `id_operator` = ?,`payment_type` = ?,`card_id` = ?,`card_name` = ?,`is_g_pay` = ?,`is_p24` = ?,`active` = ?,`panNumber` = ?,`value` = ?,`label` = ?,`wallet_id` = ? WHERE `id_operator` = ? AND `payment_type` = ?";
            }
        }
    }
}
