/*
 * Supplies SQL text and argument binding for deleting or updating a vehicle_number row, keyed by
 * vehicleNumber. B casts to VehicleNumber and defers to bindEntity, which fills one slot for the
 * delete or two for the update.
 */
package app.storage;

import ee.e_2;
import app.ui.actions.d0_2;
import p2.i_2;
import pl.bralenor.mka.imka.entity.VehicleNumber;

public final class VehicleNumberAdapter extends e_2 {
    // 0 selects the delete statement, any other value the update statement
    public final int kind;

    @Override
    public final void B(i_2 statement, Object entity) {
        // Both branches are identical. Another entity type throws ClassCastException.
        switch (kind) {
            case 0: {
                bindEntity(statement, (VehicleNumber) entity);
                break;
            }
            default: {
                bindEntity(statement, (VehicleNumber) entity);
                break;
            }
        }
    }

    public final void bindEntity(i_2 statement, VehicleNumber value) {
        switch (kind) {
            case 0: {
                if (value.getVehicleNumber() == null) {
                    statement.f0(1);
                    break;
                } else {
                    statement.t(1, value.getVehicleNumber());
                    break;
                }
            }
            default: {
                // The same value goes to both slots, so the update sets vehicleNumber to the value
                // it matches on and leaves the row as it was. A null number matches no row.
                if (value.getVehicleNumber() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, value.getVehicleNumber());
                }
                if (value.getVehicleNumber() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, value.getVehicleNumber());
                }
                break;
            }
        }
    }

    public VehicleNumberAdapter(d0_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
    }

    @Override
    public final String o() {
        switch (kind) {
            case 0: {
                return "DELETE FROM `vehicle_number` WHERE `vehicleNumber` = ?";
            }
            default: {
                return "UPDATE OR ABORT `vehicle_number` SET `vehicleNumber` = ? WHERE `vehicleNumber` = ?";
            }
        }
    }
}
