/*
 * Binds a StopListItem into either a delete or a full-row update of the StopListItem table, keyed
 * by position, with kind 0 selecting the delete. B casts and delegates to bindEntity, whose slots
 * follow the placeholders in o.
 */
package app.storage;

import ee.e_2;
import app.ui.actions.d0_2;
import p2.i_2;
import pl.bralenor.mka.imka.response.cico.StopListItem;

public final class StopListItemWriter extends e_2 {
    // 0 deletes by key, any other value updates the whole row
    public final int kind;

    @Override
    public final void B(i_2 statement, Object entity) {
        switch(this.kind) {
            default:
                this.bindEntity(statement, (StopListItem)entity);
                break;
            case 0:
                this.bindEntity(statement, (StopListItem)entity);
        }

    }

    /**
     * Position is the key: the update fills it into slot 1 and slot 5. With position 3, the
     * statement sets position to 3 where position is 3, so the row keeps its key. A non-null id is
     * bound with M and a null id goes through f0.
     */
    public final void bindEntity(i_2 statement, StopListItem item) {
        switch(this.kind) {
            default:
                statement.M(1, item.getPosition());
                if (item.getDepartureTime() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, item.getDepartureTime());
                }

                if (item.getName() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, item.getName());
                }

                if (item.getId() == null) {
                    statement.f0(4);
                } else {
                    statement.M(4, item.getId());
                }

                statement.M(5, item.getPosition());
                break;
            case 0:
                statement.M(1, item.getPosition());
        }

    }

    @Override
    public final String o() {
        // UPDATE OR ABORT stops the statement on a constraint violation, such as a position
        // already taken.
        switch(this.kind) {
            default:
                return "UPDATE OR ABORT `StopListItem` SET `position` = ?,`departureTime` = ?,`name` = ?,`id` = ? WHERE `position` = ?";
            case 0:
                return "DELETE FROM `StopListItem` WHERE `position` = ?";
        }
    }

    public StopListItemWriter(d0_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
    }
}
