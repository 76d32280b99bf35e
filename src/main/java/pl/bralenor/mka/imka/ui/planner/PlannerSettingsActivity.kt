/*
 * Lets the user edit trip-planner options (connection type, avoiding transfers, minimum transfer
 * time, and which operators and transport types are included), starting from values passed in the
 * launching intent. onCreate copies each incoming value into two view-model fields: one the user
 * edits, and one kept as the baseline. It then builds the connection highlight, switch, seek bar
 * and two lists from those values. Both the back icon and back navigation go through
 * applySettings. applySettings compares working values against their baselines and returns the
 * edited settings with RESULT_OK only when something differs, stores the connection type in
 * preferences, and always finishes.
 */
package pl.bralenor.mka.imka.ui.planner

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemAdapter
import app.planner.ObserverWrapper
import app.planner.PlannerSettingsCallback
import app.planner2.MultiTypeScheduleAdapter
import app.planner3.PlannerSettingsViewModel
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.planner.PlannerTransportType
import pl.bralenor.mka.imka.enum_.PlannerConnectionType
import pl.bralenor.mka.imka.enum_.PlannerTransportIconType
import pl.bralenor.mka.imka.ui.BasedActivity
import app.ui.UiUtils.setTouchListeners as applyFadeTouchFeedback
import app.ui.UiUtils.buildStopsMap as buildOperatorMap
import app.ui.UiUtils.getDrawableCompat
import app.ui.UiUtils.setDebouncedClickListener

class PlannerSettingsActivity : BasedActivity() {

