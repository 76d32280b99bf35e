/*
 * Lets the user pick a vehicle from a list and returns it to the caller as the activity result.
 * onCreate reads an optional preselected vehicle and a list of ids from the intent and copies the
 * ids into the view model. It passes both to a MultiTypeAdapter, while the activity itself
 * implements VehicleActions to handle clicks and edits. Leaving with a result always goes through
 * finishWithVehicle. That happens after a click on a vehicle that is not busy, after a vehicle is
 * returned under request code 1006, or on back press. Back press can return the preselected
 * vehicle or null, or finish with no result at all.
 */
package pl.bralenor.mka.imka.ui.spp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cj.ViewIds;

import app.ui.adapter.MultiTypeAdapter;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.parking.ActivityResultObserver;
import app.parking.VehicleListTask;

import vehicles.VehicleActions;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Id;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

import parking.VehicleListViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VehicleListActivity extends BasedActivity implements VehicleActions {

    public static final int NO_RESULT = 0;

    /**
     * Assigned in onCreate. If returnSelectedVehicle runs while it is still null, it throws,
     * because the call that reports the uninitialized property is followed by throw null.
     */
    public MultiTypeAdapter vehicleAdapter;
    /**
     * Produces the view model once, through the VehicleListTask built with argument 2.
     */
    public final Lazy viewModelDelegate;
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public VehicleListActivity() {
        this.viewModelDelegate = LazyKt.lazy(new VehicleListTask(this, 2));
    }

    public final VehicleListViewModel getVehicleViewModel() {
        return (VehicleListViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Decides what leaving by back returns. With the selected flag set, finishWithVehicle gets
     * null, so the caller still sees RESULT_OK but with no vehicle. Otherwise the preselected
     * vehicle is looked up by id in the adapter's current list, and the matching entry is
     * returned, or null when no entry matches.
     */
    public final void returnSelectedVehicle() {
        VehiclesItem vehiclesItem = null;
        // If selectionRemoved is false and no vehicle was preselected, this finishes early without
        // setting a result.
        if (!getVehicleViewModel().selected) {
            // Without a preselected vehicle there is nothing to return
            if (getVehicleViewModel().vehicle == null) {
                finish();
                return;
            }
            MultiTypeAdapter multiTypeAdapter = this.vehicleAdapter;
            if (multiTypeAdapter == null) {
                PreconditionsUtil.throwUninitializedPropertyAccess("vehicleAdapter");
                throw null;
            }
            Object found = null;
            // The adapter's lookup list is scanned in order, and the first entry with an equal id
            // wins.
            Iterator it = ((List) multiTypeAdapter.lookup).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                Long id = ((VehiclesItem) next).getId();
                VehiclesItem vehiclesItem2 = getVehicleViewModel().vehicle;
                PreconditionsUtil.checkNotNull(vehiclesItem2);
                if (PreconditionsUtil.areEqual(id, vehiclesItem2.getId())) {
                    found = next;
                    break;
                }
            }
            vehiclesItem = (VehiclesItem) found;
        }
        finishWithVehicle(vehiclesItem);
    }

    /** A parked (busy) vehicle cannot be picked; any other goes back to the caller. */
    @Override
    public final void onVehicleClick(VehiclesItem vehicle, boolean busy) {
        if (!busy) {
            finishWithVehicle(vehicle);
        }
    }

    @Override
    public final void onVehicleEdit(VehiclesItem vehicle) {
        // Editing starts EditVehicleActivity with the vehicle as the "vehicle" extra and leaves
        // this list open, so the user comes back to it afterwards.
        startActivity(new Intent(this, EditVehicleActivity.class).putExtra("vehicle", vehicle));
    }

    public final void finishWithVehicle(VehiclesItem vehiclesItem) {
        // -1 is Activity.RESULT_OK. The vehicle and its id go in as two extras; for a null vehicle
        // both are null, but the result is still OK.
        setResult(-1, new Intent().putExtra("vehicle", vehiclesItem).putExtra("vehicle_id", vehiclesItem != null ? vehiclesItem.getId() : null));
        finish();
    }

    public final View _$_findCachedViewById(int viewId) {
        LinkedHashMap map = this._$_findViewCache;
        View view = (View) map.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                map.put(Integer.valueOf(viewId), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        VehiclesItem vehiclesItem;
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1006 is handled, and only when its intent carries a vehicle under
        // "vehicle_add". That vehicle is passed straight on to this activity's caller, whatever
        // resultCode was.
        if (requestCode == 1006) {
            if (intent != null) {
                vehiclesItem = (VehiclesItem) intent.getParcelableExtra("vehicle_add");
            } else {
                vehiclesItem = null;
            }
            if (vehiclesItem != null) {
                finishWithVehicle(vehiclesItem);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is routed through returnSelectedVehicle instead of the default, so a result can be
        // set before finishing.
        returnSelectedVehicle();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vehicle_list);
        getVehicleViewModel().vehicle = (VehiclesItem) getIntent().getParcelableExtra("vehicle");
        ArrayList<Id> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("vehicles_id");
        // Also true for null, so a missing extra leaves the variable null and the id copy below is
        // skipped.
        if (!(parcelableArrayListExtra instanceof ArrayList)) {
            parcelableArrayListExtra = null;
        }
        // Each Id is unwrapped to a Long and appended to whatever the view model's vehicles list
        // already holds; that list is then handed to the adapter.
        if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() > 0) {
            VehicleListViewModel vehicleViewModel = getVehicleViewModel();
            vehicleViewModel.getClass();
            ArrayList arrayList = vehicleViewModel.vehicles;
            ArrayList arrayList2 = new ArrayList();
            for (Id id : parcelableArrayListExtra) {
                arrayList2.add(Long.valueOf(id.getId()));
            }
            arrayList.addAll(arrayList2);
        }
        ((RecyclerView) _$_findCachedViewById(ViewIds.vehicle_list)).setAdapter(this.vehicleAdapter = new MultiTypeAdapter(this, this, getVehicleViewModel().vehicle, getVehicleViewModel().vehicles));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        linearLayoutManager.setOrientation(1);
        ((RecyclerView) _$_findCachedViewById(ViewIds.vehicle_list)).setLayoutManager(linearLayoutManager);
        ((RecyclerView) _$_findCachedViewById(ViewIds.vehicle_list)).addOnScrollListener(new com.google.android.material.datepicker.q_2(linearLayoutManager, this, this, 3));
        getVehicleViewModel().vehiclesLiveData.e(this, new ActivityResultObserver(this, 2));
        ImageView ivBack = (ImageView) _$_findCachedViewById(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullExpressionValue(ivBack, "iv_back");
        UiUtils.setDebouncedClickListener(ivBack, new VehicleListTask(this, 0));
        Button btAddVehicle = (Button) _$_findCachedViewById(ViewIds.bt_add_vehicle);
        PreconditionsUtil.checkNotNullExpressionValue(btAddVehicle, "bt_add_vehicle");
        UiUtils.setDebouncedClickListener(btAddVehicle, new VehicleListTask(this, 1));
        UiUtils.setTouchListeners((ImageView) _$_findCachedViewById(ViewIds.iv_back), (Button) _$_findCachedViewById(ViewIds.bt_add_vehicle));
    }

}
