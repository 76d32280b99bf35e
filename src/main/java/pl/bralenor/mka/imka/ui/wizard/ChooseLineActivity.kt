/*
 * Shows the wizard step where the user picks a transport line before the ticket type. onCreate
 * fills a grouped list from the view model's response steps of level line, loads recently chosen
 * lines in the background, sets the line field's keyboard and search watcher, and wires the
 * buttons to numbered ChooseLineAction handlers. A line picked from either list goes through
 * onLineSelected to selectLineItem, together with the chosen-line views and the confirm button.
 * Choosing a profile saves it and reloads the picture.
 */
package pl.bralenor.mka.imka.ui.wizard

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ProfileSelectionListener
import kotlinx.android.synthetic.main.activity_bought_ticket_choose_line.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.transport.wizard.LineListener
import app.transport.wizard.TransportLinesAdapter
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.profile.Profile
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse
import pl.bralenor.mka.imka.util.KeyboardEditText
import app.device.CtaConverter
import app.wizard.callbacks.ChooseLineAction
import app.wizard.callbacks.LoadLinesContinuation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.api.callback.SearchTextWatcher
import app.ui.UiUtils as ViewUtils
import app.stops.wizard.ChooseLineViewModel
import java.util.LinkedHashMap

/**
 * Choose the line before deciding which type of ticket.
 */
class ChooseLineActivity : BaseWizardActivity(), LineListener, ProfileSelectionListener {

    /**
     * ViewModel instance.
     */
    /** True when every line label is a number; the line field then takes digits only. */
    private var allLabelsNumeric = false

    /**
     * Built on first use by ChooseLineAction kind 0 and cast to ChooseLineViewModel, so any other
     * result type makes the cast throw. JvmName keeps the getter named getViewModel for Java
     * callers.
     */
    @get:JvmName("getViewModel") val lineViewModel by lazy { ChooseLineAction(this, 0).invoke() as ChooseLineViewModel }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = lineViewModel
        setContentView(R.layout.activity_bought_ticket_choose_line)

        // Confirm starts disabled; the selection helper receives it in onLineSelected.
        ViewUtils.setButtonState(bt_confirm, this, enabled = false)
        restoreFromIntent(this, viewModel, true)

        val lineBus = line_bus_list

        // recentSteps is emptied first so the line items are not added twice; the same list is
        // handed to the search watcher.
        viewModel.recentSteps.clear()

        // Numeric keyboard is used only when every line label is a number
        allLabelsNumeric = try {
            // toLong throws for any label that is not an integer, e.g. '12' passes but 'N5' turns
            // the flag off; null steps, items and labels are skipped and count as numeric. Labels
            // of every step are checked, not only line steps.
            viewModel.responseSteps.forEach { it?.items?.forEach { it?.label?.toLong() } }
            true
        } catch (e: Exception) {
            false
        }

        viewModel.responseSteps.forEach {
            // Level is compared ignoring case, so 'LINE' matches; a null step gives the text
            // 'null' and is skipped.
            if (it?.level.toString().equals("line", true)){
                it?.items?.let {
                    viewModel.recentSteps.addAll(it)
                    // Items are grouped by type in first-appearance order, e.g. types bus, tram,
                    // bus give groups bus then tram; a null type groups under 'null'. The cast
                    // relies on groupBy building a LinkedHashMap of ArrayLists.
                    val listOfLine = it.groupBy { it?.type.toString() } as LinkedHashMap<String, ArrayList<CDMWizzardStepItemResponse?>>
                    // The adapter is kept in itemSelectedListener so the search watcher gets the
                    // same list; a later line step replaces it while its items are still added to
                    // recentSteps.
                    itemSelectedListener = TransportLinesAdapter(listOfLine, this)
                    lineBus.adapter = itemSelectedListener
                    val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
                    lineBus.layoutManager = layoutManager
                    lineBus.isNestedScrollingEnabled = false
                    lineBus.setHasFixedSize(true)
                }
            }
        }

