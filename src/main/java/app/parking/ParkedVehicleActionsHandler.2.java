// The case of ParkedVehicleActionsHandler.runAction that opens the extend screens
// (ExtendParkingOnTimeActivity, ExtendParkingForAmountActivity), not in the build yet, unchanged
// with the imports only it uses; it moves back when they come in, and this file is then deleted.

// ---- imports ----
import pl.bralenor.mka.imka.ui.spp.ExtendParkingForAmountActivity;
import pl.bralenor.mka.imka.ui.spp.ExtendParkingOnTimeActivity;

// ---- runAction switch cases ----
            default:
                ParkedVehicleInfoActivity parkedVehicleInfoActivity2 = this.activity;
                int i2 = ParkedVehicleInfoActivity.ZERO;
                ParkingActiveListItem parkingActiveListItem2 = parkedVehicleInfoActivity2.getViewModel().parkingActive;
                // A missing entry or missing parking type makes the action do nothing.
                if (parkingActiveListItem2 != null && (parkingType = parkingActiveListItem2.getParkingType()) != null) {
                    ParkedVehicleInfoActivity parkedVehicleInfoActivity3 = this.activity;
                    parkedVehicleInfoActivity3.getClass();
                    // Only ON_TIME and FOR_AMOUNT have an extend screen. Any other type is
                    // ignored.
                    Class cls = PreconditionsUtil.equalsNullable(parkingType, SppParkingType.ON_TIME.getValue()) ? ExtendParkingOnTimeActivity.class : PreconditionsUtil.equalsNullable(parkingType, SppParkingType.FOR_AMOUNT.getValue()) ? ExtendParkingForAmountActivity.class : null;
                    if (cls != null) {
                        Intent intent = new Intent(parkedVehicleInfoActivity3, (Class<?>) cls);
                        intent.putExtra("parkingActive", parkedVehicleInfoActivity3.getViewModel().parkingActive);
                        // The result returns to the activity under request code 1009.
                        parkedVehicleInfoActivity3.startActivityForResult(intent, 1009);
                        return;
                    }
                    return;
                }
                return;
