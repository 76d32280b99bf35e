/*
 * Shows the active parking passed as "parkingActive" and lets the user pick how long to extend it.
 * The user picks either a duration from the sheet or an end from the date picker, then starts the
 * payment for it. The two choices exclude each other: onParkingTimeSelected clears stopTime,
 * onDateSelected clears parkingTime, and updateExtendButton enables the extend button when either
 * is set. Outcomes come back through the view model's observed live data and through
 * onActivityResult, which finishes the screen or hands a result to the caller. Views are kept in
 * _$_findViewCache.
 */
package pl.bralenor.mka.imka.ui.spp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.q0_2;

import app.discount.sheet.ParkingTimeListener;
import app.dispatch.ResultDispatcher;
import app.parking.ExtendOnTimeCallback;
import app.parking.ExtendTimeClickListener;
import app.planner.ObserverWrapper;
import app.ui.DateUtils;
import app.ui.TimeSelectionCallback;
import app.ui.UiUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import network.NetworkChecker;

import parking.ExtendParkingOnTimeViewModel;

import views.ViewIds;

import java.util.Calendar;
import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.enum_.ParkingTimeEnum;
import pl.bralenor.mka.imka.enum_.ParkingTimeUtils;
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;

/**
 * Extends an active parking by a time chosen on the parking-time sheet (one, two or three hours,
 * the custom half hour, or an end picked on the calendar), showing the vehicle, zone and city of
 * that parking. Written from its callers (ExtendTimeClickListener, ExtendOnTimeCallback, the
 * graph's entries), in the form of ExtendParkingForAmountActivity.
 */
