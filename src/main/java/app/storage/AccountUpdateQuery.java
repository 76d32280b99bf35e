/*
 * Supplies one fixed SQL statement for the account table, chosen by the kind given at
 * construction: a single-column update of the row with id 0, a delete by id, or a delete of every
 * row.
 */
package app.storage;

import app.scan.dispatch.e_2;
import app.ui.actions.d0_2;

public final class AccountUpdateQuery extends e_2 {
    public final int kind;

    @Override
    public final String o() {
        // Kinds 0 to 6 are matched explicitly, and 7 or any other value, negatives included, falls
        // to the photo update.
        switch(this.kind) {
            case 0:
                return "UPDATE  account SET vehicles =? where id = 0";
            case 1:
                return "UPDATE  account SET nip =? where id = 0";
            case 2:
                return "delete from account where id = ?";
            case 3:
                return "DELETE FROM account";
            case 4:
                return "UPDATE  account SET kKGuid =? where id = 0";
            case 5:
                return "UPDATE  account SET paymentEmail =? where id = 0";
            case 6:
                return "UPDATE  account SET profilesEnabled =? where id = 0";
            default:
                return "UPDATE  account SET photo =? where id = 0";
        }
    }

    public AccountUpdateQuery(d0_2 database, int kind) {
        super(database);
        this.kind = kind;
    }
}
