/*
 * Performs actions for VehicleListActivity selected by kind. Kind 0 hands back the selected
 * vehicle through returnSelectedVehicle, and kind 1 opens AddVehicleActivity for a result. Any
 * other kind returns the activity's VehicleListViewModel from a ViewModelProvider that uses its
 * factory. The action kinds return Unit, so callers get a value only from the view-model kind.
 */
package app.parking;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;
import parking.VehicleListViewModel;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.spp.AddVehicleActivity;
import pl.bralenor.mka.imka.ui.spp.VehicleListActivity;
import kh.a_2;
import lh.i_2;
import kotlin.Unit;

public final class VehicleListTask extends i_2 implements a_2 {
   public final int kind;
   public final VehicleListActivity activity;

   @Override
   public final Object a() {
      switch(this.kind) {
      case 0:
         this.handleAction();
         return Unit.INSTANCE;
      case 1:
         this.handleAction();
         return Unit.INSTANCE;
      default:
         BasedActivity basedActivity = this.activity;
         return (VehicleListViewModel)new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(VehicleListViewModel.class);
      }
   }

   public final void handleAction() {
      switch(this.kind) {
      case 0:
         VehicleListActivity listActivity = this.activity;
         int noResult = VehicleListActivity.NO_RESULT;
         listActivity.returnSelectedVehicle();
         break;
      // When handleAction is called directly, every kind other than 0 lands here, not only kind 1.
      // Request code 1006 marks the add-vehicle result.
      default:
         ComponentActivity componentActivity = this.activity;
         int addNoResult = VehicleListActivity.NO_RESULT;
         componentActivity.startActivityForResult(new Intent(componentActivity, AddVehicleActivity.class), 1006);
      }

   }

   public VehicleListTask(VehicleListActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }
}
