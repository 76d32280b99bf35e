/*
 * Supplies the SQL text and the argument binding for deleting or updating one Discount row, keyed
 * by its id together with its operatorId. o() returns the statement for the chosen kind. B casts
 * the entity to Discount and hands it to bindEntity, whose slot numbers follow the question marks
 * of that text in order.
 */
package app.storage;

import ee.e_2;
import app.ui.actions.d0_2;
import p2.i_2;
import pl.bralenor.mka.imka.entity.discount.Discount;

public final class DiscountWriteAdapter extends e_2 {
    // 0 selects the delete statement, any other value the update statement
    public final int kind;

    /**
     * Both branches do the same thing, and only bindEntity depends on the kind. An entity that is
     * not a Discount throws ClassCastException.
     */
    @Override
    public final void B(i_2 statement, Object entity) {
        switch (kind) {
            case 0: {
                bindEntity(statement, (Discount) entity);
                break;
            }
            default: {
                bindEntity(statement, (Discount) entity);
                break;
            }
        }
    }

    public final void bindEntity(i_2 statement, Discount value) {
        switch (kind) {
            // Two slots fill the two placeholders of the delete: id, then operatorId. A null id
            // gives "id = NULL", which matches no row.
            case 0: {
                if (value.getId() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, value.getId());
                }
                statement.M(2, value.getOperatorId());
                break;
            }
            default: {
                // Slots 1 to 8 follow the SET list, and slots 9 and 10 repeat id and operatorId
                // for the WHERE clause. The row is therefore found by the same key values it is
                // written with.
                if (value.getId() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, value.getId());
                }
                if (value.getDescription() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, value.getDescription());
                }
                if (value.getName() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, value.getName());
                }
                if (value.getRate() == null) {
                    statement.f0(4);
                } else {
                    statement.d0(value.getRate().doubleValue(), 4);
                }
                statement.M(5, value.getOperatorId());
                // choice is stored as 1 or 0, and count is widened to long.
                statement.M(6, value.getChoice() ? 1L : 0L);
                statement.M(7, (long) value.getCount());
                if (value.getType() == null) {
                    statement.f0(8);
                } else {
                    statement.t(8, value.getType());
                }
                if (value.getId() == null) {
                    statement.f0(9);
                } else {
                    statement.t(9, value.getId());
                }
                statement.M(10, value.getOperatorId());
                break;
            }
        }
    }

    public DiscountWriteAdapter(d0_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
    }

    @Override
    public final String o() {
        switch (kind) {
            case 0: {
                return "DELETE FROM `discount` WHERE `id` = ? AND `operatorId` = ?";
            }
            default: {
                return "UPDATE OR ABORT `discount` SET `id` = ?,`description` = ?,`name` = ?,`rate` = ?,`operatorId` = ?,`choice` = ?,`count` = ?,`type` = ? WHERE `id` = ? AND `operatorId` = ?";
            }
        }
    }
}
