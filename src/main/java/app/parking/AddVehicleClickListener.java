/*
 * Handles clicks on AddVehicleActivity's permission dialog: kind 0 dismisses the dialog and then
 * finishes the activity, while any other kind only dismisses it and leaves the activity open.
 */
package app.parking;

import android.view.View;

import proto.pb_2;

import pl.bralenor.mka.imka.ui.spp.AddVehicleActivity;

public final class AddVehicleClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only the value 0 closes the activity, and every other value behaves
     * the same.
     */
    public final int kind;
    public final AddVehicleActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddVehicleActivity addVehicleActivity = this.activity;
                int flag = AddVehicleActivity.DEFAULT_FLAG;
                pb_2.k(addVehicleActivity, "this$0");
                addVehicleActivity.dismissPermissionDialog();
                addVehicleActivity.finish();
                return;
            default:
                AddVehicleActivity addVehicleActivity2 = this.activity;
                int defaultFlag = AddVehicleActivity.DEFAULT_FLAG;
                pb_2.k(addVehicleActivity2, "this$0");
                addVehicleActivity2.dismissPermissionDialog();
                return;
        }
    }

    public AddVehicleClickListener(AddVehicleActivity addVehicleActivity, int kind) {
        this.kind = kind;
        this.activity = addVehicleActivity;
    }
}
