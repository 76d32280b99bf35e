/*
 * Supplies SQL text and argument binding for deleting or updating one ValueAndDiscountRight row by
 * its integer id. B casts the entity and passes it to bindEntity. For the delete, bindEntity binds
 * the id alone. For the update, it binds the full column list and turns the nested Discount into
 * JSON text with Gson. The dao passed in provides the converter field that is checked before that
 * conversion.
 */
package app.storage;

import app.wizard.JourneyUtils;
import ee.e_2;
import app.ui.actions.d0_2;
import p2.i_2;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRightTable;
import pl.bralenor.mka.imka.entity.discount.Discount;
import com.google.gson.Gson;

public final class ValueDiscountRightAdapter extends e_2 {
    // 0 selects the delete statement, any other value the update statement
    public final int kind;
    /**
     * Only its responseConverter field is read, and only while an update is bound.
     */
    public final ValueDiscountRightDao dao;

    @Override
    public final void B(i_2 statement, Object entity) {
        // Both branches are identical. An entity of another type throws ClassCastException.
        switch (kind) {
            case 0: {
                bindEntity(statement, (ValueAndDiscountRightTable) entity);
                break;
            }
            default: {
                bindEntity(statement, (ValueAndDiscountRightTable) entity);
                break;
            }
        }
    }

    public final void bindEntity(i_2 statement, ValueAndDiscountRightTable value) {
        switch (kind) {
            case 0: {
                // The Integer id is widened to long. A null id binds NULL, and "id = NULL" deletes
                // nothing.
                if (value.getId() == null) {
                    statement.f0(1);
                } else {
                    statement.M(1, (long) value.getId().intValue());
                }
                break;
            }
            default: {
                // Slots 1 to 7 follow the SET list, slot 8 sets id, and slot 9 repeats it for the
                // WHERE clause, matching the nine placeholders of the update text.
                if (value.getValue() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, value.getValue());
                }
                if (value.getDiscountId() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, value.getDiscountId());
                }
                if (value.getPrice() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, value.getPrice());
                }
                if (value.getOperatorId() == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, value.getOperatorId());
                }
                JourneyUtils responseConverter = this.dao.responseConverter;
                Discount discount = value.getDiscount();
                // This throws NullPointerException if the converter field of the dao is null, even
                // when the discount itself is null.
                responseConverter.getClass();
                // A non-null discount is stored as text built by Gson. A null discount gives a null
                // string, so it takes the null branch at index 5.
                String discountsListToJson = discount == null ? null : new Gson().toJson(discount);
                if (discountsListToJson == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, discountsListToJson);
                }
                // visible and normalTicket keep three states: true gives 1, false gives 0, and
                // null binds NULL.
                Integer visible;
                if (value.getVisible() == null) {
                    visible = null;
                } else {
                    visible = value.getVisible().booleanValue() ? 1 : 0;
                }
                if (visible == null) {
                    statement.f0(6);
                } else {
                    statement.M(6, (long) visible.intValue());
                }
                Integer normalTicket = null;
                if (value.getNormalTicket() != null) {
                    normalTicket = value.getNormalTicket().booleanValue() ? 1 : 0;
                }
                if (normalTicket == null) {
                    statement.f0(7);
                } else {
                    statement.M(7, (long) normalTicket.intValue());
                }
                // Slots 8 and 9 both come from getId, so the update never changes the id of a row,
                // and a null id matches no row.
                if (value.getId() == null) {
                    statement.f0(8);
                } else {
                    statement.M(8, (long) value.getId().intValue());
                }
                if (value.getId() == null) {
                    statement.f0(9);
                } else {
                    statement.M(9, (long) value.getId().intValue());
                }
                break;
            }
        }
    }

    /**
     * The dao must be non-null for any update to bind, since binding reads its converter field.
     */
    public ValueDiscountRightAdapter(ValueDiscountRightDao dao, d0_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String o() {
        switch (kind) {
            case 0: {
                return "DELETE FROM `ValueAndDiscountRight` WHERE `id` = ?";
            }
            default: {
                return "UPDATE OR ABORT `ValueAndDiscountRight` SET `value` = ?,`discountId` = ?,`price` = ?,`operatorId` = ?,`discount` = ?,`visible` = ?,`normalTicket` = ?,`id` = ? WHERE `id` = ?";
            }
        }
    }
}
