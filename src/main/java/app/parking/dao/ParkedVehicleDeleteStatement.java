/*
 * Returns fixed SQL chosen by the kind given at construction: 0 deletes the parked_vehicle row
 * whose id fills the single placeholder, and any other value deletes every row of the table.
 */
package app.parking.dao;

import app.ui.actions.DatabaseHandle;

import app.scan.dispatch.e_2;

public final class ParkedVehicleDeleteStatement extends e_2 {
    public final int kind;

    @Override // j.e_2
    public final String o() {
        switch (this.kind) {
            case 0:
                return "delete from parked_vehicle where id = ?";
            default:
                return "DELETE FROM parked_vehicle";
        }
    }

    public ParkedVehicleDeleteStatement(DatabaseHandle __db, int _id) {
        super(__db);
        this.kind = _id;
    }
}
