/*
 * Carries out the edit-vehicle screen's actions by the mode fixed at construction, invoked through
 * a(). Mode 0 returns the EditVehicleViewModel from a ViewModelProvider built with the activity's
 * factory; other modes run performAction and return Unit. There, mode 1 hands off to
 * handleEditAction and mode 2 shows a delete confirmation dialog. Any other mode saves: it reads
 * the entered number and name, rejects a number already held by a different stored vehicle, and
 * otherwise sends a signed updateVehicle request whose AddVehicleCallback receives the view
 * model's result holder, the edited vehicle and the DAO.
 */
package app.parking;

import android.database.Cursor;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.lifecycle.c0_2;

import proto.pb_2;

import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomSQLiteQuery;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.wizard.CDMImkaVehicle;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.spp.EditVehicleActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import app.api.callback.AddVehicleCallback;
import app.parking.dao.VehiclesDao;
import app.repository.AuthorizeVehicleDaoHolder;
import app.billing.RequestSigner;
import app.work.WorkUtils;
import app.dialog.InfoDialog;
import app.dialog.DeleteProfileDialog;
import api.ImkaApi;
import parking.EditVehicleViewModel;
import kotlin.text.StringsKt;
import com.google.gson.Gson;
import views.ViewIds;
import kotlin.Unit;
import kh.a_2;
import lh.i_2;

public final class VehicleEditAction extends i_2 implements a_2 {
	public final int mode;
	public final EditVehicleActivity activity;

	public VehicleEditAction(EditVehicleActivity activity, int mode) {
		super(0);
		this.mode = mode;
		this.activity = activity;
	}

	// Mode 0 provides the view model, every other mode runs performAction()
	@Override
	public final Object a() {
		switch (this.mode) {
			case 0:
				BasedActivity baseActivity = this.activity;
				// The provider is scoped to the activity, so repeated mode 0 calls return the same
				// view model instance.
				return (EditVehicleViewModel) new ViewModelProvider(baseActivity, baseActivity.getViewModelFactory()).get(EditVehicleViewModel.class);
			case 1:
				performAction();
				return Unit.INSTANCE;
			case 2:
				performAction();
				return Unit.INSTANCE;
			default:
				performAction();
				return Unit.INSTANCE;
		}
	}

