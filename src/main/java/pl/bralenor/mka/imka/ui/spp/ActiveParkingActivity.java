/*
 * Shows the user's active parkings in a list backed by the view model's items, which a non-empty
 * "parked_vehicles" intent extra replaces. openVehicleInfo starts the vehicle detail screen for a
 * result, and onActivityResult writes any updated entry back into the adapter's list in place and
 * stores the returned "removed" flag in the view model's parkingFound. onBackPressed reads that
 * flag to choose between finishing and opening the main screen. Pull to refresh hands the view
 * model's API, authorization, error stream, stored preferences, DAO and mutable result to
 * ParkingNavigator.navigate, and onCreate observes the result and error streams. Views are looked
 * up through a per-activity cache.
 */
package pl.bralenor.mka.imka.ui.spp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.w0_2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ImkaApi;

import app.dispatch.ResultDispatcher;
import app.planner.ObserverWrapper;
import app.ui.UiUtils;
import app.ui.adapter.MultiViewTypeAdapter;
import app.vision.ParkingNavigator;

import calendar.CalendarUtils;

import app.parking.ActiveParkingFunction;

import kotlin.Lazy;
import kotlin.LazyKt;

import listeners.ClickListener;

import network.NetworkChecker;

import parking.ActiveParkingViewModel;

import proto.PreconditionsUtil;

import app.repository.ParkingActiveViewModelFactory;

import views.ViewIds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;
import pl.bralenor.mka.imka.ui.BasedActivity;

public final class ActiveParkingActivity extends BasedActivity implements ClickListener, SwipeRefreshLayout.OnRefreshListener {
   public static final int defaultCode = 0;
   /**
    * Assigned in onCreate; onActivityResult raises a lateinit error when a result arrives while
    * this is still null.
    */
   public MultiViewTypeAdapter parkedVehicleAdapter;
   /**
    * Maps view ids to views already found, filled on demand by _$_findCachedViewById.
    */
   public LinkedHashMap _$_findViewCache;
   /**
    * Created on the first getViewModel call and reused after that, so every method here shares one
    * view model instance.
    */
   public final Lazy viewModel$delegate;

   public ActiveParkingActivity() {
      super();
      this._$_findViewCache = new LinkedHashMap();
      this.viewModel$delegate = LazyKt.lazy(new ActiveParkingFunction(this, 0));
   }

   /**
    * Opens the parked vehicle detail screen for this item, flagging "update" when it is the view
    * model's current active parking.
    */
   public final void openVehicleInfo(ParkingActiveListItem parkingVehicle) {
      PreconditionsUtil.checkNotNullParam(parkingVehicle, "parkingVehicle");
      Intent intent = new Intent(this, ParkedVehicleInfoActivity.class);
      Long vehicleId = parkingVehicle.getVehicleId();
      ParkingActiveListItem activeParking = this.getViewModel().activeParking;
      // For example, item vehicle id 7 with activeParking id 7 adds "update" = true; a different
      // id, or a null activeParking (compared as null), leaves the extra out.
      if (PreconditionsUtil.equalsNullable(vehicleId, activeParking != null ? activeParking.getVehicleId() : null)) {
         intent.putExtra("update", true);
      }

      intent.putExtra("parkingActive", parkingVehicle);
      // onActivityResult here does not check the request code, so whatever intent comes back is
      // processed the same way.
      this.startActivityForResult(intent, 1046);
   }

