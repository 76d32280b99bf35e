/*
 * Shows a bottom sheet where the user picks a planner journey time, either from a list of time
 * options on the departure tab or from a date picker on the arrival tab. onCreateView inflates the
 * layout, fills the list from the shared PlannerJourneyViewModel, wires the clicks and opens the
 * tab that matches the view model's offset type. The tab methods record the current tab in
 * offsetType. A picked date comes back through onDateSelected as the option with id 4.
 * commitSelection writes the offset type and option to the view model and, once the choice is
 * complete, notifies listener.
 */
package app.discount.sheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.planner2.PlannerTimeOptionListener
import app.discount.sheet.BottomSheetShowListener as SheetShowListener
import app.discount.sheet.RootViewClickListener as PlannerOffsetClickListener
import app.discount.sheet.TimeSelectionCallback as PlannerTimeSheetListener
import app.planner3.PlannerJourneyViewModel
import app.ui.DateUtils
import app.ui.TimeSelectionCallback
import app.ui.UiUtils as ViewUtils
import app.ui.adapter.MultiTypeAdapter2
import androidx.core.content.ContextCompat
import calendar.CalendarUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import ib.f_2
import ids.ViewIds
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.planner.PlannerTimeOption
import pl.bralenor.mka.imka.enum_.PlannerTimeOffsetType
import java.util.Calendar

class PlannerTimeBottomSheet : f_2(), PlannerTimeOptionListener, TimeSelectionCallback {

    /**
     * Snapshot of the view model's timeOption, taken in onCreateView. commitSelection(false)
     * writes it back, so the option that was current when the sheet opened is restored on commit.
     */
    @JvmField
    var selectedOption: PlannerTimeOption? = null
    @JvmField
    var viewModel: PlannerJourneyViewModel? = null
    /**
     * The tab currently shown. The two show methods set it, and onDateSelected and commitSelection
     * branch on it; it stays DEPARTURE until onCreateView opens a tab.
     */
    @JvmField
    var offsetType: PlannerTimeOffsetType = PlannerTimeOffsetType.DEPARTURE

    /**
     * Kept so onDateSelected, which runs after the picker closes, can still reach tv_when.
     */
    var rootView: View? = null
    @JvmField
    var adapter: MultiTypeAdapter2? = null
    @JvmField
    var listener: PlannerTimeSheetListener? = null

    /**
     * Marks option 4 as selected and stores a new option 4 carrying the date text and calendar. On
     * the departure tab it commits at once with skipRestore true, so selectedOption does not
     * overwrite the new option. On the arrival tab nothing is committed here. The label is set
     * after any commit.
     */
    override fun onDateSelected(selectedDate: String, isArrival: Boolean, calendar: Calendar) {
        viewModel?.selectOptionById(4)
        viewModel?.timeOption = PlannerTimeOption(4, selectedDate, true, 4, calendar)
        if (offsetType == PlannerTimeOffsetType.DEPARTURE) commitSelection(true)
        rootView?.findViewById<TextView>(ViewIds.tv_when)?.text = selectedDate
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.planner_bottom_sheet_time, container, false)
        rootView = view
        val sheetContext = requireContext()

        // The list gets an adapter only when the view model has options; otherwise the list has
        // none and the adapter field keeps its earlier value.
        if (viewModel?.timeOptions != null) {
            val options = viewModel?.timeOptions!!
            view.findViewById<RecyclerView>(ViewIds.rv_time_options)
                .setAdapter(MultiTypeAdapter2(options, this).also { adapter = it })
            view.findViewById<RecyclerView>(ViewIds.rv_time_options)
                .setLayoutManager(LinearLayoutManager(sheetContext).apply {
                    orientation = 1
                })
        }

        view.findViewById<Button>(ViewIds.bt_save_time_option).setOnClickListener(PlannerTimeClickListener(this, 0))
        view.findViewById<TextView>(ViewIds.tv_arrival).setOnClickListener(PlannerOffsetClickListener(this, view, 0))
        view.findViewById<TextView>(ViewIds.tv_departure).setOnClickListener(PlannerOffsetClickListener(this, view, 1))
        view.findViewById<RelativeLayout>(ViewIds.layout_when).setOnClickListener(PlannerTimeClickListener(this, 1))

        // Any other offset type, including a null view model, opens the arrival tab without
        // launching the picker.
        if (viewModel?.timeOffsetType == PlannerTimeOffsetType.DEPARTURE) {
            showDepartureOption(view)
        } else {
            showArrivalOption(view, false)
        }

