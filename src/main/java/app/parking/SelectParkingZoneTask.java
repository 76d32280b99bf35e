/*
 * One callable class covers several actions of a single SelectParkingZoneActivity, and kind picks
 * the action. Kind 0 supplies the activity's SelectParkingZoneViewModel. Kind 1 returns the
 * activity's result through returnResult, and kind 2 opens ChooseCityActivity. Any other kind
 * works out the chosen tariff and subarea, then finishes the activity with them as its result.
 */
package app.parking;

import android.content.Intent;
import android.location.Location;

import com.google.android.exoplayer2.ui.i0_2;
import com.google.android.gms.maps.model.LatLng;

import proto.pb_2;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelProvider;
import map.markers.TransportMapMarkers;
import com.google.android.gms.maps.model.Polygon;
import parking.SelectParkingZoneViewModel;
import pl.bralenor.mka.imka.entity.TariffWithSubareasList;
import pl.bralenor.mka.imka.response.spp.SppSubareasItem;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.spp.ChooseCityActivity;
import pl.bralenor.mka.imka.ui.spp.SelectParkingZoneActivity;
import kh.a_2;
import lh.i_2;
import kotlin.Unit;

public final class SelectParkingZoneTask extends i_2 implements a_2 {
   public final int kind;
   public final SelectParkingZoneActivity activity;

   @Override
   public final Object a() {
      // Only kind 0 returns a value. Every other kind runs handleAction and returns Unit.INSTANCE.
      switch(this.kind) {
      case 0:
         BasedActivity basedActivity = this.activity;
         // ViewModelProvider keeps one instance per owner and class. Repeated calls for the same
         // activity therefore return the same view model, which the activity's factory builds the
         // first time.
         return (SelectParkingZoneViewModel)new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(SelectParkingZoneViewModel.class);
      case 1:
         this.handleAction();
         return Unit.INSTANCE;
      case 2:
         this.handleAction();
         return Unit.INSTANCE;
      default:
         this.handleAction();
         return Unit.INSTANCE;
      }
   }

   /**
    * If this is called directly with kind 0, it falls into the default branch, the same as kind 3.
    */
   public final void handleAction() {
      switch(this.kind) {
      case 1:
         SelectParkingZoneActivity zoneActivity = this.activity;
         int cancelCode = SelectParkingZoneActivity.RESULT_CANCELED;
         zoneActivity.returnResult();
         break;
      case 2:
         SelectParkingZoneActivity cityActivity = this.activity;
         int cityCancelCode = SelectParkingZoneActivity.RESULT_CANCELED;
         Intent cityIntent = new Intent(cityActivity, ChooseCityActivity.class);
         cityIntent.putExtra("city", cityActivity.getViewModel().city);
         // Request code 1007 tags the result that comes back from the city picker.
         cityActivity.startActivityForResult(cityIntent, 1007);
         break;
      default:
         SelectParkingZoneActivity resultActivity = this.activity;
         int resultCancelCode = SelectParkingZoneActivity.RESULT_CANCELED;
         SelectParkingZoneViewModel viewModel = resultActivity.getViewModel();
         i0_2 zoneAdapter = resultActivity.getParkingZoneAdapter();
         // The tariff is always overwritten from the adapter's g field. It becomes null when the
         // adapter is absent, and the subarea search below is then skipped.
         viewModel.tariff = (TariffWithSubareasList)(zoneAdapter != null ? zoneAdapter.g : null);
         SelectParkingZoneViewModel model = resultActivity.getViewModel();
         // If location or subareas are missing, or no polygon contains the location, id keeps
         // whatever value it held before.
         if (model.location != null) {
            TariffWithSubareasList tariff = model.tariff;
            if (tariff != null) {
               Iterable subareas = tariff.getSppSubareasItemList();
               if (subareas != null) {
                  // the last subarea whose polygon contains the current location wins
                  for(SppSubareasItem sppSubareasItem : (Iterable<SppSubareasItem>) subareas) {
                     Location location = model.location;
                     pb_2.g(location);
                     double lat = location.getLatitude();
                     location = model.location;
                     pb_2.g(location);
                     double lng = location.getLongitude();
                     LatLng currentLocationToCheck = new LatLng(lat, lng);
                     Polygon polygon;
                     if (sppSubareasItem != null) {
                        polygon = sppSubareasItem.getPolygon();
                     } else {
                        polygon = null;
                     }

                     pb_2.g(polygon);
                     ArrayList points = new ArrayList(polygon.getPoints());
                     pb_2.j(points, "sppSubareasItem?.polygon!!.points");
                     // Each subarea is tested against a point built from model.location, and every
                     // match replaces id.
                     if (TransportMapMarkers.isPointInPolygon(currentLocationToCheck, points)) {
                        model.id = sppSubareasItem.getId();
                     }
                  }
               }
            }
         }

         Intent resultIntent = new Intent();
         resultIntent.putExtra("city", resultActivity.getViewModel().city);
         TariffWithSubareasList selectedTariff = resultActivity.getViewModel().tariff;
         // The tariff extra is the SppTariffsItem of the chosen tariff, or null when no tariff is
         // selected.
         resultIntent.putExtra("tariff", selectedTariff != null ? selectedTariff.getSppTariffsItem() : null);
         resultIntent.putExtra("subAreaId", resultActivity.getViewModel().id);
         // -1 is Activity.RESULT_OK, so the caller receives city, tariff and subAreaId as a
         // successful result before the activity closes.
         resultActivity.setResult(-1, resultIntent);
         resultActivity.finish();
      }

   }

   public SelectParkingZoneTask(SelectParkingZoneActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }
}
