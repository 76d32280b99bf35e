/*
 * Click handler for the parking payment screen. Kind 0 closes the permission dialog and the error
 * dialog, then finishes the activity. Every other kind only finishes it.
 */
package app.parking;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.ui.spp.ParkingPaymentActivity;

public final class ParkingPaymentClickListener implements View.OnClickListener {
    // Selects which click action this instance runs.
    public final int kind;
    public final ParkingPaymentActivity activity;

    public ParkingPaymentClickListener(ParkingPaymentActivity parkingPaymentActivity, int i) {
        this.kind = i;
        this.activity = parkingPaymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ParkingPaymentActivity parkingPaymentActivity = this.activity;
                int i = ParkingPaymentActivity.DEFAULT_MODE;
                PreconditionsUtil.checkNotNullParam(parkingPaymentActivity, "this$0");
                // Dialogs are closed before finish so they do not stay attached to a closing
                // window.
                parkingPaymentActivity.dismissPermissionDialog();
                // The error dialog may never have been shown, hence the null check.
                Dialog dialog = parkingPaymentActivity.errorDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                parkingPaymentActivity.finish();
                return;
            case 1:
                // Kinds 1, 2 and any higher kind behave the same.
                Activity activity = this.activity;
                PreconditionsUtil.checkNotNullParam(activity, "this$0");
                activity.finish();
                return;
            case 2:
                Activity activity2 = this.activity;
                PreconditionsUtil.checkNotNullParam(activity2, "this$0");
                activity2.finish();
                return;
            default:
                Activity activity3 = this.activity;
                PreconditionsUtil.checkNotNullParam(activity3, "this$0");
                activity3.finish();
                return;
        }
    }
}