        // With no saved option, nothing is re-marked and selectedOption becomes null.
        val savedOption = viewModel?.timeOption
        if (savedOption != null) viewModel?.selectOptionById(savedOption.id)
        selectedOption = savedOption

        // Rebinds the adapter to the view model's current options after selectOptionById has run.
        // The !! throws if an adapter exists while the view model or its options are null.
        adapter?.let { currentAdapter ->
            val items = viewModel?.timeOptions!!
            currentAdapter.items.clear()
            currentAdapter.items.addAll(items)
            currentAdapter.notifyDataSetChanged()
        }

        val viewsToTouch = arrayOf<View?>(
            view.findViewById<Button>(ViewIds.bt_save_time_option),
            view.findViewById<TextView>(ViewIds.tv_arrival),
            view.findViewById<TextView>(ViewIds.tv_departure),
            view.findViewById<RelativeLayout>(ViewIds.layout_when)
        )
        for (i in 0..3) {
            viewsToTouch[i]?.let { view2 ->
                synchronized(ViewUtils) {
                    view2.setOnTouchListener(com.google.android.material.search.b_2(view2, 3))
                }
            }
        }
        return view
    }

    /**
     * Passes this sheet as the callback, so the result lands in onDateSelected. The cast throws if
     * the sheet has no activity.
     */
    fun showDatePicker() {
        val calendar = CalendarUtils.getCalendar("getInstance()")
        DateUtils.showDatePicker(
            activity as Context,
            this,
            calendar,
            0,
            true,
            false,
            null,
            false,
            944
        )
    }

    fun showArrivalOption(
        view: View,
        openPicker: Boolean
    ) {
        offsetType = PlannerTimeOffsetType.ARRIVAL
        view.findViewById<TextView>(ViewIds.tv_arrival).setBackgroundResource(R.drawable.yellow_frame)
        view.findViewById<TextView>(ViewIds.tv_arrival)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_color))
        view.findViewById<TextView>(ViewIds.tv_departure).setBackgroundResource(0)
        view.findViewById<TextView>(ViewIds.tv_departure)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
        view.findViewById<ConstraintLayout>(ViewIds.layout_arrival).visibility = View.VISIBLE
        view.findViewById<RecyclerView>(ViewIds.rv_time_options).visibility = View.GONE
        // Restores the label only when the stored option is the date option with id 4; other
        // options leave tv_when unchanged.
        if (viewModel?.timeOption != null && viewModel?.timeOption!!.id == 4) {
            view.findViewById<TextView>(ViewIds.tv_when).text = viewModel?.timeOption!!.name
        }
        if (openPicker) showDatePicker()
    }

    fun showDepartureOption(
        view: View
    ) {
        offsetType = PlannerTimeOffsetType.DEPARTURE
        view.findViewById<TextView>(ViewIds.tv_arrival).setBackgroundResource(0)
        view.findViewById<TextView>(ViewIds.tv_departure).setBackgroundResource(R.drawable.yellow_frame)
        view.findViewById<TextView>(ViewIds.tv_departure)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_color))
        view.findViewById<ConstraintLayout>(ViewIds.layout_arrival).visibility = View.GONE
        view.findViewById<RecyclerView>(ViewIds.rv_time_options).visibility = View.VISIBLE
        view.findViewById<TextView>(ViewIds.tv_arrival)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.grey))
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        // Throws ClassCastException if the parent does not return a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(SheetShowListener(3))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(2, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * First pushes offsetType to the view model. Then, unless skipRestore is set, it writes
     * selectedOption back as the time option. Departure always confirms and calls m0. Arrival does
     * so only when the time option has id 4; for example, an arrival commit with option 2 stored
     * returns without either call.
     */
    fun commitSelection(skipRestore: Boolean) {
        viewModel?.applyTimeOffsetType(offsetType)
        if (!skipRestore && selectedOption != null) {
            viewModel?.timeOption = selectedOption!!
        }
        if (offsetType == PlannerTimeOffsetType.ARRIVAL) {
            if (viewModel?.timeOption == null || viewModel?.timeOption!!.id != 4) {
                return
            }
            listener?.onConfirmed()
            m0()
            return
        }
        listener?.onConfirmed()
        m0()
    }

    companion object {
        const val PLANNER_INITIAL_STATE = 0
    }
}