        val lastLayout = last
        val lastLines = last_lines
        // The views are read on the main thread first, then loading runs in an IO scope not tied
        // to the activity.
        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            viewModel.loadLastLines(lastLayout, lastLines, this@ChooseLineActivity, this@ChooseLineActivity)
        }

        val city = BaseWizardActivity.getZoneValue(this, viewModel)
        // The heading shows only when a zone value exists; a null or empty value hides it.
        if (city.isNullOrEmpty()) {
            choose_line.visibility = View.GONE
        } else {
            choose_line.visibility = View.VISIBLE
            choose_line.text = getString(R.string.choose_line_for, city)
        }

        ViewUtils.setDebouncedClickListener(bt_confirm) { confirm() }
        ViewUtils.setDebouncedClickListener(iv_back) { cancel() }
        ViewUtils.setDebouncedClickListener(iv_photo) { pictureClick() }
        ViewUtils.setDebouncedClickListener(iv_clear) { clear() }

        ViewUtils.setTouchListeners(bt_confirm, iv_back, iv_photo, iv_clear)

        et_line.addTextChangedListener(
            SearchTextWatcher(place_holder,
                et_line,
                iv_clear,
                last,
                viewModel.recentSteps,
                itemSelectedListener,
                selectionAdapter
            )
        )
        et_line.imeOptions = EditorInfo.IME_ACTION_DONE
        // Text input with horizontal scrolling off lets long text wrap, while the action
        // button still reads Done.
        et_line.inputType = InputType.TYPE_CLASS_TEXT
        et_line.setHorizontallyScrolling(false)
        et_line.maxLines = Int.MAX_VALUE

        if (allLabelsNumeric) {
            // When every label is numeric the field switches to a phone keypad and accepts only
            // digits, replacing the text input type set above.
            et_line.inputType = InputType.TYPE_CLASS_PHONE
            et_line.keyListener = DigitsKeyListener.getInstance("0123456789")
        }

        bindViewModel(this, viewModel, progressbar)
        // Init profile handler
        observeProfile(viewModel, iv_photo, viewModel.isFirstStep)

        CtaConverter.attachKeyboard(this, arrayOf(et_line))
    }

    /**
     * The keyboard is hidden from the focused view before loadLines is called and the activity is
     * destroyed.
     */
    override fun onDestroy() {
        val viewModel = lineViewModel
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        viewModel.loadLines()
        super.onDestroy()
    }

    override fun onResume() {
        val viewModel = lineViewModel
        super.onResume()
        // The profile picture is reloaded on every resume, so a profile changed elsewhere shows on
        // return.
        loadProfilePicture(iv_photo, viewModel, this, viewModel.isFirstStep)
    }

    override fun onLineSelected(
        CDMWizzardStepItemResponse: CDMWizzardStepItemResponse,
        position: Int,
        fromList: Boolean,
        key: String?,
        view: View?
    ) {
        val viewModel = lineViewModel
        // List taps and search results both end here; the view model fills two of selectLineItem's
        // parameters.
        selectLineItem(CDMWizzardStepItemResponse, position, fromList, key, viewModel, viewModel, chosen_line, tv_line, bt_confirm)
    }

    // The click handlers of the screen's views, as ChooseLineAction numbers them.
    private fun confirm() = ChooseLineAction(this, 1).runAction()
    private fun cancel() = ChooseLineAction(this, 2).runAction()
    private fun pictureClick() = ChooseLineAction(this, 3).runAction()
    private fun clear() = ChooseLineAction(this, 4).runAction()

    /** Collects the recently chosen lines of the operator and shows them in the last-lines list. */
    private fun ChooseLineViewModel.loadLastLines(layout: ConstraintLayout, list: RecyclerView, listener: LineListener, activity: BaseWizardActivity) {
        // The continuation's suspend body is run directly with Unit on the caller's thread, which
        // onCreate places in an IO coroutine.
        LoadLinesContinuation(layout, list, null, listener, activity, this).invokeSuspend(Unit)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onProfileSelected(profile: Profile) {
        val viewModel = lineViewModel
        // The chosen profile id is saved first, then the picture reloads with true where onResume
        // passes isFirstStep.
        viewModel.saveCurrentProfile(profile.id)
        loadProfilePicture(iv_photo, viewModel, this, true)
    }
}