	/**
	 * a() calls this only for modes other than 0. Mode 1 edits, mode 2 asks to delete, and every
	 * remaining mode falls to the save branch.
	 */
	public final void performAction() {
		VehiclesItem existingVehicle;
		Boolean bool = null;
		switch (this.mode) {
			case 1:
				EditVehicleActivity editActivity = this.activity;
				int defaultFlag = EditVehicleActivity.DEFAULT_FLAG;
				editActivity.handleEditAction();
				return;
			case 2:
				EditVehicleActivity deleteActivity = this.activity;
				int deleteFlag = EditVehicleActivity.DEFAULT_FLAG;
				// The dialog is built with EditVehicleClickListener instances in modes 2 and 3,
				// both bound to the same activity.
				EditVehicleClickListener confirmListener = new EditVehicleClickListener(deleteActivity, 2);
				EditVehicleClickListener cancelListener = new EditVehicleClickListener(deleteActivity, 3);
				String string = deleteActivity.getString(R.string.deleting_vehicle);
				VehiclesItem vehicle = deleteActivity.getVehicleViewModel().vehicle;
				// If no vehicle is loaded, a null name is passed into the message format.
				String string2 = deleteActivity.getString(R.string.delete_vehicle_info, vehicle != null ? vehicle.getName() : null);
				DeleteProfileDialog deleteProfileDialog = new DeleteProfileDialog(deleteActivity, confirmListener, cancelListener, string, string2, null, null, 224);
				deleteProfileDialog.show();
				deleteActivity.permissionDialog = deleteProfileDialog;
				return;
			default:
				EditVehicleActivity saveActivity = this.activity;
				int saveFlag = EditVehicleActivity.DEFAULT_FLAG;
				((Button) saveActivity.findCachedView(ViewIds.bt_edit_vehicle)).setEnabled(false);
				((Button) saveActivity.findCachedView(ViewIds.bt_delete_vehicle)).setEnabled(false);
				// The edit and delete buttons, disabled just above, are re-enabled only on the
				// duplicate branch below.
				VehiclesItem currentVehicle = saveActivity.getVehicleViewModel().vehicle;
				Long currentId = currentVehicle != null ? currentVehicle.getId() : null;
				// Number and name are trimmed. The edited item keeps the stored vehicle's id and
				// type, or null for each when no vehicle is loaded.
				String enteredNr = StringsKt.trim(((EditText) saveActivity.findCachedView(ViewIds.et_entry_vehicle_nr)).getText().toString()).toString();
				String enteredName = StringsKt.trim(String.valueOf(((KeyboardEditText) saveActivity.findCachedView(ViewIds.et_entry_car_name)).getText())).toString();
				VehiclesItem typeVehicle = saveActivity.getVehicleViewModel().vehicle;
				VehiclesItem editedVehicle = new VehiclesItem(enteredNr, currentId, enteredName, typeVehicle != null ? typeVehicle.getType() : null);
				VehiclesItem storedVehicle = saveActivity.getVehicleViewModel().vehicle;
				// Look for another vehicle that already uses the entered number
				if (storedVehicle != null) {
					// bool stays null unless a stored vehicle with an id exists and the entered
					// number is non-null.
					Number storedId = storedVehicle.getId();
					if (storedId != null) {
						long storedIdValue = storedId.longValue();
						String nr = editedVehicle.getNr();
						if (nr != null) {
							EditVehicleViewModel vehicleViewModel = saveActivity.getVehicleViewModel();
							AuthorizeVehicleDaoHolder repository = vehicleViewModel.editVehicleRepository;
							VehiclesDao vehiclesDao = repository.vehicleDao;
							// The id != ? clause excludes the vehicle being edited, so keeping its
							// own number is not a duplicate: editing id 7 with number ABC matches
							// only if another id already holds ABC.
							RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM vehiclesItem where nr =? AND id !=?", 2);
							acquire.bindString(1, nr);
							acquire.bindLong(2, storedIdValue);
							vehiclesDao.database.b();
							Cursor query = DBUtil.query(vehiclesDao.database, acquire, false);
							try {
								int nrIndex = CursorUtil.getColumnIndexOrThrow(query, "nr");
								int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
								int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
								int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
								// Only the first matching row is read, and null columns become
								// null fields.
								if (query.moveToFirst()) {
									existingVehicle = new VehiclesItem(query.isNull(nrIndex) ? null : query.getString(nrIndex), query.isNull(idIndex) ? null : Long.valueOf(query.getLong(idIndex)), query.isNull(nameIndex) ? null : query.getString(nameIndex), query.isNull(typeIndex) ? null : query.getString(typeIndex));
								} else {
									existingVehicle = null;
								}
								bool = existingVehicle != null;
							} finally {
								// The cursor is closed and the pooled query released even when a
								// column lookup throws.
								query.close();
								acquire.release();
							}
						}
					}
				}
				pb_2.g(bool);
				if (bool.booleanValue()) {
					((Button) saveActivity.findCachedView(ViewIds.bt_edit_vehicle)).setEnabled(true);
					((Button) saveActivity.findCachedView(ViewIds.bt_delete_vehicle)).setEnabled(true);
					// The info dialog cannot be cancelled, and the method returns without sending
					// any request.
					InfoDialog infoDialog = new InfoDialog(saveActivity, saveActivity.getString(R.string.vehicle_exist), saveActivity.getString(R.string.vehicle_exist_info), null, null, true, 24);
					infoDialog.setCancelable(false);
					infoDialog.show();
					return;
				}
				((RelativeLayout) saveActivity.findCachedView(ViewIds.progressbar)).setVisibility(0);
				EditVehicleViewModel saveViewModel = saveActivity.getVehicleViewModel();
				AuthorizeVehicleDaoHolder saveRepository = saveViewModel.editVehicleRepository;
				AuthorizeApplication authorizeApplication = saveViewModel.authorizeApplication;
				ImkaApi httpServices = saveViewModel.httpServices;
				c0_2 mutableResult = saveViewModel.mutableResult;
				VehiclesDao saveDao = saveRepository.vehicleDao;
				String vehicleNr = editedVehicle.getNr();
				pb_2.g(vehicleNr);
				// The body holds the entered number, name and id, serialised by Gson and used both
				// for URL signing and as the payload.
				CDMImkaVehicle vehicleRequest = new CDMImkaVehicle(vehicleNr, editedVehicle.getName(), editedVehicle.getId());
				String json = new Gson().toJson(vehicleRequest);
				RequestSigner requestSigner = RequestSigner.INSTANCE;
				String keyComms = String.valueOf(authorizeApplication.getKeyComms());
				RequestName requestName = RequestName.updateVehicle;
				// The call is enqueued, so performAction returns while the update is still in
				// flight. AddVehicleCallback gets mutableResult, the edited vehicle and the DAO.
				WorkUtils.createApiCall(authorizeApplication, requestName, json, WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, json, "requestTemp", requestSigner, requestName, json, keyComms), httpServices)
						.enqueue(new AddVehicleCallback(saveActivity, mutableResult, editedVehicle, saveDao, 2));
				return;
		}
	}
}
