/*
 * Click handler for the parking zone screen's error dialog. Kind 0 closes the dialog and the
 * screen. Any other kind retries the start, but only once parking data is loaded.
 */
package app.parking;

import android.app.Dialog;
import android.view.View;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity;

public final class ParkingZoneClickListener implements View.OnClickListener {
    // Selects which click action this instance runs.
    public final int kind;
    public final ParkingZoneActivity activity;

    public ParkingZoneClickListener(ParkingZoneActivity parkingZoneActivity, int i) {
        this.kind = i;
        this.activity = parkingZoneActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ParkingZoneActivity parkingZoneActivity = this.activity;
                PreconditionsUtil.checkNotNullParam(parkingZoneActivity, "this$0");
                // The dialog may not have been created yet, hence the null check before dismiss.
                Dialog dialog = parkingZoneActivity.errorDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                parkingZoneActivity.finish();
                return;
            default:
                ParkingZoneActivity parkingZoneActivity2 = this.activity;
                PreconditionsUtil.checkNotNullParam(parkingZoneActivity2, "this$0");
                // Without loaded parking data the click is ignored and the dialog stays open.
                if (parkingZoneActivity2.getViewModel().parking != null) {
                    Dialog dialog2 = parkingZoneActivity2.errorDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    parkingZoneActivity2.requestStart();
                    return;
                }
                return;
        }
    }
}
