/*
 * Shows a bottom sheet that lists the stops of a route, with a search field above the list. The
 * caller sets the public fields before showing it. onCreateView copies routeDefinition into the
 * view model, splits the view model's favorite stops out of its merged stop list, flags the
 * favorites and hands both lists to a PlannerDetailsAdapter. A placeholder is shown when that
 * adapter is empty. Search text, editor actions, focus, clear and back each go to their own
 * listener object. On dismiss the sheet resets the adapter, hides the keyboard and then calls
 * callback.
 */
package app.discount.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickHandler
import app.planner2.PlannerDetailsAdapter
import app.stops.wizard.SelectStopsWizardViewModel
import app.ticket.ui.TicketUiHelper
import app.transport.wizard.StopListener
import app.ui.UiUtils as ViewUtils
import app.ui.adapter.SwitchClickListener
import app.callbacks2.ReadyCallback
import app.discount.sheet.BottomSheetShowListener2 as StopsSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ib.f_2
import ids.ViewIds
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.TrainStop
import pl.bralenor.mka.imka.enum_.LevelType
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest
import pl.bralenor.mka.imka.util.KeyboardEditText

class TrainsStopBottomSheet : f_2() {

    lateinit var dialogView: View
    var hostActivity: AppCompatActivity? = null
    var stopsViewModel: SelectStopsWizardViewModel? = null
    var routeStops: List<TrainStop>? = null
    var stopClickHandler: StopListener? = null
    var stepRequest: CDMWizzardStepItemRequest? = null
    var callback: ReadyCallback? = null
    var routeDefinition: String? = null
    var stopsAdapter: PlannerDetailsAdapter? = null

