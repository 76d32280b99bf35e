/*
 * Acts as a zero-argument callback for ActiveParkingActivity whose work depends on the kind fixed
 * at construction. In returnSelectedVehicles, kind 1 finishes the activity when the view model's
 * parkingFound value checks out against Boolean.TRUE and otherwise opens the main activity. Any
 * remaining kind starts ParkingZoneActivity with the vehicle ids of the active parking items, sets
 * a result and closes the current screen.
 */
package app.parking;

import android.content.Intent;

import proto.pb_2;

import parking.ActiveParkingViewModel;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.Id;
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.spp.ActiveParkingActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity;

/**
 * kind 0 returns the activity's ActiveParkingViewModel, built with the activity's own factory.
 * Every other kind runs returnSelectedVehicles and returns kotlin.Unit.INSTANCE.
 */
public final class ActiveParkingFunction extends lh.i_2 implements kh.a_2 {
    /**
     * Set once in the constructor; a() and returnSelectedVehicles both switch on it, so the same
     * value selects the branch in each.
     */
    public final int kind;
    public final ActiveParkingActivity activity;

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ActiveParkingActivity activeParkingActivity = this.activity;
                return (ActiveParkingViewModel) new androidx.lifecycle.ViewModelProvider(activeParkingActivity, activeParkingActivity.getViewModelFactory()).get(ActiveParkingViewModel.class);
            case 1:
                returnSelectedVehicles();
                return kotlin.Unit.INSTANCE;
            default:
                returnSelectedVehicles();
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The branch is picked by kind again, so calling this on a kind-0 instance takes the default
     * branch and opens ParkingZoneActivity.
     */
    public final void returnSelectedVehicles() {
        switch (this.kind) {
            case 1:
                ActiveParkingActivity activeParkingActivity = this.activity;
                int code = ActiveParkingActivity.defaultCode;
                if (pb_2.c(activeParkingActivity.getViewModel().parkingFound, Boolean.TRUE)) {
                    activeParkingActivity.finish();
                    return;
                } else {
                    activeParkingActivity.openMainActivity();
                    return;
                }
            default:
                ActiveParkingActivity activeParkingActivity2 = this.activity;
                int defaultCode = ActiveParkingActivity.defaultCode;
                Intent intent = new Intent(activeParkingActivity2, (Class<?>) ParkingZoneActivity.class);
                ActiveParkingViewModel viewModel = activeParkingActivity2.getViewModel();
                viewModel.getClass();
                ArrayList arrayList = new ArrayList();
                // Null list entries and items without a vehicle id are skipped; for items with ids
                // 5, none and 9, the extra holds Id(5) and Id(9), in list order.
                for (ParkingActiveListItem parkingActiveListItem : (ArrayList<ParkingActiveListItem>) viewModel.items) {
                    if (parkingActiveListItem != null) {
                        Number vehicleId = parkingActiveListItem.getVehicleId();
                        if (vehicleId != null) {
                            arrayList.add(new Id(vehicleId.longValue()));
                        }
                    }
                }
                intent.putParcelableArrayListExtra("vehicles_id", arrayList);
                activeParkingActivity2.startActivity(intent);
                // -1 is Activity.RESULT_OK; it is set before finish() so the caller waiting on
                // this activity's result receives it.
                activeParkingActivity2.setResult(-1);
                activeParkingActivity2.finish();
                return;
        }
    }

    public ActiveParkingFunction(ActiveParkingActivity activeParkingActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activeParkingActivity;
    }
}
