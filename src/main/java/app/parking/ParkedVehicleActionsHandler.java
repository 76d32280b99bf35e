/*
 * Runs lazy actions for the parked-vehicle screen, chosen by kind. Kind 0 creates the screen's
 * view model through a ViewModelProvider tied to the activity. Kind 1 acts like the back button.
 * Kind 2 opens a confirmation dialog for ending parking. Any other kind opens the extend-parking
 * screen that matches the active parking type. invoke sends every kind except 0 through runAction,
 * which switches on the same kind again.
 */
package app.parking;

import android.content.Intent;

import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.DeleteProfileDialog;

import parking.ParkedVehicleInfoViewModel;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.enum_.SppParkingType;
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;
import pl.bralenor.mka.imka.ui.spp.ExtendParkingForAmountActivity;
import pl.bralenor.mka.imka.ui.spp.ExtendParkingOnTimeActivity;
import pl.bralenor.mka.imka.ui.spp.ParkedVehicleInfoActivity;

public final class ParkedVehicleActionsHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // Selects which of the activity's actions this instance runs.
    public final int kind;
    public final ParkedVehicleInfoActivity activity;

    public ParkedVehicleActionsHandler(ParkedVehicleInfoActivity parkedVehicleInfoActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = parkedVehicleInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Tied to the activity, so repeated calls while the activity is alive return the
                // same view model.
                return (ParkedVehicleInfoViewModel) new ViewModelProvider(this.activity, this.activity.getViewModelFactory()).get(ParkedVehicleInfoViewModel.class);
            case 1:
                runAction();
                return Unit.INSTANCE;
            case 2:
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 never reaches here through invoke; called directly with kind 0, it would fall into
     * the default extend branch.
     */
    public final void runAction() {
        String parkingType;
        switch (this.kind) {
            case 1:
                this.activity.onBackPressed();
                return;
            case 2:
                ParkedVehicleInfoActivity parkedVehicleInfoActivity = this.activity;
                int i = ParkedVehicleInfoActivity.ZERO;
                parkedVehicleInfoActivity.getClass();
                // The two click listeners built with kinds 0 and 1 handle the dialog's two
                // buttons; the dialog is stored on the activity so it can be dismissed later.
                DeleteProfileDialog deleteProfileDialog = new DeleteProfileDialog(parkedVehicleInfoActivity, new ParkedVehicleClickListener(parkedVehicleInfoActivity, 0), new ParkedVehicleClickListener(parkedVehicleInfoActivity, 1), parkedVehicleInfoActivity.getString(R.string.end_of_parking), parkedVehicleInfoActivity.getString(R.string.do_you_want_to_end_parking), null, null, 224);
                parkedVehicleInfoActivity.permissionDialog = deleteProfileDialog;
                deleteProfileDialog.show();
                return;
            default:
                ParkedVehicleInfoActivity parkedVehicleInfoActivity2 = this.activity;
                int i2 = ParkedVehicleInfoActivity.ZERO;
                // Nothing happens when there is no active parking or it has no type.
                ParkingActiveListItem parkingActiveListItem2 = parkedVehicleInfoActivity2.getViewModel().activeParkingItem;
                if (parkingActiveListItem2 != null && (parkingType = parkingActiveListItem2.getParkingType()) != null) {
                    ParkedVehicleInfoActivity parkedVehicleInfoActivity3 = this.activity;
                    parkedVehicleInfoActivity3.getClass();
                    // ON_TIME and FOR_AMOUNT parking each open their own extend screen; any other
                    // type leaves cls null and the click does nothing.
                    Class cls = PreconditionsUtil.equalsNullable(parkingType, SppParkingType.ON_TIME.getValue()) ? ExtendParkingOnTimeActivity.class : PreconditionsUtil.equalsNullable(parkingType, SppParkingType.FOR_AMOUNT.getValue()) ? ExtendParkingForAmountActivity.class : null;
                    if (cls != null) {
                        Intent intent = new Intent(parkedVehicleInfoActivity3, (Class<?>) cls);
                        // The extend screen gets the current active parking item and reports back
                        // to the activity through request code 1009.
                        intent.putExtra("parkingActive", parkedVehicleInfoActivity3.getViewModel().activeParkingItem);
                        parkedVehicleInfoActivity3.startActivityForResult(intent, 1009);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
