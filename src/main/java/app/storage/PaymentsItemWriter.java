/*
 * Binds PaymentsItem values to a prepared statement whose rows are matched by paymentType. o()
 * gives the SQL for the kind, and B() fills its placeholders from one entity, so the two must
 * agree on placeholder order. The delete binds only the key. The update binds ten columns and then
 * the key again for the WHERE clause.
 */
package app.storage;

import app.ui.actions.d0_2;
import converters.IntegerListConverter;
import ee.e_2;
import p2.i_2;
import pl.bralenor.mka.imka.response.PaymentsItem;

/**
 * Statement for payments_item rows, matched by paymentType: kind 0 deletes the row, any other kind
 * updates every column of it.
 */
public final class PaymentsItemWriter extends e_2 {
    public final int kind;
    public final PaymentsItemDao owner;

    public PaymentsItemWriter(PaymentsItemDao owner, d0_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String o() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `payments_item` WHERE `paymentType` = ?";
            default:
                return "UPDATE OR ABORT `payments_item` SET `singleTickets` = ?,`tPurseOperators` = ?,`paymentType` = ?,`paidParkingZones` = ?,`paidParkingZonesStartStop` = ?,`seasonTickets` = ?,`packages` = ?,`parkAndRideTickets` = ?,`events` = ?,`integratedTickets` = ? WHERE `paymentType` = ?";
        }
    }

    @Override
    public final void B(i_2 statement, Object entity) {
        PaymentsItem value = (PaymentsItem) entity;
        // Indices follow the ? order in o(). In the update, paymentType is bound at 3 for SET and
        // again at 11 for WHERE, so a row is matched by the type it already holds.
        switch (this.kind) {
            case 0:
                statement.t(1, value.getPaymentType());
                return;
            default:
                flag(statement, 1, value.getSingleTickets());
                // The operator list is stored as text through IntegerListConverter; a null result
                // takes the f0 branch instead of t.
                String operators = IntegerListConverter.fromList(value.getTPurseOperators());
                if (operators == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, operators);
                }
                statement.t(3, value.getPaymentType());
                flag(statement, 4, value.getPaidParkingZones());
                flag(statement, 5, value.getPaidParkingZonesStartStop());
                flag(statement, 6, value.getSeasonTickets());
                flag(statement, 7, value.getPackages());
                flag(statement, 8, value.getParkAndRideTickets());
                flag(statement, 9, value.getEvents());
                flag(statement, 10, value.getIntegratedTickets());
                statement.t(11, value.getPaymentType());
        }
    }

    /**
     * Boolean columns are stored as 1 or 0, and a null Boolean takes the f0 branch. For example,
     * getEvents() returning true binds 1 at index 9.
     */
    private static void flag(i_2 statement, int index, Boolean value) {
        if (value == null) {
            statement.f0(index);
        } else {
            statement.M(index, value ? 1L : 0L);
        }
    }
}
