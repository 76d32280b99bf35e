/*
 * Shows a bottom-sheet dialog that lists discounts, lets the user pick one or several, filter them
 * by text and sort them by three headers. The host fills the public fields before showing the
 * sheet. onCreateView copies discounts and extraDiscounts into the view model with every choice
 * flag cleared, seeds its selected list from filteredDiscounts, and then builds the adapter over
 * those view-model lists, so the sheet and the adapter share that state. Selection callbacks from
 * the adapter update choice flags and may reset the choice header. updateSortIcon styles the
 * headers, re-sorts the adapter and, unless resetting, stores the sort type in shared preferences.
 */
package app.discount.sheet

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.text.InputType
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.q0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.adapter.DiscountAdapter
import app.ui.adapter.DiscountListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.listeners.ClickHandler
import app.ui.UiUtils as ViewUtils
import app.beacon.DiscountViewModel

import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.discount.Discount
import pl.bralenor.mka.imka.util.KeyboardEditText

/**
 * The sheet passes itself to DiscountAdapter as its listener, so row selection changes come back
 * through onDiscountSelected and onDiscountUnselected.
 */
class DiscountBottomSheet : BottomSheetDialogFragment(), DiscountListener {

    /**
     * Full list to show. It is copied into the view model only when filteredDiscounts and
     * viewModel are also non-null.
     */
    var discounts: List<Discount>? = null
    /**
     * Used as the starting selection: its items are added to the view model's selectedDiscounts
     * after the choice flags are cleared.
     */
    var filteredDiscounts: List<Discount>? = null
    /**
     * Null leaves adapter null, because the adapter is only built inside multiSelect?.let. True
     * makes selection set choice flags; false keeps a single selectedDiscount on the adapter.
     */
    var multiSelect: Boolean? = null
    var saveButtonText: String? = null
    var dialogTitle: String? = null
    /**
     * Looked up in selectedIds to set the free travels switch at start and the adapter's last
     * constructor argument.
     */
    var choiceId: Int? = null
    @JvmField var adapter: DiscountAdapter? = null
    @JvmField var viewModel: DiscountViewModel? = null
    var callback: ItemsListener? = null
    /**
     * When this is null, isChecked is null, so the switch keeps its layout state and the adapter
     * gets false.
     */
    var selectedIds: Set<Any?>? = null
    var listener: ClickActionHandler? = null
    var operatorName: String? = null
    /**
     * Appended after discounts in the view model's list, also with choice cleared; it is skipped
     * when null.
     */
    var extraDiscounts: List<Discount>? = null
    /**
     * Shown only when non-null and non-empty. Otherwise the label keeps its layout visibility.
     */
    var ticketInfo: String? = null
    var discountName: String? = null
    /**
     * Only true shows the free travels row; both null and false set it to GONE.
     */
    var freeTravels: Boolean? = null