    companion object {
        /**
         * Fallback for the connection-type and minimum-transfer-time extras, and the baseline
         * applySettings uses to decide whether the transfer time counts as a change.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned once in onCreate from viewModel.operatorMap; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var operatorAdapter: MultiTypeScheduleAdapter
    /**
     * Assigned in the list_transport_options setup, after the LiveData observer that calls it is
     * registered. That observer cannot run earlier, because LiveData delivers to an owner only
     * once it is at least started, which is after onCreate returns.
     */
    lateinit var transportTypeAdapter: ItemAdapter

    /**
     * Built on first access through the view model's own factory; the first access happens in
     * onCreate, after setContentView.
     */
    val viewModel by lazy {
        val factory = PlannerSettingsViewModel.Factory(this)
        factory.create(PlannerSettingsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_planner_settings)

        // Every progress change, including one set from code, copies the value into
        // viewModel.selectedIndex and the minutes label.
        findViewById<SeekBar>(R.id.time_seek_bar)
                .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                    ) {
                        viewModel.selectedIndex = progress
                        findViewById<TextView>(R.id.tv_min_value).text =
                                seekBar.progress.toString()
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                    }

                })
        // SeekBar notifies its listener only when progress actually changes, so resetting to 0 may
        // not update the label; the label is therefore set directly.
        findViewById<SeekBar>(R.id.time_seek_bar).progress = 0
        findViewById<TextView>(R.id.tv_min_value).text = "0"

        // storedConnectionType is the working choice that the three select methods overwrite,
        // while connectionType keeps the incoming value so applySettings can detect a change.
        viewModel.storedConnectionType =
                PlannerConnectionType.fromInt(
                        intent.getIntExtra(
                                "selectedConnectionType",
                                DEFAULT_INDEX
                        )
                )
        viewModel.connectionType =
                PlannerConnectionType.fromInt(
                        intent.getIntExtra(
                                "selectedConnectionType",
                                DEFAULT_INDEX
                        )
                )

        // loaded is the working avoid-transfers flag flipped by the switch, while hasOperators
        // keeps the incoming flag; both default to true when the extra is absent.
        viewModel.loaded = intent.getBooleanExtra("avoidTransfers", true)
        viewModel.hasOperators = intent.getBooleanExtra("avoidTransfers", true)

        // selectedIndex is the working transfer time fed by the seek bar, and currentSelection is
        // the untouched original.
        viewModel.selectedIndex =
                intent.getIntExtra(
                        "minTransferTime",
                        DEFAULT_INDEX
                )
        viewModel.currentSelection =
                intent.getIntExtra(
                        "minTransferTime",
                        DEFAULT_INDEX
                )


        // The intent must carry both id lists, because a missing extra returns null and the
        // non-null cast then throws. lineCache is the baseline compared against the operators
        // selected at exit.
        viewModel.operatorCache =
                intent.getStringArrayListExtra("selectedOperatorIds") as ArrayList<String>

        viewModel.lineCache =
                intent.getStringArrayListExtra("selectedOperatorIds") as ArrayList<String>

        // routeCache seeds the transport-type selection below, and operatorIds is the baseline
        // compared against the transport types selected at exit.
        viewModel.routeCache =
        intent.getStringArrayListExtra("selectedTransportTypeIds") as ArrayList<String>


        viewModel.operatorIds =
                intent.getStringArrayListExtra("selectedTransportTypeIds") as ArrayList<String>

        // Highlights the incoming choice; for any other value none of the three views is
        // highlighted and storedConnectionType keeps the value read above.
        when (viewModel.storedConnectionType) {
            PlannerConnectionType.OPTIMAL -> {
                selectOptimalConnection()
            }

            PlannerConnectionType.COMFORTABLE -> {
                selectComfortableConnection()
            }

            PlannerConnectionType.QUICK -> {
                selectQuickConnection()
            }

            else -> {
            }
        }

        findViewById<Switch>(R.id.switch_transfer).isChecked = viewModel.loaded
        // When the value differs, setting progress calls the listener, which writes it back into
        // selectedIndex; if the bar clamps the value to its range, the clamped number becomes the
        // working value.
        findViewById<SeekBar>(R.id.time_seek_bar).progress = viewModel.selectedIndex
        viewModel.operatorMap = buildOperatorMap(
                this,
                viewModel.repository.operatorDao.getOperatorsAvailableInTripPlanner(true)
        )
        // Fixed transport types with string ids "0" to "3", all starting unselected.
        // updateSelection later marks those whose id appears in selectedTransportTypeIds, so that
        // extra must use these same ids.
        viewModel.stopCache.add(
                PlannerTransportType(
                        "0",
                        getString(R.string.planner_buses),
                        false,
                        PlannerTransportIconType.BUS_ICON.ordinal
                )
        )

        viewModel.stopCache.add(
                PlannerTransportType(
                        "1",
                        getString(R.string.planner_trams),
                        false,
                        PlannerTransportIconType.TRAM_ICON.ordinal
                )
        )

        viewModel.stopCache.add(
                PlannerTransportType(
                        "2",
                        getString(R.string.planner_trains),
                        false,
                        PlannerTransportIconType.TRAIN_ICON.ordinal
                )
        )

        viewModel.stopCache.add(
                PlannerTransportType(
                        "3",
                        getString(R.string.planner_transport_lines),
                        false,
                        PlannerTransportIconType.LINES_ICON.ordinal
                )
        )

        operatorAdapter =
                MultiTypeScheduleAdapter(viewModel.operatorMap)

        findViewById<RecyclerView>(R.id.list_organizers_wallets).adapter = operatorAdapter
        val layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
        )
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        findViewById<RecyclerView>(R.id.list_organizers_wallets).layoutManager = layoutManager

        findViewById<ImageView>(R.id.iv_back).setDebouncedClickListener {
            applySettings()
        }

        findViewById<RelativeLayout>(R.id.connection_cheap_view).setDebouncedClickListener {
            selectComfortableConnection()
        }

        findViewById<RelativeLayout>(R.id.connection_optimal_view).setDebouncedClickListener {
            selectOptimalConnection()
        }

        findViewById<RelativeLayout>(R.id.connection_fast_view).setDebouncedClickListener {
            selectQuickConnection()
        }

        // Each click flips the working flag; the switch was seeded from the same flag above, so
        // both start in agreement.
        findViewById<Switch>(R.id.switch_transfer).setDebouncedClickListener {
            viewModel.loaded = !viewModel.loaded
        }
        findViewById<ScrollView>(R.id.scroll_view).viewTreeObserver.addOnScrollChangedListener {
        }

        viewModel.operatorsFlow.observe(this, ObserverWrapper(PlannerSettingsCallback(this, 0), 1))

        viewModel.transportTypesLiveData.observe(this) {
            transportTypeAdapter.notifyDataSetChanged()
        }


        val layoutManager2 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        findViewById<RecyclerView>(R.id.list_transport_options).apply {
            adapter = ItemAdapter().also { transportTypeAdapter = it }
            this.layoutManager = layoutManager2
        }
        // Selection is marked before the items reach the adapter, so the first render already
        // shows it.
        updateSelection(viewModel.stopCache, viewModel.routeCache)
        updateTransportTypes(viewModel.stopCache)



        // The null-safe call skips any view that findViewById did not find.
        listOf(
                findViewById<ImageView>(R.id.iv_back),
                findViewById<RelativeLayout>(R.id.connection_cheap_view),
                findViewById<RelativeLayout>(R.id.connection_optimal_view),
                findViewById<RelativeLayout>(R.id.connection_fast_view),
                findViewById<Switch>(R.id.switch_transfer)
        ).forEach { it?.applyFadeTouchFeedback() }

    }

    /**
     * Each select method sets the working type, gives exactly one view the orange background and
     * resets the other two. connection_cheap_view stands for COMFORTABLE and connection_fast_view
     * for QUICK.
     */
    fun selectComfortableConnection() {
        viewModel.storedConnectionType =
                PlannerConnectionType.COMFORTABLE
        findViewById<RelativeLayout>(R.id.connection_cheap_view).background =
                this.getDrawableCompat(R.drawable.orange_background)
        findViewById<RelativeLayout>(R.id.connection_optimal_view).background =
                this.getDrawableCompat(R.drawable.tab_layout_background)
        findViewById<RelativeLayout>(R.id.connection_fast_view).background =
                this.getDrawableCompat(R.drawable.tab_layout_background)
    }

    fun selectOptimalConnection() {
        viewModel.storedConnectionType =
                PlannerConnectionType.OPTIMAL
        findViewById<RelativeLayout>(R.id.connection_cheap_view).background =
                this.getDrawableCompat(R.drawable.tab_layout_background)
        findViewById<RelativeLayout>(R.id.connection_optimal_view).background =
                this.getDrawableCompat(R.drawable.orange_background)
        findViewById<RelativeLayout>(R.id.connection_fast_view).background =
                this.getDrawableCompat(R.drawable.tab_layout_background)
    }

    fun selectQuickConnection() {
        viewModel.storedConnectionType =
                PlannerConnectionType.QUICK
        findViewById<RelativeLayout>(R.id.connection_cheap_view).background =
                this.getDrawableCompat(R.drawable.tab_layout_background)
        findViewById<RelativeLayout>(R.id.connection_optimal_view).background =
                this.getDrawableCompat(R.drawable.tab_layout_background)
        findViewById<RelativeLayout>(R.id.connection_fast_view).background =
                this.getDrawableCompat(R.drawable.orange_background)
    }

    /**
     * Rebuilds the selected operator and transport-type ids in list order, and marks the result
     * changed if any item is deselected. Any deselected item sets changed, whatever the baseline
     * held.
     */
    fun applySettings() {
        val selectedOperatorIds: ArrayList<String> = ArrayList()
        val selectedTransportTypeIds: ArrayList<String> = ArrayList()
        var changed = false
        viewModel.operatorList.forEach { item ->
            if (item.selected) {
                selectedOperatorIds.add(item.id!!)
            } else {
                changed = true
            }
        }

        viewModel.stopCache.forEach { item ->
            if (item.selected) {
                selectedTransportTypeIds.add(item.id)
            } else {
                changed = true
            }
        }

        // A result is set only when at least one working value differs from its baseline. The list
        // comparison is order-sensitive: an incoming ["2","0"] compared with a rebuilt ["0","2"]
        // counts as a difference.
        if (viewModel.connectionType != viewModel.storedConnectionType ||
                viewModel.hasOperators != viewModel.loaded ||
                viewModel.selectedIndex != viewModel.currentSelection ||
                viewModel.operatorIds != selectedTransportTypeIds ||
                viewModel.lineCache != selectedOperatorIds
        ) {
            val intent = Intent()
            intent.putExtra(
                    "selectedConnectionType",
                    viewModel.storedConnectionType.ordinal
            )
            intent.putExtra("avoidTransfers", viewModel.loaded)
            intent.putExtra("minTransferTime", viewModel.selectedIndex)
            intent.putStringArrayListExtra("selectedOperatorIds", selectedOperatorIds)
            intent.putStringArrayListExtra("selectedTransportTypeIds", selectedTransportTypeIds)

            // Any transfer setting away from the defaults always counts as a change
            changed = viewModel.loaded || viewModel.selectedIndex != DEFAULT_INDEX || changed

            // isChange reports settings away from defaults, not a difference from the input. With
            // avoidTransfers off, transfer time 0 and every item selected, switching only OPTIMAL
            // to QUICK sends isChange false; with avoidTransfers on, the same switch sends true.
            intent.putExtra("isChange", changed)
            setResult(RESULT_OK, intent)

            val type = viewModel.storedConnectionType
            viewModel.storedConnectionType = type
            // Only the connection type is persisted, as its value field, while the result intent
            // carries its ordinal.
            viewModel.repository.preferences.edit()
                    .putInt("PlannerConnectionType", type.value)
                    .apply()
        }
        // Finishes whether or not a result was set, so leaving without changes returns
        // RESULT_CANCELED with no data to the caller.
        finish()
    }

    /**
     * Does not call super, because applySettings finishes the activity itself, so pressing back
     * both returns the settings and closes the screen.
     */
    override fun onBackPressed() {
        applySettings()
    }

    /**
     * Sets each flag from membership alone, so an empty id list clears every item and duplicate or
     * unknown ids have no extra effect.
     */
    private fun updateSelection(
            stops: List<PlannerTransportType>,
            items: List<String>
    ) {
        for (transportType in stops) {
            transportType.selected = items.contains(transportType.id)
        }
    }

    /**
     * Clears the adapter's items before adding, so repeated calls don't duplicate rows, then
     * redraws the whole list.
     */
    private fun updateTransportTypes(transportTypeList: List<PlannerTransportType>) {
        transportTypeAdapter.let { adapter ->
            adapter.items.clear()
            adapter.items.addAll(transportTypeList)
            adapter.notifyDataSetChanged()
        }
    }
}
