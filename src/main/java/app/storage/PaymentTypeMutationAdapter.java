/*
 * Builds and binds the delete and update statements for PaymentType rows keyed by value and
 * paymentType together. The kind in i picks the SQL in createQuery and the bindings in
 * bindPaymentType. Kind 0 deletes, and any other kind runs UPDATE OR ABORT over all seven columns.
 * bind casts the entity and hands it on.
 */
package app.storage;

import androidx.annotation.NonNull;

import androidx.room.EntityDeletionOrUpdateAdapter;

import app.ui.actions.DatabaseHandle;

import pl.bralenor.mka.imka.entity.PaymentType;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentTypeMutationAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * Read by both createQuery and bindPaymentType, so placeholders and bindings come from the
     * same kind.
     */
    public final int i;

    public PaymentTypeMutationAdapter(@NonNull DatabaseHandle database, int i) {
        super(database);
        this.i = i;
    }

    @NonNull
    @Override
    public final String createQuery() {
        switch (i) {
            case 0:
                return "DELETE FROM `payment_type` WHERE `value` = ? AND `paymentType` = ?";
            case 1:
            default:
                // Placeholders 1 to 7 are the SET values, and 8 and 9 repeat value and paymentType
                // as the key. Under OR ABORT, a constraint violation aborts the statement and
                // undoes its changes.
                return "UPDATE OR ABORT `payment_type` SET `label` = ?,`value` = ?,`pinRequired` = ?,`paymentType` = ?,`type` = ?,`merchantId` = ?,`description` = ? WHERE `value` = ? AND `paymentType` = ?";
        }
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, Object entity) {
        // Any entity that is not a PaymentType fails this cast with ClassCastException.
        final PaymentType item = (PaymentType) entity;
        switch (i) {
            case 0:
                bindPaymentType(statement, item);
                break;
            case 1:
            default:
                bindPaymentType(statement, item);
                break;
        }
    }

    public final void bindPaymentType(SupportSQLiteStatement statement, PaymentType entity) {
        switch (i) {
            case 0:
                // A null value is bound as SQL NULL, and `value` = NULL is never true, so such an
                // entity matches no row.
                if (entity.getValue() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getValue());
                }
                statement.bindLong(2, entity.getPaymentType());
                break;
            case 1:
            default:
                if (entity.getLabel() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getLabel());
                }
                if (entity.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getValue());
                }
                // pinRequired is stored as 1 or 0.
                final int tmp = entity.getPinRequired() ? 1 : 0;
                statement.bindLong(3, tmp);
                statement.bindLong(4, entity.getPaymentType());
                if (entity.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getType());
                }
                if (entity.getMerchantId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMerchantId());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDescription());
                }
                // Bindings 8 and 9 fill the WHERE clause from the entity's current value and
                // paymentType.
                if (entity.getValue() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getValue());
                }
                statement.bindLong(9, entity.getPaymentType());
                break;
        }
    }
}
