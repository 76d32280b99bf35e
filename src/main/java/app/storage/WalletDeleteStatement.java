/*
 * Supplies the SQL for a shared delete on the wallet table: kind 0 removes one wallet by the id
 * bound to its placeholder, and any other kind deletes every wallet row.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;
import app.ui.actions.DatabaseHandle;

public final class WalletDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public WalletDeleteStatement(DatabaseHandle __db, int kind) {
        this.kind = kind;
        super(__db);
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "delete from wallet where id = ?";
            default:
                return "DELETE FROM wallet";
        }
    }
}
