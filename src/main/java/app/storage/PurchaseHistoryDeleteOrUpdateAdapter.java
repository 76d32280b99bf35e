/*
 * Binds PurchaseHistory entities into Room statements keyed by the numeric id. The kind fixed at
 * construction selects both the SQL in createQuery and the binding in bindValues: kind 0 deletes
 * one row, and any other kind rewrites all 18 columns of a row. Placeholder numbers in bindValues
 * follow the column order of the SQL text, so adding or moving a column means renumbering both.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import app.ui.actions.DatabaseHandle;
import androidx.sqlite.db.SupportSQLiteStatement;
import pl.bralenor.mka.imka.entity.PurchaseHistory;

public final class PurchaseHistoryDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public PurchaseHistoryDeleteOrUpdateAdapter(DatabaseHandle database, int kind) {
        this.kind = kind;
        super(database);
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `purchase_history` WHERE `id` = ?";
            default:
                // The SET list has 18 placeholders and the WHERE clause a 19th. Since id is set to
                // the same value it is matched on, the update never changes a row's id. UPDATE OR
                // ABORT stops the statement on a constraint conflict.
                return "UPDATE OR ABORT `purchase_history` SET `id` = ?,`purchaseType` = ?,`purchaseDate` = ?,`organizer` = ?,`product` = ?,`pricePaid` = ?,`validityPeriodFrom` = ?,`validityPeriodTo` = ?,`status` = ?,`parkingAdress` = ?,`operationType` = ?,`invoiceURL` = ?,`invoiceExists` = ?,`purchaseTypeId` = ?,`currency` = ?,`statusId` = ?,`operatorId` = ?,`sppVehicleNo` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if an entity of another type is passed.
                bindValues(statement, (PurchaseHistory) entity);
                return;
            default:
                bindValues(statement, (PurchaseHistory) entity);
                return;
        }
    }

    public final void bindValues(SupportSQLiteStatement stmt, PurchaseHistory entity) {
        switch (this.kind) {
            case 0:
                // Delete needs only the id at index 1; a purchase with id 42 runs the DELETE with
                // id = 42.
                stmt.bindLong(1, entity.getId());
                return;
            default:
                stmt.bindLong(1, entity.getId());
                // Each nullable text column binds NULL when absent, so an update can clear a
                // stored value.
                if (entity.getPurchaseType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getPurchaseType());
                }
                if (entity.getPurchaseDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getPurchaseDate());
                }
                if (entity.getOrganizer() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getOrganizer());
                }
                if (entity.getProduct() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getProduct());
                }
                if (entity.getPricePaid() == null) {
                    stmt.bindNull(6);
                } else {
                    // pricePaid is bound as a REAL through bindDouble; a null price stores NULL,
                    // not 0.
                    stmt.bindDouble(6, entity.getPricePaid());
                }
                if (entity.getValidityPeriodFrom() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getValidityPeriodFrom());
                }
                if (entity.getValidityPeriodTo() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getValidityPeriodTo());
                }
                if (entity.getStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getStatus());
                }
                if (entity.getParkingAdress() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getParkingAdress());
                }
                if (entity.getOperationType() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getOperationType());
                }
                if (entity.getInvoiceURL() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getInvoiceURL());
                }
                // invoiceExists goes through an Integer because SQLite has no boolean type: true
                // binds 1, false binds 0 and null binds NULL.
                Integer _tmp;
                if (entity.getInvoiceExists() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getInvoiceExists().booleanValue() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp.intValue());
                }
                if (entity.getPurchaseTypeId() == null) {
                    stmt.bindNull(14);
                } else {
                    // Integer ids are widened to long for bindLong; a null binds NULL.
                    stmt.bindLong(14, entity.getPurchaseTypeId().intValue());
                }
                if (entity.getCurrency() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getCurrency());
                }
                if (entity.getStatusId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getStatusId());
                }
                // operatorId here is an Integer bound with bindLong, whereas Line binds its
                // operatorId as text.
                if (entity.getOperatorId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, entity.getOperatorId().intValue());
                }
                if (entity.getSppVehicleNo() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getSppVehicleNo());
                }
                // Index 19 is the WHERE id and repeats index 1, so a row with id 42 is matched and
                // written back with id 42.
                stmt.bindLong(19, entity.getId());
                return;
        }
    }
}
