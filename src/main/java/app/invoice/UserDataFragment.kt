/*
 * Bottom-sheet form that collects a person's name, surname, street, building, apartment, city and
 * a six-character code for BillingSettingsActivity. onCreateView binds the seven fields, gives six
 * of them a watcher that re-runs validation after each edit, and registers all seven with
 * KeyboardHelper. The code field gets ZipFieldWatcher instead. updateSubmitState enables or
 * disables the activity's buttons from inputsValid, but only while the billing view model's
 * current screen is this fragment. The same check also runs whenever nextButtonEnabled emits a
 * non-null value. The host must be a BillingSettingsActivity and an AppCompatActivity, or the
 * casts throw.
 */
package app.invoice

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import app.discount.sheet.BaseBottomSheetFragment
import app.ui.CardNumberFormatWatcher
import app.keyboard.KeyboardHelper
import app.ui.UiUtils as ViewUtils

import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity
import pl.bralenor.mka.imka.util.KeyboardEditText

class UserDataFragment: BaseBottomSheetFragment() {
    var nameEdit : KeyboardEditText? = null
    var surnameEdit : KeyboardEditText? = null
    var streetEdit : KeyboardEditText? = null
    var cityEdit : KeyboardEditText? = null
    @JvmField var codeEdit : KeyboardEditText? = null
    var buildingEdit : KeyboardEditText? = null
    var apartmentEdit : KeyboardEditText? = null

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var progressBar: RelativeLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_private_user, container, false)
        // With no transformation method, the code field shows its text exactly as typed.
        rootView.findViewById<KeyboardEditText>(R.id.entry_code_user).transformationMethod = null
        codeEdit = rootView.findViewById<View>(R.id.entry_code_user) as KeyboardEditText
        nameEdit = rootView.findViewById<View>(R.id.entry_name_user) as KeyboardEditText
        surnameEdit = rootView.findViewById<View>(R.id.entry_surname_user) as KeyboardEditText
        buildingEdit = rootView.findViewById<View>(R.id.entry_building) as KeyboardEditText
        apartmentEdit = rootView.findViewById<View>(R.id.entry_apartment_number) as KeyboardEditText
        streetEdit = rootView.findViewById<View>(R.id.entry_street) as KeyboardEditText
        cityEdit = rootView.findViewById<View>(R.id.entry_city_user) as KeyboardEditText
        // The progress bar comes from the activity's layout, not this fragment's, so a missing
        // view or detached activity makes the cast fail.
        progressBar = activity?.findViewById<RelativeLayout>(R.id.progressbar) as RelativeLayout

        // Every field except the code field gets setupEditText; the code field relies on the
        // watcher added below.
        cityEdit?.let {
            setupEditText(it)
        }

        streetEdit?.let {
            setupEditText(it)
        }

        nameEdit?.let {
            setupEditText(it)
        }

        buildingEdit?.let {
            setupEditText(it)
        }

        apartmentEdit?.let {
            setupEditText(it)
        }

        surnameEdit?.let {
            setupEditText(it)
        }

        val formatWatcher by lazy(ZipFieldWatcher(this, 1))

        codeEdit?.addTextChangedListener(formatWatcher as CardNumberFormatWatcher?)

        // Registration happens only when all seven fields were bound; the array order differs from
        // the declaration order.
        if (nameEdit != null && surnameEdit != null && cityEdit != null && streetEdit != null && codeEdit != null && buildingEdit != null && apartmentEdit != null) {
            KeyboardHelper.registerEditTexts(activity as AppCompatActivity, arrayOf(cityEdit!!, streetEdit!!, nameEdit!!, codeEdit!!, buildingEdit!!, apartmentEdit!!, surnameEdit!!))
        }

        // This runs after setupEditText, so it replaces the input type set there on these four
        // fields. Building and apartment keep that type.
        nameEdit?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        surnameEdit?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        streetEdit?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        cityEdit?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        (activity as BillingSettingsActivity).getBillingViewModel().nextButtonEnabled.observe(viewLifecycleOwner, Observer {
            // The emitted value is not used; any non-null emission just re-runs validation.
            // Observing on viewLifecycleOwner stops delivery once the view is destroyed.
            it?.let {
                updateSubmitState()
            }
        })

        return rootView
    }

    /**
     * Does nothing while the fragment is detached or while another screen is current, so edits
     * here cannot change the buttons of a different step.
     */
    fun updateSubmitState() {
        if(activity!=null)
            if ((activity as BillingSettingsActivity).getBillingViewModel().screen != null) {
                if((activity as BillingSettingsActivity).getBillingViewModel().screen is UserDataFragment) {
                    (activity as BillingSettingsActivity).setButtonsEnabled(inputsValid())
                }
            }
    }

    // The apartment number is only required to exist as a field, not to be filled in
    private fun inputsValid(): Boolean {
        // Any unbound field makes the form invalid rather than letting the checks below fail.
        if (nameEdit == null || surnameEdit == null || cityEdit == null || streetEdit == null) {
            return false
        }
        if (codeEdit == null || buildingEdit == null || apartmentEdit == null) {
            return false
        }
        // The length must be exactly 6: for example, "12-345" passes, while "12345" or "123456 "
        // fails.
        val isExist = codeEdit?.text.toString().length == 6

        // All five text fields must be non-empty according to ViewUtils.isNullOrEmpty, and the
        // code must pass the length check.
        return isExist &&
            !ViewUtils.isNullOrEmpty(nameEdit?.text.toString()) &&
            !ViewUtils.isNullOrEmpty(surnameEdit?.text.toString()) &&
            !ViewUtils.isNullOrEmpty(streetEdit?.text.toString()) &&
            !ViewUtils.isNullOrEmpty(cityEdit?.text.toString()) &&
            !ViewUtils.isNullOrEmpty(buildingEdit?.text.toString())
    }

    /**
     * Only calls super; the field references stay set after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupEditText(editText: EditText) {
        // Only afterTextChanged does work, because validation needs just the final text.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit lands, so validation sees the current text.
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        with(editText) {
            // The keyboard's action key moves focus to the next field instead of finishing input.
            imeOptions = EditorInfo.IME_ACTION_NEXT
            inputType = InputType.TYPE_CLASS_TEXT
            // Long entries wrap onto as many lines as needed instead of scrolling sideways.
            setHorizontallyScrolling(false)
            maxLines = Int.MAX_VALUE
        }
    }
}
