/*
 * Extends an active parking by an amount the user enters. onCreate loads the "parkingActive" item
 * into the view model, fills in the vehicle name and number, zone badge, zone name and city,
 * attaches the custom keyboard and a text watcher to the amount field, and observes the response,
 * payment result and error streams. confirmExtension checks the connection, blocks the screen and
 * starts the payment. onActivityResult uses the base class's blockUIAndSchedule after request 1038
 * succeeds, and finishes after 1044 or 1046, passing the result of 1046 on to the caller.
 */
package pl.bralenor.mka.imka.ui.spp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.t2_2;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.LiveData;

import app.device.CtaConverter;
import app.dispatch.ResultDispatcher;
import app.planner.ObserverWrapper;
import app.ui.UiUtils;

import views.ViewIds;

import app.parking.ExtendAmountCallback;
import app.parking.ExtendAmountClickListener;

import network.NetworkChecker;

import parking.ExtendParkingForAmountViewModel;

import proto.PreconditionsUtil;

import strings.StringUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.spp.City;
import pl.bralenor.mka.imka.entity.spp.SppTariffAndCity;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;
import pl.bralenor.mka.imka.response.spp.SppTariffsItem;
import pl.bralenor.mka.imka.util.KeyboardEditText;

public final class ExtendParkingForAmountActivity extends BaseParkingActivity {
   public static final int DEFAULT_VALUE = 0;
   public static final int defaultCode2 = 0;
   /**
    * Maps view ids to views already found, filled on demand by _$_findCachedViewById.
    */
   public LinkedHashMap _$_findViewCache;
   public final Lazy viewModel$delegate;

   public ExtendParkingForAmountActivity() {
      super();
      this._$_findViewCache = new LinkedHashMap();
      this.viewModel$delegate = LazyKt.lazy(new q0_2(this, 23));
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_extend_parking_for_amount);
      // The header is filled only when the view model ends up with an active parking item;
      // otherwise its views keep their layout defaults.
      this.getViewModel().loadActiveParking((ParkingActiveListItem)this.getIntent().getParcelableExtra("parkingActive"));
      if (this.getViewModel().activeParkingItem != null) {
         VehiclesItem vehicle = this.getViewModel().vehicle;
         String vehicleName;
         if (vehicle != null) {
            vehicleName = vehicle.getName();
         } else {
            vehicleName = null;
         }

         TextView nameView;
         String nameText;
         // A null or empty vehicle name falls back to the "my vehicle" string.
         if (vehicleName != null && vehicleName.length() != 0) {
            nameView = (TextView)this._$_findCachedViewById(ViewIds.tv_vehicle_name);
            VehiclesItem namedVehicle = this.getViewModel().vehicle;
            nameText = namedVehicle != null ? namedVehicle.getName() : null;
         } else {
            nameView = (TextView)this._$_findCachedViewById(ViewIds.tv_vehicle_name);
            nameText = this.getString(R.string.my_vehicle);
         }

         nameView.setText(nameText);
         VehiclesItem numberedVehicle = this.getViewModel().vehicle;
         // With no vehicle number the number view is set to 8, View.GONE, so it takes no space.
         if ((numberedVehicle != null ? numberedVehicle.getNr() : null) == null) {
            ((TextView)this._$_findCachedViewById(ViewIds.tv_vehicle_nr)).setVisibility(8);
         } else {
            TextView numberView = (TextView)this._$_findCachedViewById(ViewIds.tv_vehicle_nr);
            VehiclesItem currentVehicle = this.getViewModel().vehicle;
            numberView.setText(currentVehicle != null ? currentVehicle.getNr() : null);
         }

         View zoneBadgeView = (TextView)this._$_findCachedViewById(ViewIds.tv_short_name_zone);
         SppTariffAndCity tariffAndCity = this.getViewModel().tariffAndCity;
         SppTariffsItem tariff;
         Drawable zoneBadge;
         // Without a tariff the badge background is set to null, clearing it.
         if (tariffAndCity != null && (tariff = tariffAndCity.getSppTariffsItem()) != null) {
            zoneBadge = this.getResources().getDrawable(R.drawable.circle, this.getTheme());
            PreconditionsUtil.checkNotNullWithSuffix(zoneBadge, "{\n            context.re\u2026 context.theme)\n        }");
            // tint the circle with the zone colour, fully opaque
            int parsedColor = Color.parseColor(tariff.getColor());
            // Any alpha in the tariff colour is dropped: "#80FF0000" parses to half-transparent
            // red and is redrawn as fully opaque red. Color.parseColor throws
            // IllegalArgumentException for text it cannot parse.
            zoneBadge.setTint(Color.argb(255, Color.red(parsedColor), Color.green(parsedColor), Color.blue(parsedColor)));
         } else {
            zoneBadge = null;
         }

         zoneBadgeView.setBackground(zoneBadge);
         TextView zoneNameView = (TextView)this._$_findCachedViewById(ViewIds.tv_parking_zone_name);
         SppTariffAndCity zoneTariffAndCity = this.getViewModel().tariffAndCity;
         SppTariffsItem zoneTariff;
         String zoneName;
         if (zoneTariffAndCity != null && (zoneTariff = zoneTariffAndCity.getSppTariffsItem()) != null) {
            zoneName = zoneTariff.getName();
         } else {
            zoneName = null;
         }

         zoneNameView.setText(zoneName);
         TextView cityView = (TextView)this._$_findCachedViewById(ViewIds.tv_chosen_city);
         SppTariffAndCity cityTariffAndCity = this.getViewModel().tariffAndCity;
         City city;
         String cityName;
         if (cityTariffAndCity != null && (city = cityTariffAndCity.getCity()) != null) {
            cityName = city.getCityName();
         } else {
            cityName = null;
         }

         cityView.setText(cityName);
      }

