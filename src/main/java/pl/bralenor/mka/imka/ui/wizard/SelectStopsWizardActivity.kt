/*
 * Shows the stop items of the last wizard step as a list, lets the user choose a stop for each one
 * through a dialog, and confirms the choice with mergeStops. onCreate splits the last entry of
 * responseSteps into selectedItems, which feed the list, and pendingItems, which feed the bottom
 * panel. A tap reaches onItemSelected, which records currentStepIndex. For SKA route definition it
 * opens the stop dialog at once; otherwise it requests carrier stops, and the carrierStops
 * observer opens the dialog. onStopSelected writes the chosen stop back at currentStepIndex, so it
 * depends on onItemSelected having run first.
 */
package pl.bralenor.mka.imka.ui.wizard

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ui.i0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.ui.UiUtils
import app.ui.UiUtils.setButtonState
import app.ui.UiUtils.setDebouncedClickListener

import network.NetworkChecker.isOnline

import app.stops.wizard.SelectStopsWizardViewModel
import androidx.lifecycle.ViewModelProvider

import app.transport.wizard.StopListener

import adapter.ProfileSelectionListener

import selection.StopSelectionCallback

import ids.ViewIds

import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.TrainStop
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.enum_.LevelType
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest

class SelectStopsWizardActivity : BaseWizardActivity(), ProfileSelectionListener,
    StopSelectionCallback,StopListener {


    /**
     * Created lazily from the base class's viewModelFactory. The JvmName annotation keeps the
     * generated getter named getViewModel.
     */
    @get:JvmName("getViewModel") val stopsViewModel: SelectStopsWizardViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SelectStopsWizardViewModel::class.java)
    }

    /**
     * Stays null when the last step has no STOPS items. The later calls reach it through safe
     * calls, except the SKA branch of onItemSelected.
     */
    var stopsAdapter: i0_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val viewModel = stopsViewModel
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_stops_wizard)
        restoreFromIntent(this, viewModel)
        // The "current_level" extra picks the title, the info text, route-specific visibility and
        // the SKA shortcut below. A missing extra falls into the else branch, which gives an empty
        // title.
        viewModel.currentProductId = intent.extras?.getString("current_level")

        // Confirm starts disabled; onStopSelected recomputes its state from the adapter.
        findViewById<Button>(ViewIds.bt_confirm).setButtonState(this, false)
        bindViewModel(this, viewModel, findViewById(ViewIds.progressbar))

        val nested = findViewById<NestedScrollView>(ViewIds.scroll_view)
        val toolbarLayout = findViewById<RelativeLayout>(ViewIds.whole_view_app_bar)
        attachNestedScrollListener(nested, toolbarLayout)

        observeProfile(viewModel, findViewById<ImageView>(ViewIds.iv_photo), viewModel.isFirstStep)

        findViewById<ImageView>(ViewIds.iv_back).setDebouncedClickListener {
            finish()
        }
        findViewById<ImageView>(ViewIds.iv_photo).setDebouncedClickListener {
            showProfileListDialog(viewModel, this, this)
        }

        findViewById<Button>(ViewIds.bt_another_tickets).setDebouncedClickListener {
            this.finish()
        }
        findViewById<Button>(ViewIds.bt_confirm).setDebouncedClickListener {
            viewModel.mergeStops()
        }
        findViewById<Button>(ViewIds.bt_see_choose).setDebouncedClickListener {
            this.finish()
        }

        // Reads the last step, so responseSteps must hold at least one entry. Example: item values
        // STOPS, STOPS_SELECT and TICKETS give selectedItems [STOPS] and pendingItems [TICKETS];
        // STOPS_SELECT lands in neither list.
        viewModel.pendingItems =
            viewModel.responseSteps[viewModel.responseSteps.size - 1]?.items?.filter { it?.value != "STOPS" && it?.value != "STOPS_SELECT" }
        // Null items are dropped and the rest copied into a mutable ArrayList.
        viewModel.selectedItems =
            viewModel.responseSteps[viewModel.responseSteps.size - 1]?.items?.filter { it?.value == "STOPS" }.orEmpty().filterNotNull().let(::ArrayList)
        viewModel.responseSteps[viewModel.responseSteps.size - 1]?.steps?.filter { it?.level.toString().equals("STOP", true) }

        // The list is wired only when there are STOPS items; with none, the adapter stays null and
        // no selection callbacks come from it.
        viewModel.selectedItems?.let { data ->
            if (data.isNotEmpty()) {
                stopsAdapter = i0_2(data, this, viewModel.currentProductId)
                findViewById<RecyclerView>(ViewIds.items_list).adapter = stopsAdapter
                findViewById<RecyclerView>(ViewIds.items_list).layoutManager = LinearLayoutManager(this)
                // Scrolling is left to the enclosing NestedScrollView.
                findViewById<RecyclerView>(ViewIds.items_list).isNestedScrollingEnabled = false
                findViewById<RecyclerView>(ViewIds.items_list).setHasFixedSize(true)
            }
        }

        // See-choose appears only when operatorSteps is non-empty; the route-definition branch
        // below hides it again.
        if (viewModel.operatorSteps.size > 0) {
            findViewById<Button>(ViewIds.bt_see_choose).visibility = View.VISIBLE
        } else {
            findViewById<Button>(ViewIds.bt_see_choose).visibility = View.GONE
        }

        // With nothing pending the bottom panel is hidden; otherwise the other-tickets button
        // shows the first pending item's label.
        if (viewModel.pendingItems.isNullOrEmpty()) {
            findViewById<ConstraintLayout>(ViewIds.bottom_panel).visibility = View.GONE
        } else
            findViewById<Button>(ViewIds.bt_another_tickets).text = viewModel.pendingItems!![0]?.label


        // Only ZONE and ATTRIBUTES set this; for other levels it stays empty and tv_level_info is
        // left untouched.
        var defaultLevelInfo = ""

        val defaultTitle: String

        // Every branch must assign defaultTitle because it is a val assigned once.
        when (viewModel.currentProductId) {
            LevelType.ZONE.value -> {
                defaultLevelInfo =
                    getString(R.string.choose_zone_info)
                defaultTitle =
                    getString(R.string.zone_choose)
            }


            LevelType.ATTRIBUTES.value -> {
                defaultLevelInfo =
                    getString(R.string.choose_attribute_info)
                defaultTitle =
                    getString(R.string.attribute_choose)
            }


            LevelType.COUPON_ACTIVATION.value -> {
                defaultTitle =
                    getString(R.string.ticket_activation)

            }


            // Both route levels share one title and override the see-choose visibility set above.
            LevelType.SKA_ROUTE_DEFINITION.value,LevelType.CARRIER_ROUTE_DEFINITION.value, -> {
                defaultTitle =
                    getString(R.string.choose_route)
                findViewById<Button>(ViewIds.bt_see_choose).visibility = View.GONE


            }


            LevelType.ATTRIBUTES_DETAILS.value -> {
                defaultTitle =
                    getString(R.string.offer_selection)
            }


            else -> {
                defaultTitle =
                    ""
            }
        }

        // The selected start is shown as the level name for every level except the two
        // route-definition levels.
        viewModel.selectedStart.toString().let {
            if (viewModel.selectedStart.toString().isNotEmpty() && viewModel.currentProductId != LevelType.SKA_ROUTE_DEFINITION.value && viewModel.currentProductId != LevelType.CARRIER_ROUTE_DEFINITION.value) {
                findViewById<TextView>(ViewIds.tv_level_name).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.tv_level_name).text = viewModel.selectedStart.toString()
            }
        }

        defaultLevelInfo.let {
            if (defaultLevelInfo.isNotEmpty()) {
                findViewById<TextView>(ViewIds.tv_level_info).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.tv_level_info).text = defaultLevelInfo
            }
        }

        findViewById<TextView>(ViewIds.txt_app_bar).text = defaultTitle

        // SKA route definition merges stops immediately on the calling thread; other levels copy
        // train stops in a coroutine on the IO dispatcher.
        if (viewModel.currentProductId==LevelType.SKA_ROUTE_DEFINITION.value)viewModel.mergeStops() else{
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.copyTrainStops()
            }
        }
        // Stops loaded for the pending item are offered for selection
        viewModel.carrierStops.observe(this) { stops ->
            stops?.let {
                // Runs on each non-null emission and uses the stepItemRequest stored by
                // onItemSelected before the request was sent.
                showStopSelectDialog(
                    this,
                    viewModel,
                    it,
                    this,
                    viewModel.stepItemRequest,
                    viewModel.currentProductId
                )
            }
        }
        val views = arrayOf<View?>(
            findViewById(ViewIds.iv_back),
            findViewById(ViewIds.iv_photo),
            findViewById<Button>(ViewIds.bt_another_tickets),
            findViewById<Button>(ViewIds.bt_confirm),
            findViewById<Button>(ViewIds.bt_see_choose)
        )
        // Press feedback on the clickable views
        for (view in views) {
            // The listener returns false, so the touch still reaches the debounced click
            // listeners. Alpha drops to 0.7 on press and returns to 1 on release or cancel.
            if (view != null) {
                synchronized(UiUtils) {
                    view.setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> view.alpha = 0.7f
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
                        }
                        false
                    }
                }
            }
        }
    }


    /**
     * Callback for a tapped list row; position is kept so onStopSelected knows which row to
     * update.
     */
    override fun onItemSelected(item: CDMWizzardStepItemRequest, position: Int) {
        val viewModel = stopsViewModel
        // Hides the soft keyboard if any view holds focus.
        this@SelectStopsWizardActivity.getCurrentFocus()?.let { view ->
            val inputMethodManager: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        viewModel.currentStepIndex = position
        // SKA route definition needs no network: the dialog opens directly with the adapter's data
        // for that row.
        if (viewModel.currentProductId == LevelType.SKA_ROUTE_DEFINITION.value)
            showStopSelectDialog(
                this,
                viewModel,
                stopsAdapter!!.l(position),
                this,
                item,
                viewModel.currentProductId
            )
        else {
            // Stored before the request so the carrierStops observer can pass it to the dialog.
            viewModel.stepItemRequest = item
            // Offline, nothing happens. Online, the request is sent only when an organizator value
            // exists and the adapter's k result is non-null; the UI is blocked first.
            if (isOnline(this)) {
                viewModel.organizatorAndOperator?.organizator?.value?.let { value ->
                    stopsAdapter?.k(
                        value, position,
                        viewModel.singleRequest.transactionType.toString()
                    )
                }?.let {
                    blockUI(findViewById<RelativeLayout>(ViewIds.progressbar))
                    viewModel.requestCarrierStops(this, it)
                }
            }
        }
    }

    /**
     * Receives the stop chosen in the dialog.
     */
    override fun onStopSelected(stop: TrainStop) {
        val viewModel = stopsViewModel
        // currentStepIndex is reset to -1 after use, so a stop arriving without a new row tap is
        // applied with index -1.
        stopsAdapter?.n(stop, viewModel.currentStepIndex)
        viewModel.currentStepIndex = -1
        stopsAdapter?.let {
            // Confirm's enabled state follows the adapter's j result after each pick.
            findViewById<Button>(ViewIds.bt_confirm).setButtonState(this, it.j())
        }
        this@SelectStopsWizardActivity.getCurrentFocus()?.let { view ->
            val inputMethodManager: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        findViewById<NestedScrollView>(ViewIds.scroll_view).visibility = View.VISIBLE

        // The bottom panel reappears only when there are pending items.
        if (viewModel.pendingItems.isNullOrEmpty()) {}
        else
            findViewById<ConstraintLayout>(ViewIds.bottom_panel).visibility = View.VISIBLE
        findViewById<Button>(ViewIds.bt_confirm).visibility = View.VISIBLE
        // The view model is updated before the dialog is dismissed.
        viewModel.updateRouteStop(stop)
        stopSelectDialog?.dismiss()
    }

    override fun onResume() {
        val viewModel = stopsViewModel
        super.onResume()
        // Reloads the profile picture on every resume, so a change made elsewhere shows up on
        // return.
        loadProfilePicture(findViewById<ImageView>(ViewIds.iv_photo), viewModel, this, viewModel.isFirstStep)
    }

    override fun clearSelection() {
        // Delegates to the adapter; without a list this does nothing.
        stopsAdapter?.i()
    }
    override fun onBackPressed() {
        // Back simply finishes this wizard screen.
        this.finish()
    }

    override fun onProfileSelected(profile: Profile) {
        val viewModel = stopsViewModel
        viewModel.saveCurrentProfile(profile.id)
        // Passes true instead of isFirstStep when reloading the picture after a profile change.
        loadProfilePicture(findViewById<ImageView>(ViewIds.iv_photo), viewModel, this, true)
    }


    companion object {
        /**
         * Kept as a named constant for callers of this class.
         */
        const val DEFAULT_INDEX3 = 0
    }
}
