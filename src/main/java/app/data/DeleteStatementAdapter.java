/*
 * Supplies the SQL text for Room shared delete statements. The int given at construction picks one
 * statement, and the database handle goes to the Room base class, which compiles and reuses
 * whatever createQuery returns. Most kinds empty a whole table. Kinds 0 and 6 delete only filtered
 * rows, so their placeholders must be bound before execution.
 */
package app.data;

import app.ui.actions.d0_2;

import androidx.room.SharedSQLiteStatement;

public final class DeleteStatementAdapter extends SharedSQLiteStatement {
    /**
     * Fixed at construction, so one instance always yields the same SQL; values 0 to 27 each map
     * to their own statement, and anything else maps to spp_subareas_item.
     */
    public final int kind;
    public final Object owner;

    public DeleteStatementAdapter(Object owner, d0_2 databaseHandle, int kind) {
        super(databaseHandle);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // Example: kind 6 yields a delete with two placeholders, routeId at index 1 and stopId at
        // index 2, and kind 0 has one, work_spec_id at index 1. A negative or out-of-range kind,
        // such as 42, selects the default branch without any error.
        switch (this.kind) {
            case 0:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            case 1:
                return "DELETE FROM payments_item";
            case 2:
                return "DELETE FROM course";
            case 3:
                return "DELETE FROM payment_card";
            case 4:
                return "DELETE FROM purchase_history";
            case 5:
                return "DELETE FROM reminder";
            case 6:
                return "DELETE FROM schedule_favourite_table WHERE routeId = ? AND stopId = ? ";
            case 7:
                return "DELETE FROM stoplistitem";
            case 8:
                return "DELETE FROM train_stop";
            case 9:
                return "DELETE FROM ValueAndDiscountRight";
            case 10:
                return "DELETE FROM vehicle_number";
            case 11:
                return "DELETE FROM invoice_company";
            case 12:
                return "DELETE FROM invoice_person";
            case 13:
                return "DELETE FROM cico_last";
            case 14:
                return "DELETE FROM category";
            case 15:
                return "DELETE FROM ticket_event";
            case 16:
                return "DELETE FROM notificationsqueue";
            case 17:
                return "DELETE FROM operator_message";
            case 18:
                return "DELETE FROM parking";
            case 19:
                return "DELETE FROM parking_stats";
            case 20:
                return "delete from journey_active";
            case 21:
                return "delete from journeys";
            case 22:
                return "DELETE FROM cico_settings";
            case 23:
                return "DELETE FROM get_cico_settings";
            case 24:
                return "DELETE FROM city";
            case 25:
                return "DELETE FROM spp_global_exclusions";
            case 26:
                return "DELETE FROM active_parking";
            case 27:
                return "DELETE FROM spp_exclusions";
            default:
                return "DELETE FROM spp_subareas_item";
        }
    }
}
