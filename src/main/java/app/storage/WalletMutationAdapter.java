/*
 * Builds and binds the delete and update statements for wallet rows keyed by their string id. Kind
 * 0 deletes by id with one binding. Any other kind runs UPDATE OR ABORT over id, name, walletCash
 * and currency, then binds the id again for the WHERE clause.
 */
package app.storage;

import androidx.annotation.NonNull;

import androidx.room.EntityDeletionOrUpdateAdapter;

import app.ui.actions.DatabaseHandle;

import pl.bralenor.mka.imka.entity.WalletData;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WalletMutationAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * Selects both the SQL in createQuery and the bindings in bindWallet, keeping the two in step.
     */
    public final int i;

    public WalletMutationAdapter(@NonNull DatabaseHandle database, int i) {
        super(database);
        this.i = i;
    }

    @NonNull
    @Override
    public final String createQuery() {
        switch (i) {
            case 0:
                return "DELETE FROM `wallet` WHERE `id` = ?";
            case 1:
            default:
                // id is both set and matched, and both placeholders get the entity's id, so an
                // update never moves a row to a new id.
                return "UPDATE OR ABORT `wallet` SET `id` = ?,`name` = ?,`walletCash` = ?,`currency` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, Object entity) {
        // Anything but WalletData fails this cast with ClassCastException.
        final WalletData item = (WalletData) entity;
        switch (i) {
            case 0:
                bindWallet(statement, item);
                break;
            case 1:
            default:
                bindWallet(statement, item);
                break;
        }

    }

    public final void bindWallet(SupportSQLiteStatement statement, WalletData entity) {
        switch (i) {
            case 0:
                // A null id binds NULL, which `id` = ? never matches, so nothing is deleted or
                // updated.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                break;
            case 1:
            default:
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getWalletCash() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getWalletCash());
                }
                if (entity.getCurrency() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCurrency());
                }
                // Placeholder 5 is the WHERE key.
                if (entity.getId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getId());
                }
                break;
        }
    }

}