    /**
     * Maps view ids to views found in the current fragment view. onDestroyView clears it so that
     * no entry outlives the view it came from.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching; the returned view is attached by the fragment framework.
        val view: View = inflater.inflate(R.layout.bottom_sheet_discount, container, false)
        discounts?.let { discountList ->
            filteredDiscounts?.let { selectedDiscounts ->
                viewModel?.let { stateData ->
                    val freeDiscount = extraDiscounts
                    // Both lists are cleared first so that a second call does not append the
                    // host's items again on top of the earlier ones.
                    stateData.discounts.clear()
                    stateData.selectedDiscounts.clear()
                    // Iterate over discountList and set choice to false for each discount
                    discountList.forEach { discount ->
                        discount.choice = false
                    }
                    // The flags are reset on the same objects the host passed in, so the host's
                    // own list sees choice false as well.
                    stateData.discounts.addAll(discountList)
                    freeDiscount?.let {
                        it.forEach { discount ->
                            discount.choice = false
                        }
                        stateData.discounts.addAll(it)
                    }
                    // Selection starts from this list and not from the choice flags, which were
                    // all just set to false.
                    stateData.selectedDiscounts.addAll(selectedDiscounts)
                }
            }
        }

        // Both writes go to the same view. Visibility is only ever raised here, never lowered.
        ticketInfo?.let { it ->
            if (it.isNotEmpty()) {
                view.findViewById<TextView>(R.id.tv_select_ticket_info).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tv_select_ticket_info).text = ticketInfo
            }
        }

        if (freeTravels == true) {
            view.findViewById<ConstraintLayout>(R.id.free_travels).visibility = View.VISIBLE
        } else {
            view.findViewById<ConstraintLayout>(R.id.free_travels).visibility = View.GONE
        }

        // A null title or button text leaves the view showing empty text.
        view.findViewById<TextView>(R.id.dialog_tittle).text = dialogTitle

        view.findViewById<Button>(R.id.bt_save_discount).text = saveButtonText
        // Null and empty operator names both give an empty label.
        view.findViewById<TextView>(R.id.operator_discount_name).text =
            if (!operatorName.isNullOrEmpty()) {
                operatorName
            } else {
                ""
            }
        view.findViewById<TextView>(R.id.tv_discount_name).text = discountName

        val context = requireContext()

        // Example: selectedIds {3, 7} with choiceId 7 gives true. A null selectedIds gives null,
        // and the switch is left untouched.
        val isChecked = selectedIds?.contains(choiceId)
        isChecked?.let { checkStatus ->
            view.findViewById<Switch>(R.id.switch_free_travels).isChecked = checkStatus
        }
        // No adapter is built unless both multiSelect and viewModel are set. In that case the list
        // shows no rows, and every later adapter?. call is skipped.
        view.findViewById<RecyclerView>(R.id.discounts_list).let { recyclerView ->
            adapter = multiSelect?.let { multiSelect ->
                viewModel?.let { state ->
                    val discounts = state.discounts
                    val selectedDiscounts = state.selectedDiscounts
                    // If the view model exposes either list as null, no adapter is made.
                    if (discounts != null && selectedDiscounts != null) {
                        DiscountAdapter(
                            discounts,
                            this,
                            context,
                            selectedDiscounts,
                            multiSelect,
                            isChecked ?: false
                        )
                    } else {
                        null
                    }
                }
            }
            // The adapter field keeps the same instance for the selection callbacks and
            // updateSortIcon.
            recyclerView.adapter = adapter
        }

        view.findViewById<RecyclerView>(R.id.discounts_list).layoutManager =
            LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.discounts_list).isNestedScrollingEnabled = true
        // Tells the RecyclerView that changes to its content do not change its own size, so it can
        // skip re-measuring itself.
        view.findViewById<RecyclerView>(R.id.discounts_list).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.discounts_list).layoutManager =
            LinearLayoutManager(requireContext())


        view.findViewById<Button>(R.id.bt_save_discount).let {
            // The save button's click handling is set up through ViewUtils with this sheet and the
            // code 10.
            ViewUtils.setDebouncedClickListener(it, q0_2(this, 10))
        }

        // All three sort headers get the same listener type with this sheet and the root view. The
        // index is 0 for the percent header, 1 for the name header and 2 for the choice header.
        view.findViewById<LinearLayout>(R.id.sort_percent_whole).setOnClickListener(
            SegmentClickListener(
                this, view, 0
            )
        )
        view.findViewById<RelativeLayout>(R.id.sort_by_name_whole).setOnClickListener(
            SegmentClickListener(
                this, view, 1
            )
        )

        view.findViewById<LinearLayout>(R.id.sort_by_choice_whole).setOnClickListener(
            SegmentClickListener(
                this, view, 2
            )
        )

        // Touch handling for the save button and the three headers is registered in one ViewUtils
        // call.
        ViewUtils.setTouchListeners(
            view.findViewById<Button>(R.id.bt_save_discount),
            view.findViewById<LinearLayout>(R.id.sort_percent_whole),
            view.findViewById<RelativeLayout>(R.id.sort_by_name_whole),
            view.findViewById<LinearLayout>(R.id.sort_by_choice_whole)
        )
        view.findViewById<TextView>(R.id.operator_discount_name).requestFocus()

        // The filter field gets a text watcher, an editor action listener and a focus handler.
        // Each gets this sheet, the root view and index 0.
        view.findViewById<KeyboardEditText>(R.id.et_filter).addTextChangedListener(
            SearchTextWatcher(this, view, 0)
        )

        view.findViewById<KeyboardEditText>(
            R.id.et_filter
        ).apply {
            imeOptions =
                EditorInfo.IME_ACTION_DONE // Nastavenie IME na Done (pre správne zobrazenie tlačidla)
            inputType =
                InputType.TYPE_CLASS_TEXT // Nastavenie pre viacriadkový vstup (TextArea)
            setHorizontallyScrolling(false) // Zabezpečenie, aby text bol zalomený
            maxLines = Int.MAX_VALUE // Maximálny počet riadkov, ktorý môže používateľ vidieť
        }

        view.findViewById<KeyboardEditText>(R.id.et_filter).setOnEditorActionListener(
            EditorActionListener(this, view, 0)
        )

        view.findViewById<KeyboardEditText>(R.id.et_filter).setListener(
            EditTextFocusHandler(this, view, 0)
        )
        // Applies the view model's current sort choice to the headers and the adapter. With
        // withReset false this also writes the value back to preferences. A value outside 0 to 5
        // styles nothing but is still stored.
        viewModel?.let {
            updateSortIcon(it.selectedOption, view, false)

        }
        // Redraws all rows after seeding the lists and sorting them.
        adapter?.notifyDataSetChanged()
        // Turning the switch on marks the adapter disabled and redraws every row; turning it off
        // enables it again.
        view.findViewById<Switch>(R.id.switch_free_travels)
            .setOnCheckedChangeListener { _, isChecked ->
                adapter?.disabled = isChecked
                adapter?.notifyDataSetChanged()
            }

        // Nastav listener na kliknutie
        view.findViewById<ImageView>(R.id.info).setOnClickListener(
            ClickHandler(this, 13)
        )
        // The view holds the headers, switch and list that the callbacks look up again through the
        // view argument they receive.
        return view
    }

    /**
     * Sets the sheet container's height to 80% of the screen height, counting the navigation bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as AppCompatActivity
        val display: Display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // Starts as the usable display height, which leaves out system bars such as the navigation
        // bar.
        var height: Int = size.y

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        var heightWithNavBar: Int = displayMetrics.heightPixels

        activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val realHeight: Int = displayMetrics.heightPixels

        // heightWithNavBar is reused to hold the gap between the real and usable heights. Example:
        // a usable height of 2200 and a real height of 2340 give a gap of 140, so height becomes
        // 2340. With no gap, height stays at size.y.
        if (realHeight > heightWithNavBar) {
            heightWithNavBar = realHeight - heightWithNavBar
            height += heightWithNavBar
        }
        // The container must be present in the inflated view; if the lookup finds nothing, the
        // cast throws.
        val container: ConstraintLayout = findCachedView(R.id.bottom_sheet_discount) as ConstraintLayout
        val params = container.layoutParams
        // Continuing the example, (2340 * 0.8).toInt() gives 1872 pixels.
        params.height = (height * 0.8).toInt()
        container.layoutParams = params
    }

    /**
     * When the list is sorted by choice (type 4 or 5), that header is returned to its idle look
     * without re-sorting. Other sort types keep their look, and nothing is styled when view is
     * null.
     */
    override fun onDiscountUnselected(discount: Discount, view: View?) {
        if (viewModel?.selectedOption == 5) {
            view?.let { updateSortIcon(5, it, true) }
        } else if (viewModel?.selectedOption == 4) {
            view?.let { updateSortIcon(4, it, true) }
        }
        // The adapter's item is matched on both id and type, so another discount with the same id
        // but a different type is left alone. The flag is cleared on both objects in case they are
        // not the same instance.
        val indexedItem = adapter?.allItems?.firstOrNull {
            it.id == discount.id && it.type == discount.type
        }
        indexedItem?.choice = false
        discount.choice = false
    }

