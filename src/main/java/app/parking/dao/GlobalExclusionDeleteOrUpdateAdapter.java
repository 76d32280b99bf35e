/*
 * Supplies SQL and bindings for deleting or updating one global exclusion row keyed by its date
 * string, chosen by the kind given at construction: 0 deletes, and any other value updates. o()
 * gives the text and B() casts the value to SppGlobalExclusionsItem before binding.
 */
package app.parking.dao;

import app.ui.actions.DatabaseHandle;

import ee.e_2;

import pl.bralenor.mka.imka.response.spp.SppGlobalExclusionsItem;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GlobalExclusionDeleteOrUpdateAdapter extends e_2 {
    /**
     * 0 means delete; any other value means update.
     */
    public final int kind;

    @Override // ee.e_2
    public final void B(SupportSQLiteStatement statement, Object value) {
        switch (this.kind) {
            case 0:
                bindGlobalExclusion(statement, (SppGlobalExclusionsItem) value);
                return;
            default:
                bindGlobalExclusion(statement, (SppGlobalExclusionsItem) value);
                return;
        }
    }

    @Override // ee.e_2
    public final String o() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `spp_global_exclusions` WHERE `date` = ?";
            default:
                return "UPDATE OR ABORT `spp_global_exclusions` SET `date` = ? WHERE `date` = ?";
        }
    }

    /**
     * Delete binds the date to slot 1. Update binds the same date to both the SET and WHERE slots,
     * so the matched row is the one already holding that date and its date stays the same; a null
     * date binds NULL, and since = NULL is never true in SQL, it matches no row.
     */
    public final void bindGlobalExclusion(SupportSQLiteStatement statement, SppGlobalExclusionsItem item) {
        switch (this.kind) {
            case 0:
                if (item.getDate() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getDate());
                }
                return;
            default:
                if (item.getDate() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getDate());
                }
                if (item.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getDate());
                }
                return;
        }
    }

    public GlobalExclusionDeleteOrUpdateAdapter(DatabaseHandle db, int kind) {
        super(db, 0);
        this.kind = kind;
    }
}
