/*
 * Supplies the SQL for shared payment_type delete statements: kind 0 empties the table, and any
 * other kind deletes rows whose paymentType equals the argument bound at index 1.
 */
package app.storage;

import androidx.annotation.NonNull;

import androidx.room.SharedSQLiteStatement;
import app.ui.actions.DatabaseHandle;

public final class PaymentTypeDeleteQuery extends SharedSQLiteStatement {

    public final int i;

    public PaymentTypeDeleteQuery(@NonNull DatabaseHandle __db,int i) {
        super(__db);
        this.i = i;
    }
    @NonNull
    @Override
    public final String createQuery() {
        switch (i) {
            case 0:
                return "DELETE FROM payment_type";
            case 1:
            default:
                return "DELETE FROM payment_type WHERE paymentType =?";
        }
    }
}