    /** The sheet's view cache (id to view), which the stop search fills as it looks views up. */
    @JvmField
    val cache = LinkedHashMap<Int, View>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.trains_stop_view, container, false)
        // A local copy lets the nullable property be smart-cast; a null view model just skips the
        // assignment.
        val stopsViewModel = this.stopsViewModel
        if (stopsViewModel != null) stopsViewModel.currentProductId =
            routeDefinition
        // The carrier route hides tv_all; the same route also turns the adapter's last argument to
        // true below.
        if (routeDefinition == LevelType.CARRIER_ROUTE_DEFINITION.value) view.findViewById<TextView>(
            ViewIds.tv_all
        ).visibility = View.GONE
        // The list is built only when routeStops is set, though its contents are not read here.
        if (routeStops != null) {
            view.findViewById<NestedScrollView>(ViewIds.trains_list_scroll_view).scrollTo(0, 0)
            view.findViewById<NestedScrollView>(ViewIds.trains_list_scroll_view).setWillNotDraw(false)
            // Holds the same favorite objects, so the flags set below also show through this list.
            val recommendedStops = ArrayList<TrainStop>()
            val viewModel2 = this.stopsViewModel
            if (viewModel2 != null) {
                val favoriteStops = viewModel2.favoriteStops
                if (favoriteStops != null) {
                    recommendedStops.addAll(favoriteStops)
                }
            }
            val viewModel3 = this.stopsViewModel
            var stopList: ArrayList<TrainStop>? = null
            if (viewModel3 != null) {
                val favoriteStops = viewModel3.favoriteStops
                if (favoriteStops != null) {
                    // Flags only the first favorite: with favorites [A, B, C], A.isFirst becomes
                    // true and B and C false.
                    var index = 0

                    for (stop in favoriteStops) {
                        stop.isFirst = index == 0
                        index++
                    }
                    // Copies the merged list, then drops every entry whose id matches a favorite:
                    // merged [X, A, Y] with favorites [A] leaves [X, Y].
                    stopList = ArrayList<TrainStop>()
                    stopList.addAll(viewModel3.mergedStops)

                    for (stop in favoriteStops) {
                        // Cleared here, then set to true by the loop below on the favorites that
                        // loop reads.
                        stop.last = null

                        for (listStop in viewModel3.mergedStops) {
                            if (listStop.id == stop.id) {
                                stopList.remove(listStop)
                            }
                        }
                    }
                }
            }
            val viewModel4 = this.stopsViewModel
            if (viewModel4 != null) {
                val favoriteStops = viewModel4.favoriteStops
                if (favoriteStops != null) {
                    val iterator = favoriteStops.iterator()

                    while (iterator.hasNext()) {
                        val element = iterator.next()
                        element.last = true
                    }
                }
            }
            // stopList stays null when there is no view model or no favorites. Then no adapter is
            // set and the placeholder keeps the visibility from its layout.
            if (stopList != null) {
                // Favorites are passed to the adapter only for the SKA route; every other route
                // gets an empty list.
                val favoritesList = if (routeDefinition == LevelType.SKA_ROUTE_DEFINITION.value) {
                    recommendedStops
                } else {
                    ArrayList()
                }

                view.findViewById<RecyclerView>(ViewIds.stops_list).setAdapter(
                    PlannerDetailsAdapter(
                        stopList,
                        stopClickHandler,
                        favoritesList,
                        routeDefinition == LevelType.CARRIER_ROUTE_DEFINITION.value
                    ).also { stopsAdapter = it })
                view.findViewById<RecyclerView>(ViewIds.stops_list).setHasFixedSize(false)
                val layoutManager = LinearLayoutManager(context, 1, false)
                view.findViewById<RecyclerView>(ViewIds.stops_list).setLayoutManager(layoutManager)
                val adapter = stopsAdapter
                // The placeholder is shown when there is no adapter or it reports zero items, and
                // hidden otherwise.
                if (adapter != null && adapter.itemCount > 0) {
                    view.findViewById<ConstraintLayout>(ViewIds.place_holder).visibility =
                        View.GONE
                } else {
                    view.findViewById<ConstraintLayout>(ViewIds.place_holder).visibility =
                        View.VISIBLE
                }
                view.findViewById<RecyclerView>(ViewIds.stops_list).addOnScrollListener(com.google.android.material.datepicker.q_2(layoutManager, view, this, 1))
            }
        }
        val request = stepRequest
        if (request != null) {
            val level = request.level
            // The hint is updated only when there is both a step request and a level.
            if (level != null) {
                val stopName = view.findViewById<KeyboardEditText>(ViewIds.et_bus_stop_name)
                val iconView = view.findViewById<ImageView>(ViewIds.iv_dot)
                TicketUiHelper.updateStationHint(
                    stopName,
                    iconView,
                    level,
                    request.label
                )
            }
        }
        // Text changes, the editor action and focus changes each go to a listener that holds the
        // root view and this sheet.
        view.findViewById<KeyboardEditText>(ViewIds.et_bus_stop_name).addTextChangedListener(SearchTextWatcher(view, this))
        view.findViewById<KeyboardEditText>(ViewIds.et_bus_stop_name).setOnEditorActionListener(EditorActionListener(this, view, 1))
        view.findViewById<KeyboardEditText>(ViewIds.et_bus_stop_name).setListener(EditTextFocusHandler(this, view, 1))
        view.findViewById<ImageView>(ViewIds.iv_clear).setOnClickListener(SwitchClickListener(this, 18, view))
        view.findViewById<ImageView>(ViewIds.iv_back).setOnClickListener(ClickHandler(this, 14))
        // Null lookups are skipped. Each touch listener is set while holding a lock on ViewUtils.
        for (touchTarget in arrayOf<View?>(
            view.findViewById<ImageView>(ViewIds.iv_clear),
            view.findViewById<ImageView>(ViewIds.iv_back)
        )) {
            if (touchTarget != null) {
                synchronized(ViewUtils) {
                    touchTarget.setOnTouchListener(
                        com.google.android.material.search.b_2(
                            touchTarget, 3
                        )
                    )
                }
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        // Built directly with the theme chosen by setStyle in onCreate.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(StopsSheetShowListener(this, 1))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(TRAINS_INITIAL_STATE, R.style.BottomSheetDialog)
    }

    /**
     * Reading dialogView before this runs throws UninitializedPropertyAccessException.
     */
    override fun O(view: View) {
        dialogView = view
    }

    /**
     * Resets the adapter's first-item flags, hides the keyboard through hostActivity if one is
     * set, and calls callback last.
     */
    override fun onDismiss(
        dialog: DialogInterface
    ) {
        super.onDismiss(dialog)
        val adapter = stopsAdapter
        if (adapter != null) {
            adapter.resetFirstFlags()
        }
        val activity: AppCompatActivity? = this.hostActivity
        if (activity != null) {
            val inputMethodManager =
                activity.getSystemService("input_method") as InputMethodManager
            val focusedView: View? = activity.getCurrentFocus()
            // Hides the keyboard from the focused view when it is an EditText with a window token.
            // Otherwise it sets the window's soft-input mode instead.
            if (focusedView != null && focusedView.getWindowToken() != null && EditText::class.java.isAssignableFrom(
                    focusedView.javaClass
                )
            ) {
                inputMethodManager.hideSoftInputFromWindow(
                    focusedView.getWindowToken(),
                    TRAINS_INITIAL_STATE
                )
            } else {
                activity.getWindow()
                    .setSoftInputMode(3)
            }
        }
        val callback = this.callback
        // Runs even when there is no host activity or adapter.
        callback?.onReady()
    }

    companion object {
        const val TRAINS_INITIAL_STATE = 0
    }
}