      RelativeLayout progressBar = (RelativeLayout)this._$_findCachedViewById(ViewIds.progressbar);
      PreconditionsUtil.checkNotNullWithSuffix(progressBar, "progressbar");
      ExtendParkingForAmountViewModel viewModel = this.getViewModel();
      ParkingActiveListItem activeParkingItem = this.getViewModel().activeParkingItem;
      // The vehicle id is null when no active parking item was loaded.
      this.observeParkingState(progressBar, viewModel, activeParkingItem != null ? activeParkingItem.getVehicleId() : null);
      TextView amountView = (KeyboardEditText)this._$_findCachedViewById(ViewIds.et_entry_parking_amount);
      UiUtils uiUtils = UiUtils.INSTANCE;
      // hint uses the locale's decimal separator
      amountView.setHint(StringUtils.replaceSeparator("0,00", ",", String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator())));
      ((ImageView)this._$_findCachedViewById(ViewIds.iv_back)).setOnClickListener(new ExtendAmountClickListener(this, 0));
      ((Button)this._$_findCachedViewById(ViewIds.bt_no_extend)).setOnClickListener(new ExtendAmountClickListener(this, 1));
      ((Button)this._$_findCachedViewById(ViewIds.bt_extend_parking)).setOnClickListener(new ExtendAmountClickListener(this, 2));
      Button extendButton = (Button)this._$_findCachedViewById(ViewIds.bt_extend_parking);
      PreconditionsUtil.checkNotNullWithSuffix(extendButton, "bt_extend_parking");
      // Applied with false before the user has typed any amount.
      UiUtils.setButtonState(uiUtils, extendButton, this, false, 0, 0, false, 28);
      int keyboardDefault = KeyboardEditText.DEFAULT_VALUE;
      KeyboardEditText[] inputs = new KeyboardEditText[1];
      KeyboardEditText amountInput = (KeyboardEditText)this._$_findCachedViewById(ViewIds.et_entry_parking_amount);
      PreconditionsUtil.checkNotNullWithSuffix(amountInput, "et_entry_parking_amount");
      inputs[0] = amountInput;
      // The custom keyboard is attached to the single amount field only.
      CtaConverter.attachKeyboard(this, inputs);
      ((KeyboardEditText)this._$_findCachedViewById(ViewIds.et_entry_parking_amount)).setTransformationMethod(null);
      ((KeyboardEditText)this._$_findCachedViewById(ViewIds.et_entry_parking_amount)).addTextChangedListener(new t2_2(this, 23));
      NestedScrollView scrollView = (NestedScrollView)this._$_findCachedViewById(ViewIds.scroll_view);
      PreconditionsUtil.checkNotNullWithSuffix(scrollView, "scroll_view");
      RelativeLayout appBar = (RelativeLayout)this._$_findCachedViewById(ViewIds.whole_view_app_bar);
      PreconditionsUtil.checkNotNullWithSuffix(appBar, "whole_view_app_bar");
      this.attachNestedScrollListener(scrollView, appBar);
      UiUtils.setTouchListeners((ImageView)this._$_findCachedViewById(ViewIds.iv_back), (Button)this._$_findCachedViewById(ViewIds.bt_no_extend), (Button)this._$_findCachedViewById(ViewIds.bt_extend_parking));
      // Both view model streams go to ExtendAmountCallback, with 1 for the response and 0 for the
      // payment result.
      LiveData amountData = this.getViewModel().response;
      ExtendAmountCallback amountCallback = new ExtendAmountCallback(this, 1);
      amountData.observe(this, new ObserverWrapper(amountCallback, 21));
      LiveData resultData = this.getViewModel().mutablePaymentResult;
      ExtendAmountCallback resultCallback = new ExtendAmountCallback(this, 0);
      resultData.observe(this, new ObserverWrapper(resultCallback, 21));
      this.getViewModel().errorMsg.e(this, new ResultDispatcher(this, 27));
   }

   /**
    * Returns the cached view or finds and caches it; a missing id is not cached and is searched
    * again on the next call.
    */
   public final View _$_findCachedViewById(int id) {
      LinkedHashMap cache = this._$_findViewCache;
      View view = (View)cache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         } else {
            view = null;
         }
      }

      return view;
   }

   /**
    * Offline, nothing happens; otherwise the progress layout blocks input before the payment
    * starts.
    */
   public final void confirmExtension() {
      if (NetworkChecker.checkConnection(this, false, false, 6)) {
         this.blockUI((RelativeLayout)this._$_findCachedViewById(ViewIds.progressbar));
         this.getViewModel().startPayment(this);
      }
   }

   /** The cached view under the names the screen's callback and click handler use. */
   public final View findCachedViewById(int id) {
      return this._$_findCachedViewById(id);
   }

   /**
    * Another name for the same cached lookup.
    */
   public final View findCachedView(int id) {
      return this._$_findCachedViewById(id);
   }

   public final ExtendParkingForAmountViewModel getViewModel() {
      return (ExtendParkingForAmountViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is RESULT_OK; after a successful 1038 the screen is blocked and the delayed parking
      // task is scheduled, and the activity stays open.
      if (requestCode == 1038 && resultCode == -1) {
         RelativeLayout progressBar = (RelativeLayout)this._$_findCachedViewById(ViewIds.progressbar);
         PreconditionsUtil.checkNotNullWithSuffix(progressBar, "progressbar");
         this.blockUIAndSchedule(progressBar, this.getViewModel());
      } else {
         if (requestCode == 1046) {
            // pass the parked vehicle screen's result on to the caller
            ParkingActiveListItem updatedParking = data != null
                    ? (ParkingActiveListItem)data.getParcelableExtra("update_parked") : null;
            // Without data both extras are sent as null rather than as false.
            Boolean removed = data != null ? Boolean.valueOf(data.getBooleanExtra("removed", false)) : null;
            Intent result = new Intent();
            result.putExtra("update_parked", updatedParking);
            result.putExtra("removed", removed);
            // Result code 0 is RESULT_CANCELED; the activity then finishes below.
            this.setResult(0, result);
         } else if (requestCode != 1044 || resultCode != -1) {
            return;
         }

         // Reached after request 1046 with any result code, or after 1044 with RESULT_OK.
         this.finish();
      }
   }
}
