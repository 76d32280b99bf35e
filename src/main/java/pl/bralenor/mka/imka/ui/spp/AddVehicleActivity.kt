/*
 * Adds a vehicle. Views are looked up once and cached by id. The view model is created lazily, and
 * its result LiveData forwards the added vehicle. Both the back arrow and the system back button
 * can be stopped by a confirm dialog while either field holds text.
 */
package pl.bralenor.mka.imka.ui.spp

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import app.dialog.DeleteProfileDialog
import app.dispatch.ResultDispatcher
import app.parking.AddVehicleClickListener
import app.parking.AddVehicleFunction
import app.ui.UiUtils
import parking.AddVehicleViewModel
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.BasedActivity
import views.ViewIds

/**
 * Adding a vehicle: its plate number and name. The added vehicle goes back to the caller under
 * "vehicle_add" (ResultDispatcher kind 25).
 */
class AddVehicleActivity : BasedActivity() {
    @JvmField
    val viewModel: Lazy<AddVehicleViewModel> = lazy(AddVehicleFunction(this, 0) as () -> AddVehicleViewModel)
    val cachedViews: LinkedHashMap<Int, View> = LinkedHashMap()

    // Looks up a view by id and keeps it for later lookups
    fun findCachedView(viewId: Int): View? {
        var view = cachedViews[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            // Only views that were found are cached, so a missing id is looked up again on every
            // call.
            if (view != null) {
                cachedViews[viewId] = view
            }
        }
        return view
    }

    // Leaving with a number or name entered asks first (AddVehicleClickListener 0 leaves, 1 stays)
    fun confirmExit() {
        val nr = (findCachedView(ViewIds.et_entry_vehicle_nr) as EditText).text
        val name = (findCachedView(ViewIds.et_entry_car_name) as EditText).text
        // isNotBlank counts spaces-only input as empty, so "  " in both fields leaves without
        // asking.
        if (nr.isNotBlank() || name.isNotBlank()) {
            permissionDialog = DeleteProfileDialog(this, AddVehicleClickListener(this, 0), AddVehicleClickListener(this, 1),
                getString(R.string.vehicle_not_save), getString(R.string.vehicle_not_save_info), null, null, 224)
            // permissionDialog was assigned on the line above, so the !! does not throw here.
            permissionDialog!!.show()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        // The back button goes through confirmExit instead of super, so it never closes the screen
        // directly.
        confirmExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_vehicle)
        // The observer is bound to this activity's lifecycle and stops with it.
        viewModel.value.result.observe(this, ResultDispatcher(this, 25))
        UiUtils.setDebouncedClickListener(findCachedView(ViewIds.iv_back) as ImageView, AddVehicleFunction(this, 1))
        UiUtils.setDebouncedClickListener(findCachedView(ViewIds.bt_add_car) as Button, AddVehicleFunction(this, 2))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
