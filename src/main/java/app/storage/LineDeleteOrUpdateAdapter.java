/*
 * Binds Line entities into Room statements keyed by the pair operatorId and id. The kind fixed at
 * construction selects both the SQL in createQuery and the binding order in bindValues, so the two
 * switches must stay in step: kind 0 deletes one row, and any other kind rewrites it.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import app.ui.actions.DatabaseHandle;
import androidx.sqlite.db.SupportSQLiteStatement;
import pl.bralenor.mka.imka.entity.Line;

public final class LineDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public LineDeleteOrUpdateAdapter(DatabaseHandle database, int kind) {
        this.kind = kind;
        super(database);
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `line` WHERE `operatorId` = ? AND `id` = ?";
            default:
                // The update sets id and operatorId to the entity's own values and matches on
                // those same two, so in effect only inx changes. UPDATE OR ABORT stops the
                // statement on a constraint conflict.
                return "UPDATE OR ABORT `line` SET `id` = ?,`operatorId` = ?,`inx` = ? WHERE `operatorId` = ? AND `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                bindValues(statement, (Line) entity);
                return;
            default:
                bindValues(statement, (Line) entity);
                return;
        }
    }

    public final void bindValues(SupportSQLiteStatement stmt, Line entity) {
        switch (this.kind) {
            case 0:
                // Delete binds operatorId first, then id, matching the WHERE clause order. A null
                // key binds NULL, and since = NULL is never true in SQL, no row is deleted.
                if (entity.getOperatorId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getOperatorId());
                }
                if (entity.getId() == null) {
                    stmt.bindNull(2);
                    return;
                } else {
                    stmt.bindString(2, entity.getId());
                    return;
                }
            default:
                // Placeholders follow the SQL text: SET id, operatorId, inx, then WHERE
                // operatorId, id. A Line with id L1, operatorId 7 and inx 3 binds L1, 7, 3, 7, L1.
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getId());
                }
                if (entity.getOperatorId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getOperatorId());
                }
                stmt.bindLong(3, entity.getInx());
                if (entity.getOperatorId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getOperatorId());
                }
                if (entity.getId() == null) {
                    stmt.bindNull(5);
                    return;
                } else {
                    stmt.bindString(5, entity.getId());
                    return;
                }
        }
    }
}
