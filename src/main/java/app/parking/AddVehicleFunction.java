/*
 * Drives the add-vehicle screen: kind 0 supplies AddVehicleViewModel from the activity's factory,
 * kind 1 asks the activity to confirm exit, and other kinds submit the form. Submission disables
 * the add button, builds a VehiclesItem from the trimmed number and name fields, and looks the
 * number up in the local vehiclesItem table through Room. A hit re-enables the button and shows an
 * info dialog. A miss stores the item on the view model, shows the progress bar and enqueues a
 * signed addSppVehicle API call, with AddVehicleCallback handling the response.
 */
package app.parking;

import android.database.Cursor;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.lifecycle.c0_2;

import proto.pb_2;

import androidx.room.RoomSQLiteQuery;

import app.api.callback.AddVehicleCallback;
import app.billing.RequestSigner;
import app.dialog.InfoDialog;
import app.parking.dao.VehiclesDao;
import app.repository.AuthorizeVehicleHolder;
import app.work.WorkUtils;

import api.ImkaApi;

import views.ViewIds;

import parking.AddVehicleViewModel;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.wizard.CDMImkaVehicle;
import pl.bralenor.mka.imka.ui.spp.AddVehicleActivity;

public final class AddVehicleFunction extends lh.i_2 implements kh.a_2 {
    public final int kind;
    public final AddVehicleActivity activity;

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                AddVehicleActivity addVehicleActivity = this.activity;
                return (AddVehicleViewModel) new androidx.lifecycle.ViewModelProvider(addVehicleActivity, addVehicleActivity.getViewModelFactory()).get(AddVehicleViewModel.class);
            case 1:
                submitVehicle();
                return kotlin.Unit.INSTANCE;
            default:
                submitVehicle();
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Like a(), this switches on kind, so kind 0 falls into the default submit branch if called
     * directly.
     */
    public final void submitVehicle() {
        switch (this.kind) {
            case 1:
                AddVehicleActivity addVehicleActivity = this.activity;
                int flag = AddVehicleActivity.DEFAULT_FLAG;
                addVehicleActivity.confirmExit();
                return;
            default:
                VehiclesItem existingVehicle;
                AddVehicleActivity addVehicleActivity2 = this.activity;
                int defaultFlag = AddVehicleActivity.DEFAULT_FLAG;
                ((Button) addVehicleActivity2.findCachedView(ViewIds.bt_add_car)).setEnabled(false);
                // Both text fields go through kotlin.text.StringsKt.trim before the item is built; the number is
                // passed through it again below.
                VehiclesItem item = new VehiclesItem(kotlin.text.StringsKt.trim(((EditText) addVehicleActivity2.findCachedView(ViewIds.et_entry_vehicle_nr)).getText().toString()).toString(), null, kotlin.text.StringsKt.trim(((EditText) addVehicleActivity2.findCachedView(ViewIds.et_entry_car_name)).getText().toString()).toString(), "SPP_VEH");
                // viewModel is read through getValue() twice, once for the lookup and once for the
                // request, and each result is cast to AddVehicleViewModel.
                Object value = addVehicleActivity2.viewModel.getValue();
                // The number used as the query key; for example, a field holding " WA 123 " yields
                // "WA 123".
                String nrText = kotlin.text.StringsKt.trim(String.valueOf(item.getNr())).toString();
                AddVehicleViewModel addVehicleViewModel = (AddVehicleViewModel) value;
                addVehicleViewModel.getClass();
                pb_2.k(nrText, "nr");
                AuthorizeVehicleHolder authorizeVehicleHolder = addVehicleViewModel.addVehicleRepository;
                authorizeVehicleHolder.getClass();
                VehiclesDao vehiclesDao = authorizeVehicleHolder.vehicleDao;
                vehiclesDao.getClass();
                // One positional parameter; the number is bound as a string so the lookup matches
                // the stored nr value exactly instead of being spliced into the SQL.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM vehiclesItem where nr =?", 1);
                statement.bindString(1, nrText);
                vehiclesDao.database.b();
                Cursor cursor = app.storage.DbUtil.query(vehiclesDao.database, statement, false);
                try {
                    // Column positions are resolved by name before reading, so the code does not
                    // depend on the column order of SELECT *.
                    int nrIndex = app.storage.AppUtils.getColumnIndexOrThrow(cursor, "nr");
                    int idIndex = app.storage.AppUtils.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = app.storage.AppUtils.getColumnIndexOrThrow(cursor, "name");
                    int typeIndex = app.storage.AppUtils.getColumnIndexOrThrow(cursor, "type");
                    // Only the first matching row is read; further rows with the same number would
                    // not change the outcome, since any hit blocks the add.
                    if (cursor.moveToFirst()) {
                        String vehicleNr = cursor.isNull(nrIndex) ? null : cursor.getString(nrIndex);
                        Long vehicleId = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        String vehicleName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        existingVehicle = new VehiclesItem(vehicleNr, vehicleId, vehicleName, cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                    } else {
                        existingVehicle = null;
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                // A duplicate number stops submission here: the button disabled above is
                // re-enabled so the user can edit and retry, and no network call is made.
                if (existingVehicle != null) {
                    ((Button) addVehicleActivity2.findCachedView(ViewIds.bt_add_car)).setEnabled(true);
                    String title = addVehicleActivity2.getString(R.string.vehicle_exist);
                    pb_2.j(title, "getString(R.string.vehicle_exist)");
                    String message = addVehicleActivity2.getString(R.string.vehicle_exist_info);
                    pb_2.j(message, "getString(R.string.vehicle_exist_info)");
                    InfoDialog infoDialog = new InfoDialog(addVehicleActivity2, title, message, null, null, true, 24);
                    infoDialog.setCancelable(false);
                    infoDialog.show();
                    return;
                }
                ((RelativeLayout) addVehicleActivity2.findCachedView(ViewIds.progressbar)).setVisibility(0);
                Object value2 = addVehicleActivity2.viewModel.getValue();
                AddVehicleViewModel addVehicleViewModel2 = (AddVehicleViewModel) value2;
                addVehicleViewModel2.getClass();
                // The item built from the form is kept on the view model before the request is
                // sent.
                addVehicleViewModel2.vehicle = item;
                AuthorizeVehicleHolder authorizeVehicleHolder2 = addVehicleViewModel2.addVehicleRepository;
                AuthorizeApplication authorizeApplication = addVehicleViewModel2.authorizeApplication;
                ImkaApi httpServices = addVehicleViewModel2.httpServices;
                c0_2 mutableResult = addVehicleViewModel2.mutableResult;
                authorizeVehicleHolder2.getClass();
                pb_2.k(authorizeApplication, "authorizeApplication");
                pb_2.k(httpServices, "httpServices");
                pb_2.k(mutableResult, "_errorMsg");
                VehiclesDao vehiclesDao2 = authorizeVehicleHolder2.vehicleDao;
                pb_2.k(vehiclesDao2, "vehicleDao");
                String nr = item.getNr();
                pb_2.g(nr);
                String name = item.getName();
                // The trimmed number and name go into the request object, which Gson serializes to
                // JSON on the next line.
                CDMImkaVehicle vehicle = new CDMImkaVehicle(nr, name, null, 4, null);
                String requestJson = new com.google.gson.Gson().toJson(vehicle);
                RequestSigner requestSigner = RequestSigner.defaultInstance;
                String keyComms = String.valueOf(authorizeApplication.getKeyComms());
                RequestName requestName = RequestName.addSppVehicle;
                // The JSON is passed both as the request body and into the signed authorize URL
                // built with the application's key. The callback receives the same item and DAO
                // with kind 0, whereas the delete path in EditVehicleClickListener passes 1.
                WorkUtils.createApiCall(authorizeApplication, requestName, requestJson, WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, requestJson, "requestTemp", requestSigner, requestName, requestJson, keyComms), httpServices).enqueue(new AddVehicleCallback(addVehicleActivity2, mutableResult, item, vehiclesDao2, 0));
                return;
        }
    }

    public AddVehicleFunction(AddVehicleActivity addVehicleActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = addVehicleActivity;
    }
}