   @Override
   public final void onRefresh() {
      // When the connection check fails the refresh is not started, and the spinner is stopped so
      // it does not keep spinning with nothing to end it.
      if (NetworkChecker.checkConnection(this, false, false, 6)) {
         ActiveParkingViewModel viewModel = this.getViewModel();
         ImkaApi httpServices = viewModel.httpServices;
         AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
         c0_2 discountInteraction = viewModel.errorMsg;
         ParkingActiveViewModelFactory repository = viewModel.activeParkingRepository;
         // The repository supplies the stored preferences and the active parking DAO; the view
         // model's mutableResult is passed on as the place the refreshed data goes.
         ParkingNavigator.navigate(httpServices, authorizeApplication, discountInteraction, this, repository.sharedPreferences, repository.parkingActiveDao, viewModel.mutableResult, 128);
      } else {
         ((SwipeRefreshLayout)this._$_findCachedViewById(ViewIds.swipe_refresh_layout)).setRefreshing(false);
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      Boolean removed = null;
      ParkingActiveListItem updatedParking;
      // data is null when the detail screen returns without setting a result, and then neither the
      // list nor the update step runs.
      if (data != null) {
         updatedParking = (ParkingActiveListItem)data.getParcelableExtra("update_parked");
      } else {
         updatedParking = null;
      }

      // The list is touched only when the detail screen sent back an updated "update_parked" item.
      if (updatedParking != null) {
         MultiViewTypeAdapter adapter = this.parkedVehicleAdapter;
         if (adapter == null) {
            PreconditionsUtil.throwLateinitError("parkedVehicleAdapter");
            throw null;
         }

         List items = (List)adapter.items;
         // first list entry of the same vehicle, replaced in place below
         Object matchingItem = null;
         // Stops at the first entry with the same vehicle id; a null entry is compared through a
         // null vehicle id.
         for (Object candidate : items) {
            ParkingActiveListItem item = (ParkingActiveListItem)candidate;
            if (PreconditionsUtil.equalsNullable(item != null ? item.getVehicleId() : null, updatedParking.getVehicleId())) {
               matchingItem = candidate;
               break;
            }
         }

         // indexOf gives -1 when nothing matched, so the list is left unchanged; otherwise only
         // that row is replaced and redrawn through notifyItemChanged.
         int index = items.indexOf(matchingItem);
         if (index >= 0) {
            ((List)adapter.items).set(index, updatedParking);
            adapter.notifyItemChanged(index);
         }
      }

      // With data present this is the "removed" extra (false if absent); without data it becomes
      // null. For example, "removed" = true makes the next back press just finish.
      this.getViewModel().parkingFound = data != null ? Boolean.valueOf(data.getBooleanExtra("removed", false)) : removed;
   }

   @Override
   public final void onBackPressed() {
      // Only an explicit TRUE finishes; false or null opens the main screen instead.
      if (PreconditionsUtil.equalsNullable(this.getViewModel().parkingFound, Boolean.TRUE)) {
         this.finish();
      } else {
         this.openMainActivity();
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_active_parking);
      NetworkChecker.checkConnection(this, false, false, 6);
      // An "error" extra from the caller is shown through handleError before the list is built.
      ErrorMsg error = (ErrorMsg)this.getIntent().getParcelableExtra("error");
      ArrayList parkedVehicles = null;
      if (error != null) {
         this.handleError(error, null);
      }

      // A "no_net" flag shows the no-network dialog with a single OK button.
      if (this.getIntent().getBooleanExtra("no_net", false)) {
         String title = this.getString(R.string.no_net);
         PreconditionsUtil.checkNotNullWithSuffix(title, "getString(R.string.no_net)");
         String message = this.getString(R.string.no_net_info);
         PreconditionsUtil.checkNotNullWithSuffix(message, "getString(R.string.no_net_info)");
         this.showInfoDialog(this, title, message, null, this.getString(R.string.ok));
      }

      // The item is stored in the view model before openVehicleInfo runs, so that call compares
      // the item against itself and sends the "update" flag.
      ParkingActiveListItem activeParking = (ParkingActiveListItem)this.getIntent().getParcelableExtra("active_parking");
      if (activeParking != null) {
         this.getViewModel().activeParking = activeParking;
         this.openVehicleInfo(activeParking);
      }

      // The instanceof test also filters out a missing extra, which comes back as null.
      ArrayList extraVehicles = this.getIntent().getParcelableArrayListExtra("parked_vehicles");
      if (extraVehicles instanceof ArrayList) {
         parkedVehicles = extraVehicles;
      }

      // An empty or missing list keeps the view model's existing items rather than replacing them
      // with nothing.
      if (parkedVehicles != null && parkedVehicles.size() > 0) {
         this.getViewModel().items = parkedVehicles;
      }

      ((RecyclerView)this._$_findCachedViewById(ViewIds.parked_vehicle_list)).setAdapter(this.parkedVehicleAdapter = new MultiViewTypeAdapter(this.getViewModel().items, this, this));
      // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
      LinearLayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
      ((RecyclerView)this._$_findCachedViewById(ViewIds.parked_vehicle_list)).setLayoutManager(layoutManager);
      ((RecyclerView)this._$_findCachedViewById(ViewIds.parked_vehicle_list)).setNestedScrollingEnabled(true);
      ((RecyclerView)this._$_findCachedViewById(ViewIds.parked_vehicle_list)).setHasFixedSize(true);
      CalendarUtils.setupList(1, (RecyclerView)this._$_findCachedViewById(ViewIds.parked_vehicle_list));
      ImageView backView = (ImageView)this._$_findCachedViewById(ViewIds.iv_back);
      PreconditionsUtil.checkNotNullWithSuffix(backView, "iv_back");
      // Back and new parking clicks go through debounced listeners, so quick repeated taps are not
      // each handled.
      UiUtils.setDebouncedClickListener(backView, new ActiveParkingFunction(this, 1));
      Button newParkingButton = (Button)this._$_findCachedViewById(ViewIds.bt_new_parking);
      PreconditionsUtil.checkNotNullWithSuffix(newParkingButton, "bt_new_parking");
      UiUtils.setDebouncedClickListener(newParkingButton, new ActiveParkingFunction(this, 2));
      NestedScrollView scrollView = (NestedScrollView)this._$_findCachedViewById(ViewIds.scroll_view);
      PreconditionsUtil.checkNotNullWithSuffix(scrollView, "scroll_view");
      RelativeLayout appBar = (RelativeLayout)this._$_findCachedViewById(ViewIds.whole_view_app_bar);
      PreconditionsUtil.checkNotNullWithSuffix(appBar, "whole_view_app_bar");
      this.attachNestedScrollListener(scrollView, appBar);
      UiUtils.setTouchListeners((ImageView)this._$_findCachedViewById(ViewIds.iv_back), (Button)this._$_findCachedViewById(ViewIds.bt_new_parking));
      // set up the refresh spinner's position
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this._$_findCachedViewById(ViewIds.swipe_refresh_layout);
      // Without scaling, the spinner starts at offset 0 and settles 150 pixels down.
      refreshLayout.setProgressViewOffset(false, 0, 150);
      ((SwipeRefreshLayout)this._$_findCachedViewById(ViewIds.swipe_refresh_layout)).setOnRefreshListener(this);
      this.getViewModel().errorMsg.e(this, new ResultDispatcher(this, 24));
      // Bound to this activity's lifecycle, so updates arrive only while the screen is active and
      // stop when it is destroyed.
      LiveData result = this.getViewModel().result;
      w0_2 resultHandler = new w0_2(this, 20);
      result.observe(this, new ObserverWrapper(resultHandler, 19));
   }

   /**
    * Returns the cached view or finds and caches it; a missing id is not cached, returns null, and
    * is searched again on the next call.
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

   public final ActiveParkingViewModel getViewModel() {
      return (ActiveParkingViewModel)this.viewModel$delegate.getValue();
   }
}
