/*
 * Shows a vehicle's plate number and name in two edit fields, wires the back, delete and save
 * controls, and decides whether leaving needs a confirmation. The vehicle comes from the view
 * model, or from the "vehicle" intent extra when the view model has none yet. A back press goes
 * through handleEditAction, which compares the fields with that vehicle. Views are looked up once
 * and kept in cachedViews. The view model is built on the first getVehicleViewModel call.
 */
package pl.bralenor.mka.imka.ui.spp

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import app.dialog.DeleteProfileDialog
import app.dispatch.ResultDispatcher
import app.parking.EditVehicleClickListener
import app.parking.VehicleEditAction
import app.ui.UiUtils
import parking.EditVehicleViewModel
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.spp.VehiclesItem
import pl.bralenor.mka.imka.ui.BasedActivity
import views.ViewIds

/**
 * Editing a vehicle of the list ("vehicle"): its plate number and name are saved with
 * updateVehicle, or the vehicle is deleted with deleteSppVehicle (VehicleEditAction 3 and 2;
 * ResultDispatcher kind 26 closes the screen when the backend agrees).
 */
class EditVehicleActivity : BasedActivity() {
    private val viewModelDelegate = lazy(VehicleEditAction(this, 0))
    val cachedViews: LinkedHashMap<Int, View> = LinkedHashMap()

    /**
     * The cast fails with a ClassCastException if the lazy factory yields anything other than an
     * EditVehicleViewModel.
     */
    fun getVehicleViewModel(): EditVehicleViewModel = viewModelDelegate.value as EditVehicleViewModel

    // Looks up a view by id and keeps it for later lookups
    fun findCachedView(viewId: Int): View? {
        var view = cachedViews[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            // A null from findViewById is not stored, so an id missing from the layout is searched
            // again on each call.
            if (view != null) {
                cachedViews[viewId] = view
            }
        }
        return view
    }

    // Leaving with the plate or name changed asks first (EditVehicleClickListener 0 leaves, 1 stays)
    fun handleEditAction() {
        val vehicle = getVehicleViewModel().vehicle
        val nr = (findCachedView(ViewIds.et_entry_vehicle_nr) as EditText).text.toString()
        val name = (findCachedView(ViewIds.et_entry_car_name) as EditText).text.toString()
        // A null vehicle or null field compares as an empty string, so empty fields with no
        // vehicle finish at once; stored nr "AB123" against a typed "AB 123" differs and opens the
        // dialog.
        if (nr != (vehicle?.nr ?: "") || name != (vehicle?.name ?: "")) {
            permissionDialog = DeleteProfileDialog(this, EditVehicleClickListener(this, 0), EditVehicleClickListener(this, 1),
                getString(R.string.vehicle_not_save), getString(R.string.vehicle_not_save_info), null, null, 224)
            permissionDialog!!.show()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        // The default back handling is never called here; handleEditAction alone decides whether
        // the screen finishes.
        handleEditAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_vehicle)
        // When the view model already holds a vehicle, the intent extra is not read again, so
        // edits kept there are not overwritten.
        if (getVehicleViewModel().vehicle == null) {
            getVehicleViewModel().vehicle = intent.getParcelableExtra<VehiclesItem>("vehicle")
        }
        val vehicle = getVehicleViewModel().vehicle
        (findCachedView(ViewIds.et_entry_vehicle_nr) as EditText).setText(vehicle?.nr)
        (findCachedView(ViewIds.et_entry_car_name) as EditText).setText(vehicle?.name)
        // The result is observed with this activity as lifecycle owner, so results arrive only
        // while it is alive.
        getVehicleViewModel().result.observe(this, ResultDispatcher(this, 26))
        UiUtils.setDebouncedClickListener(findCachedView(ViewIds.iv_back) as ImageView, VehicleEditAction(this, 1))
        UiUtils.setDebouncedClickListener(findCachedView(ViewIds.bt_delete_vehicle) as Button, VehicleEditAction(this, 2))
        UiUtils.setDebouncedClickListener(findCachedView(ViewIds.bt_edit_vehicle) as Button, VehicleEditAction(this, 3))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
