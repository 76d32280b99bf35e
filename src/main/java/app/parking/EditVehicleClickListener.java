/*
 * Handles clicks on EditVehicleActivity's dialogs and buttons by kind. Kind 0 dismisses the
 * permission dialog and finishes the activity, while kind 1 and any value other than 0 and 2 only
 * dismiss it. Kind 2 runs the delete: it dismisses the dialog and locks the edit and delete
 * buttons behind a progress bar. If the view model holds a vehicle, it then enqueues a signed
 * deleteSppVehicle call carrying that vehicle's id, with AddVehicleCallback handling the response.
 */
package app.parking;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.lifecycle.c0_2;

import proto.pb_2;

import app.api.callback.AddVehicleCallback;
import app.billing.RequestSigner;
import app.repository.AuthorizeVehicleDaoHolder;
import app.work.WorkUtils;
import app.parking.dao.VehiclesDao;

import api.ImkaApi;

import views.ViewIds;

import parking.EditVehicleViewModel;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.Id;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.ui.spp.EditVehicleActivity;

public final class EditVehicleClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; only 0 and 2 differ from a plain dismiss.
     */
    public final int kind;
    public final EditVehicleActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditVehicleActivity editVehicleActivity = this.activity;
                int flag = EditVehicleActivity.DEFAULT_FLAG;
                pb_2.k(editVehicleActivity, "this$0");
                editVehicleActivity.dismissPermissionDialog();
                editVehicleActivity.finish();
                return;
            case 1:
                EditVehicleActivity editVehicleActivity2 = this.activity;
                int dismissFlag = EditVehicleActivity.DEFAULT_FLAG;
                pb_2.k(editVehicleActivity2, "this$0");
                editVehicleActivity2.dismissPermissionDialog();
                return;
            case 2:
                EditVehicleActivity editVehicleActivity3 = this.activity;
                int deleteFlag = EditVehicleActivity.DEFAULT_FLAG;
                pb_2.k(editVehicleActivity3, "this$0");
                // The dialog closes before the UI is locked, so the buttons are disabled and the
                // progress bar is shown even when no vehicle is loaded.
                editVehicleActivity3.dismissPermissionDialog();
                ((Button) editVehicleActivity3.findCachedView(ViewIds.bt_edit_vehicle)).setEnabled(false);
                ((Button) editVehicleActivity3.findCachedView(ViewIds.bt_delete_vehicle)).setEnabled(false);
                ((RelativeLayout) editVehicleActivity3.findCachedView(ViewIds.progressbar)).setVisibility(0);
                // The vehicle to delete comes from the view model's vehicle field, not from the
                // clicked view.
                EditVehicleViewModel vehicleViewModel = editVehicleActivity3.getVehicleViewModel();
                vehicleViewModel.getClass();
                VehiclesItem vehiclesItem = vehicleViewModel.vehicle;
                // Without a vehicle on the view model, nothing is sent and the UI lock is undone
                // at once below.
                if (vehiclesItem != null) {
                    AuthorizeVehicleDaoHolder authorizeVehicleDaoHolder = vehicleViewModel.editVehicleRepository;
                    AuthorizeApplication authorizeApplication = vehicleViewModel.authorizeApplication;
                    ImkaApi httpServices = vehicleViewModel.httpServices;
                    c0_2 mutableResult = vehicleViewModel.mutableResult;
                    authorizeVehicleDaoHolder.getClass();
                    pb_2.k(authorizeApplication, "authorizeApplication");
                    pb_2.k(httpServices, "httpServices");
                    pb_2.k(mutableResult, "_errorMsg");
                    VehiclesDao vehiclesDao = authorizeVehicleDaoHolder.vehicleDao;
                    pb_2.k(vehiclesDao, "vehicleDao");
                    // The request body is the vehicle's id wrapped in Id; for example, a vehicle
                    // with id 42 is sent as Gson's JSON of new Id(42).
                    Long id = vehiclesItem.getId();
                    pb_2.g(id);
                    Id vehicleId = new Id(id.longValue());
                    String requestJson = new com.google.gson.Gson().toJson(vehicleId);
                    RequestSigner requestSigner = RequestSigner.defaultInstance;
                    String keyComms = String.valueOf(authorizeApplication.getKeyComms());
                    RequestName requestName = RequestName.deleteSppVehicle;
                    // Same call shape as the add path in AddVehicleFunction, but with
                    // deleteSppVehicle and callback kind 1; the buttons stay disabled and the
                    // progress bar visible when this branch returns.
                    WorkUtils.createApiCall(authorizeApplication, requestName, requestJson, WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, requestJson, "requestTemp", requestSigner, requestName, requestJson, keyComms), httpServices).enqueue(new AddVehicleCallback(editVehicleActivity3, mutableResult, vehiclesItem, vehiclesDao, 1));
                    return;
                }
                ((Button) editVehicleActivity3.findCachedView(ViewIds.bt_edit_vehicle)).setEnabled(true);
                ((Button) editVehicleActivity3.findCachedView(ViewIds.bt_delete_vehicle)).setEnabled(true);
                ((RelativeLayout) editVehicleActivity3.findCachedView(ViewIds.progressbar)).setVisibility(View.GONE);
                return;
            default:
                EditVehicleActivity editVehicleActivity4 = this.activity;
                int defaultFlag = EditVehicleActivity.DEFAULT_FLAG;
                pb_2.k(editVehicleActivity4, "this$0");
                editVehicleActivity4.dismissPermissionDialog();
                return;
        }
    }

    public EditVehicleClickListener(EditVehicleActivity editVehicleActivity, int kind) {
        this.kind = kind;
        this.activity = editVehicleActivity;
    }
}
