/*
 * Handles the buttons and dialogs of the parked-vehicle info screen, chosen by the mode fixed at
 * construction. Mode 0 sends a signed stopSppActiveParking request for the view model's vehicle
 * when online, then dismisses the permission dialog; mode 1 only dismisses that dialog. Mode 2
 * marks the data as loaded and finishes with RESULT_OK, returning the active parking item and a
 * removed flag. Any other mode dismisses the error dialog and finishes with RESULT_OK and no data.
 */
package app.parking;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.c0_2;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.Id;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.spp.ParkedVehicleInfoActivity;

import api.ImkaApi;
import app.api.callback.ApiCallback;
import app.billing.RequestSigner;
import app.work.WorkUtils;
import views.ViewIds;
import network.NetworkChecker;
import parking.ParkedVehicleInfoViewModel;
import com.google.gson.Gson;

public final class ParkedVehicleClickListener implements View.OnClickListener {
	public final int mode;
	public final ParkedVehicleInfoActivity activity;

	public ParkedVehicleClickListener(ParkedVehicleInfoActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (this.mode) {
			case 0:
				ParkedVehicleInfoActivity parkedActivity = this.activity;
				int stopZero = ParkedVehicleInfoActivity.ZERO;
				// The permission dialog is dismissed after this block whether or not the device
				// was online and the request was sent.
				if (NetworkChecker.isOnline(parkedActivity, false, false, 6)) {
					parkedActivity.blockUI((RelativeLayout) parkedActivity.findCachedView(ViewIds.progress_bar));
					ParkedVehicleInfoViewModel viewModel = parkedActivity.getViewModel();
					ImkaApi imkaApi = viewModel.httpServices;
					AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
					c0_2 error = viewModel.errorMsg;
					VehiclesItem vehicle = viewModel.vehicle;
					pb_2.g(vehicle);
					Long id = vehicle.getId();
					pb_2.g(id);
					long vehicleId = id;
					c0_2 stopParkingState = viewModel.mutableError;
					// The body is the vehicle id wrapped in an Id and serialised by Gson. The same
					// JSON is both signed into the URL and sent as the payload.
					String json = new Gson().toJson(new Id(vehicleId));
					RequestSigner requestSigner = RequestSigner.INSTANCE;
					String keyComms = String.valueOf(authorizeApplication.getKeyComms());
					RequestName requestName = RequestName.stopSppActiveParking;
					// The call is enqueued, so onClick returns before the server answers. The
					// ApiCallback is given the activity and the view model's errorMsg and
					// mutableError holders.
					WorkUtils.createApiCall(authorizeApplication, requestName, json,
							WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, json, "requestTemp", requestSigner, requestName, json, keyComms), imkaApi)
							.enqueue(new ApiCallback(parkedActivity, error, stopParkingState, 25));
				}
				parkedActivity.dismissPermissionDialog();
				return;
			case 1:
				BasedActivity activity = this.activity;
				int dismissZero = ParkedVehicleInfoActivity.ZERO;
				activity.dismissPermissionDialog();
				return;
			case 2:
				ParkedVehicleInfoActivity resultActivity = this.activity;
				int resultZero = ParkedVehicleInfoActivity.ZERO;
				resultActivity.getViewModel().isDataLoaded = true;
				Intent intent = new Intent();
				intent.putExtra("update_parked", resultActivity.getViewModel().activeParkingItem);
				intent.putExtra("removed", true);
				// -1 is Activity.RESULT_OK, so the caller receives success together with the
				// update_parked item and removed set to true.
				resultActivity.setResult(-1, intent);
				resultActivity.finish();
				return;
			default:
				ParkedVehicleInfoActivity closingActivity = this.activity;
				Dialog dialog = closingActivity.errorDialog;
				if (dialog != null) {
					dialog.dismiss();
				}
				// Here RESULT_OK is returned with no Intent, unlike the removal path above.
				closingActivity.setResult(-1);
				closingActivity.finish();
				return;
		}
	}
}