    /**
     * Resets the choice header in the same way as onDiscountUnselected.
     */
    override fun onDiscountSelected(discount: Discount, view: View?) {
        if (viewModel?.selectedOption == 5) {
            view?.let { updateSortIcon(5, it, true) }
        } else if (viewModel?.selectedOption == 4) {
            view?.let { updateSortIcon(4, it, true) }
        }
        // A null multiSelect takes the single-select branch.
        if (multiSelect == true) {
            val item = adapter?.allItems?.firstOrNull {
                it.id == discount.id && it.type == discount.type
            }
            item?.choice = true
            // Only a zero count is raised to 1. Example: a count of 3 stays 3 when the discount is
            // picked again.
            if (discount.count == 0) {
                discount.count = 1
            }
            discount.choice = true
        } else {
            // Single-select forces the count to 1 and swaps the adapter's one selected discount.
            // Every row is redrawn so that the previous pick loses its highlight. This branch does
            // not set choice flags.
            discount.count = 1
            adapter?.selectedDiscount = discount
            adapter?.notifyDataSetChanged()
        }
    }

    /** updateSortIcon under the name the sort headers' click listener calls. */
    fun markOption(sortType: Int, sheet: View, withReset: Boolean) = updateSortIcon(sortType, sheet, withReset)

    // Even sort types sort ascending, odd ones descending; withReset only restores the idle look
    fun updateSortIcon(sortType: Int, sheet: View, withReset: Boolean) {
        // Types come in pairs per header: 0 and 1 use the percent header, 2 and 3 the name header,
        // 4 and 5 the choice header. Resetting greys the text and sets ic_sort_none. Otherwise the
        // text turns blue, the direction icon is set, the adapter re-sorts and all rows are
        // redrawn.
        when (sortType) {
            0 -> {
                // Reset branches never call the adapter, so the current row order is kept.
                if (withReset) {
                    // Only this reset branch loads the idle icon through Glide with disk caching;
                    // the other branches set the drawable directly.
                    sheet.findViewById<ImageView>(R.id.sort_percent).let { sortIcon ->

                        Glide.with(sortIcon)
                            .load(R.drawable.ic_sort_none)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(sortIcon)
                    }
                    val context = sheet.findViewById<TextView>(R.id.discount_rate_discount)
                    context.setTextColor(
                        ContextCompat.getColor(
                            context.context,
                            R.color.grey_normal
                        )
                    )
                } else {
                    sheet.findViewById<TextView>(R.id.discount_rate_discount).let { sortText ->
                        sortText.setTextColor(
                            ContextCompat.getColor(
                                sortText.context,
                                R.color.blue_color
                            )
                        )
                    }
                    sheet.findViewById<ImageView>(R.id.sort_percent).let { sortIcon ->
                        val newDrawable = requireContext().resources.getDrawable(
                            R.drawable.ic_sort_asc, requireContext().theme
                        )
                        sortIcon.setImageDrawable(newDrawable)
                    }
                    // The percent header sorts through partitionTransport: false for type 0 and
                    // true for type 1.
                    adapter?.partitionTransport(false)
                    adapter?.notifyDataSetChanged()
                }
            }

            // Same header and steps as type 0, but with ic_sort_desc and partitionTransport(true).
            // Its reset branch sets the icon without Glide.
            1 -> {
                if (withReset) {
                    val context = sheet.findViewById<TextView>(R.id.discount_rate_discount)
                    context.setTextColor(
                        ContextCompat.getColor(
                            context.context,
                            R.color.grey_normal
                        )
                    )
                    sheet.findViewById<ImageView>(R.id.sort_percent).let { sortIcon ->
                        val newDrawable = requireContext().resources.getDrawable(
                            R.drawable.ic_sort_none, requireContext().theme
                        )
                        sortIcon.setImageDrawable(newDrawable)
                    }
                } else {
                    sheet.findViewById<TextView>(R.id.discount_rate_discount).let { sortText ->
                        sortText.setTextColor(
                            ContextCompat.getColor(
                                sortText.context,
                                R.color.blue_color
                            )
                        )
                    }
                    sheet.findViewById<ImageView>(R.id.sort_percent).let { sortIcon ->
                        val newDrawable = requireContext().resources.getDrawable(
                            R.drawable.ic_sort_desc, requireContext().theme
                        )
                        sortIcon.setImageDrawable(newDrawable)
                    }
                    adapter?.partitionTransport(true)
                    adapter?.notifyDataSetChanged()
                }
            }

            // The name header sorts through sortByType: false for type 2 and true for type 3.
            2 -> {
                if (withReset) {
                    val context = sheet.findViewById<TextView>(R.id.tv_discount_name)
                    context.setTextColor(
                        ContextCompat.getColor(
                            context.context,
                            R.color.grey_normal
                        )
                    )
                    sheet.findViewById<ImageView>(R.id.sort_name).let { sortIcon ->
                        val newDrawable = requireContext().resources.getDrawable(
                            R.drawable.ic_sort_none, requireContext().theme
                        )
                        sortIcon.setImageDrawable(newDrawable)
                    }
                } else {
                    sheet.findViewById<TextView>(R.id.tv_discount_name).let { sortText ->
                        sortText.setTextColor(
                            ContextCompat.getColor(
                                sortText.context,
                                R.color.blue_color
                            )
                        )
                    }
                    sheet.findViewById<ImageView>(R.id.sort_name).let { sortIcon ->
                        val newDrawable = requireContext().resources.getDrawable(
                            R.drawable.ic_sort_asc, requireContext().theme
                        )
                        sortIcon.setImageDrawable(newDrawable)
                    }
                    adapter?.sortByType(false)
                    adapter?.notifyDataSetChanged()
                }
            }

            3 -> {
                if (withReset) {
                    val context = sheet.findViewById<TextView>(R.id.tv_discount_name)
                    context.setTextColor(
                        ContextCompat.getColor(
                            context.context,
                            R.color.grey_normal
                        )
                    )
                    sheet.findViewById<ImageView>(R.id.sort_name).let { sortIcon ->
                        val newDrawable = requireContext().resources.getDrawable(
                            R.drawable.ic_sort_none, requireContext().theme
                        )
                        sortIcon.setImageDrawable(newDrawable)
                    }
                } else {
                    sheet.findViewById<TextView>(R.id.tv_discount_name).let { sortText ->
                        sortText.setTextColor(
                            ContextCompat.getColor(
                                sortText.context,
                                R.color.blue_color
                            )
                        )
                    }
                    sheet.findViewById<ImageView>(R.id.sort_name).let { sortIcon ->
                        val newDrawable = requireContext().resources.getDrawable(
                            R.drawable.ic_sort_desc, requireContext().theme
                        )
                        sortIcon.setImageDrawable(newDrawable)
                    }

                    adapter?.sortByType(true)
                    adapter?.notifyDataSetChanged()

                }
            }

            // The choice header sorts through sortDiscounts: false for type 4 and true for type 5.
            4 -> {
                if (withReset) {
                    val context = sheet.findViewById<TextView>(R.id.tv_choice)
                    context.setTextColor(
                        ContextCompat.getColor(
                            context.context,
                            R.color.grey_normal
                        )
                    )
                    sheet.findViewById<ImageView>(R.id.sort_choice).let { sortIcon ->
                        val newDrawable = requireContext().resources.getDrawable(
                            R.drawable.ic_sort_none, requireContext().theme
                        )
                        sortIcon.setImageDrawable(newDrawable)
                    }
                } else {
                    sheet.findViewById<TextView>(R.id.tv_choice).let { sortText ->
                        sortText.setTextColor(
                            ContextCompat.getColor(
                                sortText.context,
                                R.color.blue_color
                            )
                        )
                    }

                    sheet.findViewById<ImageView>(R.id.sort_choice).let { sortIcon ->
                        val newDrawable = requireContext().resources.getDrawable(
                            R.drawable.ic_sort_asc, requireContext().theme
                        )
                        sortIcon.setImageDrawable(newDrawable)
                    }
                    adapter?.sortDiscounts(false)
                    adapter?.notifyDataSetChanged()
                }
            }

            5 -> {
                if (withReset) {
                    val context = sheet.findViewById<TextView>(R.id.tv_choice)
                    context.setTextColor(
                        ContextCompat.getColor(
                            context.context,
                            R.color.grey_normal
                        )
                    )
                    sheet.findViewById<ImageView>(R.id.sort_choice).let { sortIcon ->
                        val newDrawable = requireContext().resources.getDrawable(
                            R.drawable.ic_sort_none, requireContext().theme
                        )
                        sortIcon.setImageDrawable(newDrawable)
                    }
                } else {
                    sheet.findViewById<TextView>(R.id.tv_choice).let { sortText ->
                        sortText.setTextColor(
                            ContextCompat.getColor(
                                sortText.context,
                                R.color.blue_color
                            )
                        )
                    }

                    sheet.findViewById<ImageView>(R.id.sort_choice).let { sortIcon ->
                        val newDrawable = requireContext().resources.getDrawable(
                            R.drawable.ic_sort_desc, requireContext().theme
                        )
                        sortIcon.setImageDrawable(newDrawable)
                    }
                    adapter?.sortDiscounts(true)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        // Only an active sort is saved, under the key "sort". Resets from the selection callbacks
        // leave the stored value as it is. Nothing is written when viewModel, its repository or
        // its preferences are null.
        if (!withReset) {
            viewModel?.discountRepository?.sharedPreferences?.edit()?.putInt("sort", sortType)?.apply()
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view is looked up only once the dialog is shown, when its layout exists.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The !! throws if the dialog's layout has no view with the Material
            // design_bottom_sheet id.
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isDraggable = true
        }
        return dialog
    }

    /**
     * Clearing the cache means findCachedView never returns views from a destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {
        const val DEFAULT_SORT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here in onCreate, before onCreateDialog builds the dialog with the
        // transparent bottom-sheet theme.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.AppBottomSheetDialogThemeTransparent
        )
    }

    /**
     * Hides the soft keyboard once the sheet closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The cast throws if the fragment is no longer attached to an activity.
        val activity = activity as Activity
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Zavrie klávesnicu pre aktuálne zameranú EditText
        val currentFocus = activity.currentFocus
        // The focused view's token is used only when that view is an EditText or any subclass of
        // it.
        if (currentFocus != null && currentFocus.windowToken != null && EditText::class.java.isAssignableFrom(
                currentFocus::class.java
            )
        ) {
            // Flag 0 hides the keyboard with no special conditions.
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        } else {
            // Ak klávesnica zostáva viditeľná, nastav softInputMode na "hide"
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    /**
     * Checks viewCache first, then the current fragment view. A miss returns null and is not
     * cached, so a later call searches again. When the fragment has no view, the result is null.
     */
    private fun findCachedView(resourceId: Int): View? {
        var result = viewCache[resourceId]
        if (result == null) {
            result = view?.findViewById(resourceId)
            if (result != null) {
                viewCache[resourceId] = result
            }
        }
        return result
    }

}
