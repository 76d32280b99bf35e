/*
 * Bottom sheet where the user types a parking amount. onCreateView inflates the layout, shows a
 * zero hint with the locale's decimal separator, attaches the keyboard through CtaConverter and
 * adds a text watcher. onPause hides the soft keyboard, drops focus from the field and refreshes
 * the start button. The host activity must be an AppCompatActivity, and updateStartButton also
 * needs a ParkingZoneActivity.
 */
package app.parking.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.t2_2
import app.device.CtaConverter
import app.discount.sheet.BaseBottomSheetFragment
import app.ui.UiUtils as ViewUtils
import app.ui.ids.ViewIds
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.spp.ParkingZoneActivity
import pl.bralenor.mka.imka.util.KeyboardEditText
import java.text.DecimalFormatSymbols

class ParkingAmountFragment : BaseBottomSheetFragment() {

    /**
     * Map of cached views, emptied whenever the fragment's view is destroyed.
     */
    private val savedViews = mutableMapOf<Int, View?>()

    /**
     * Set in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var amountEditText: KeyboardEditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_for_amount, container, false)

        amountEditText = rootView.findViewById(R.id.et_entry_parking_amount)

        // Uses the default locale, so the hint reads "0.00" where the separator is '.' and stays
        // "0,00" where it is ','.
        val separator = DecimalFormatSymbols.getInstance().decimalSeparator
        amountEditText.hint = "0,00".replace(",", separator.toString())

        // The cast throws if the fragment is not attached to an AppCompatActivity.
        val activity = activity as AppCompatActivity
        CtaConverter.attachKeyboard(activity, arrayOf(amountEditText))
        // Turns off any transformation such as masking, so the digits show exactly as typed.
        amountEditText.transformationMethod = null
        amountEditText.addTextChangedListener(
            t2_2(
                this,
                6
            )
        )

        return rootView
    }


    override fun onPause() {
        super.onPause()

        val activity = activity as AppCompatActivity
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        val currentFocus = activity.currentFocus
        // isAssignableFrom also matches subclasses of EditText, not only EditText itself.
        if (currentFocus != null
            && currentFocus.windowToken != null
            && EditText::class.java.isAssignableFrom(currentFocus.javaClass)
        ) {
            // Ukryj klawiature tylko wtedy gdy ma windowToken
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        } else {
            // W przeciwnym przypadku wyłącz Input Panel
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

        // Drops focus after the keyboard is hidden so the field does not stay focused once the
        // fragment resumes.
        amountEditText.clearFocus()

        // The amount may have changed while editing, so the button state is recomputed here.
        updateStartButton()
    }

    /**
     * Does nothing when the fragment is detached or the activity has no bt_start view; otherwise
     * enables the button only if the selection is complete and the amount is above zero, so an
     * amount of 0 disables it.
     */
    fun updateStartButton() {
        activity?.let {
            val button = it.findViewById<Button>(ViewIds.bt_start)

            button?.let { btn ->

                val isEnabled = (it as ParkingZoneActivity).isSelectionComplete() && it.getViewModel().amount > 0

                ViewUtils.setButtonState(btn, it, enabled = isEnabled)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view hierarchy is torn down, so cached views are not kept past it.
        clearViewCache()
    }

    override fun clearViewCache() {
        savedViews.clear()
    }
}
