/*
 * Prepares either the delete or the update statement for spp_subareas_item rows, chosen per
 * instance by kind, and binds a SppSubareasItem into it. Both statements identify the row by
 * id_spp_subareas_item. bind forwards to bindSubarea, which fills the placeholders in the order
 * createQuery lists them.
 */
package app.parking.dao;

import app.ui.actions.DatabaseHandle;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import pl.bralenor.mka.imka.response.spp.SppSubareasItem;

public final class SppSubareaMutationAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 binds the delete statement, otherwise the update statement
    public final int kind;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (this.kind) {
            case 0:
                bindSubarea(statement, (SppSubareasItem) value);
                break;
            default:
                bindSubarea(statement, (SppSubareasItem) value);
                break;
        }
    }

    /**
     * kind 0 binds only the id into the WHERE clause. The update binds area, name and the nullable
     * tariff id, then the id twice. Placeholder 4 sets the key column and placeholder 5 selects
     * the row, so the key is written back unchanged. For example, subarea id 12 yields SET …
     * `id_spp_subareas_item` = 12 WHERE `id_spp_subareas_item` = 12.
     */
    public final void bindSubarea(SupportSQLiteStatement statement, SppSubareasItem subarea) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, subarea.getId());
                return;
            default:
                if (subarea.getArea() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, subarea.getArea());
                }
                if (subarea.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, subarea.getName());
                }
                // Every column is rewritten, so a null tariff id clears the stored value instead
                // of keeping it.
                if (subarea.getTariffId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, subarea.getTariffId().longValue());
                }
                statement.bindLong(4, subarea.getId());
                statement.bindLong(5, subarea.getId());
                return;
        }
    }

    /**
     * Unlike the exclusion and tariff adapters, this one keeps no DAO reference.
     */
    public SppSubareaMutationAdapter(DatabaseHandle database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `spp_subareas_item` WHERE `id_spp_subareas_item` = ?";
            default:
                return "UPDATE OR ABORT `spp_subareas_item` SET `area` = ?,`name_spp_subareas_item` = ?,`tariffId` = ?,`id_spp_subareas_item` = ? WHERE `id_spp_subareas_item` = ?";
        }
    }
}