public final class ExtendParkingOnTimeActivity extends BaseParkingActivity implements ParkingTimeListener, TimeSelectionCallback {
   public static final int DEFAULT_RESULT = 0;
   public final LinkedHashMap _$_findViewCache = new LinkedHashMap();
   /**
    * Built on the first getViewModel call; getViewModel casts the value, so the q0_2 factory must
    * yield an ExtendParkingOnTimeViewModel.
    */
   public final Lazy viewModel$delegate = LazyKt.lazy(new q0_2(this, 24));

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_extend_parking_on_time);
      // activeParkingItem is read right after this call, so loading must come first; a missing
      // extra passes null.
      this.getViewModel().loadActiveParking((ParkingActiveListItem) this.getIntent().getParcelableExtra("parkingActive"));
      ParkingActiveListItem active = this.getViewModel().activeParkingItem;
      // Without an active item the labels keep their layout text, and observeParkingState receives
      // a null vehicle id.
      if (active != null) {
         VehiclesItem vehicle = this.getViewModel().vehicle;
         String name = vehicle != null ? vehicle.getName() : null;
         ((TextView) this.findCachedViewById(ViewIds.tv_vehicle_name)).setText(name != null && name.length() != 0 ? name : this.getString(R.string.my_vehicle));
         ((TextView) this.findCachedViewById(ViewIds.tv_vehicle_nr)).setText(vehicle != null ? vehicle.getNr() : null);
         ((TextView) this.findCachedViewById(ViewIds.tv_parking_zone_name)).setText(this.getViewModel().tariff != null ? this.getViewModel().tariff.getName() : null);
         ((TextView) this.findCachedViewById(ViewIds.tv_chosen_city)).setText(this.getViewModel().city != null ? this.getViewModel().city.getCityName() : null);
      }

      RelativeLayout progressBar = (RelativeLayout) this.findCachedViewById(ViewIds.progressbar);
      this.observeParkingState(progressBar, this.getViewModel(), active != null ? active.getVehicleId() : null);
      this.findCachedViewById(ViewIds.iv_back).setOnClickListener(new ExtendTimeClickListener(this, 0));
      this.findCachedViewById(R.id.stop).setOnClickListener(new ExtendTimeClickListener(this, 1));
      this.findCachedViewById(ViewIds.bt_extend_parking).setOnClickListener(new ExtendTimeClickListener(this, 2));
      this.findCachedViewById(ViewIds.bt_no_extend).setOnClickListener(new ExtendTimeClickListener(this, 3));
      // Sets the button from whatever parkingTime and stopTime the view model already holds before
      // any new choice.
      this.updateExtendButton();
      this.getViewModel().response.observe(this, new ObserverWrapper(new ExtendOnTimeCallback(this, 1), 21));
      this.getViewModel().mutablePaymentResult.observe(this, new ObserverWrapper(new ExtendOnTimeCallback(this, 0), 21));
      // Errors reach ResultDispatcher kind 28 with this activity as owner.
      this.getViewModel().errorMsg.e(this, new ResultDispatcher(this, 28));
   }

   public final View findCachedViewById(int id) {
      // Keys are boxed Integer ids; a null lookup is not stored, so an absent id is searched again
      // on each call.
      View view = (View) this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            this._$_findViewCache.put(id, view);
         }
      }
      return view;
   }

   public final ExtendParkingOnTimeViewModel getViewModel() {
      return (ExtendParkingOnTimeViewModel) this.viewModel$delegate.getValue();
   }

   /** A time from the sheet: the extension is asked for that long after the parking's end. */
   @Override
   public final void onParkingTimeSelected(ParkingTimeEnum parkingTimeEnum) {
      this.getViewModel().parkingTime = parkingTimeEnum;
      // Choosing a duration drops any picked end, so at most one of parkingTime and stopTime is
      // set at a time.
      this.getViewModel().stopTime = null;
      ((TextView) this.findCachedViewById(ViewIds.tv_stop)).setText(this.getString(R.string.in_time, ParkingTimeUtils.INSTANCE.getParkingTimeText(parkingTimeEnum, this)));
      this.updateExtendButton();
   }

   /** The sheet's calendar: the new end is picked from the parking's end on. */
   @Override
   public final void onDismissRequested() {
      // With no known parking end, the picker starts from the current time.
      Calendar from = this.getViewModel().parkingEnd != null ? this.getViewModel().parkingEnd : Calendar.getInstance();
      // This activity is passed both as the context and as the callback argument; the picked date
      // arrives in onDateSelected.
      DateUtils.showDatePicker(this, this, from, 0, true, false, null, false, 16 | 128 | 256 | 512);
   }

   @Override
   public final void onDateSelected(String formattedDate, boolean withTime, Calendar calendar) {
      this.getViewModel().parkingTime = null;
      // Picking an end clears the duration, mirroring onParkingTimeSelected.
      this.getViewModel().stopTime = calendar;
      ((TextView) this.findCachedViewById(ViewIds.tv_stop)).setText(formattedDate);
      this.updateExtendButton();
   }

   public final void updateExtendButton() {
      // For example, parkingTime null and stopTime set gives true; both null gives false, and the
      // button is shown in its unchosen state.
      boolean chosen = this.getViewModel().parkingTime != null || this.getViewModel().stopTime != null;
      UiUtils.setButtonState(UiUtils.INSTANCE, (Button) this.findCachedViewById(ViewIds.bt_extend_parking), this, chosen, 0, 0, false, 28);
   }

   /** Offline, this does nothing; otherwise the UI is blocked while the payment kinds load. */
   public final void refreshIfConnected() {
      if (NetworkChecker.checkConnection(this, false, false, 6)) {
         this.blockUI(this.findCachedViewById(ViewIds.progressbar));
         this.getViewModel().startPayment(this);
      }
   }

   /** As ExtendParkingForAmountActivity: 1038 OK waits for the parking, 1046 passes its result on, 1044 OK closes. */
   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK; other result codes for 1038 and 1044 fall through and change
      // nothing.
      if (requestCode == 1038 && resultCode == -1) {
         this.blockUIAndSchedule((RelativeLayout) this.findCachedViewById(ViewIds.progressbar), this.getViewModel());
      } else if (requestCode == 1046) {
         Intent result = new Intent();
         // A null data leaves both extras null; with data, a missing "removed" extra becomes
         // false, and a present true stays true.
         result.putExtra("update_parked", data != null ? (ParkingActiveListItem) data.getParcelableExtra("update_parked") : null);
         result.putExtra("removed", data != null ? Boolean.valueOf(data.getBooleanExtra("removed", false)) : null);
         // The caller gets result code 0, which is Activity.RESULT_CANCELED, with this intent
         // attached.
         this.setResult(0, result);
         this.finish();
      } else if (requestCode == 1044 && resultCode == -1) {
         this.finish();
      }
   }
}
