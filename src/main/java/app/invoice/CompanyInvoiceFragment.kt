/*
 * Collects a company's invoice details (name, tax id, postal code, city, street, building and
 * apartment numbers) in a bottom sheet and decides whether the host billing activity's buttons are
 * enabled. onCreateView finds the seven fields, gives them text watchers, input types and keyboard
 * handling, and subscribes to two event streams on the activity's billing view model.
 * updateSaveButton reads the current field text and enables the buttons only when every check
 * passes, while fillCompanyData writes an InvoiceCompany into the fields. Both read the field
 * references that only onCreateView assigns, so they must run after it.
 */
package app.invoice

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.t2_2
import androidx.lifecycle.Observer

import com.google.android.material.search.b_2

import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.billing.InvoiceCompany
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity
import pl.bralenor.mka.imka.util.KeyboardEditText

import app.ui.ids.ViewIds
import app.discount.sheet.BaseBottomSheetFragment
import app.keyboard.KeyboardHelper
import app.listeners.ClickHandler
import app.ui.UiUtils as ViewUtils
import app.ui.DashSeparatorTextWatcher
import app.ui.CardNumberFormatWatcher

class CompanyInvoiceFragment : BaseBottomSheetFragment() {

	/**
	 * Emptied in clearViewCache when the view is destroyed; nothing in this class adds entries to
	 * it.
	 */
	val cache = LinkedHashMap<Int, View>()
	/**
	 * The field references stay null until onCreateView assigns them, and the methods below use
	 * safe calls, so before that they change no text.
	 */
	var companyName: KeyboardEditText? = null
	var city: KeyboardEditText? = null
	@JvmField var zipCode: KeyboardEditText? = null
	@JvmField var nip: KeyboardEditText? = null
	var street: KeyboardEditText? = null
	var buildingNumber: KeyboardEditText? = null
	var apartmentNumber: KeyboardEditText? = null
	@JvmField var detailsButton: Button? = null
	var progressLayout: RelativeLayout? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_company, container, false)
		// Clearing the transformation method makes the tax id and postal code show exactly the
		// characters typed.
		view.findViewById<KeyboardEditText>(ViewIds.entry_nip).transformationMethod = null
		view.findViewById<KeyboardEditText>(ViewIds.entry_code).transformationMethod = null
		zipCode = view.findViewById(R.id.entry_code) as KeyboardEditText
		nip = view.findViewById(ViewIds.entry_nip) as KeyboardEditText?
		detailsButton = view.findViewById(ViewIds.bt_get_company_details) as Button?
		companyName = view.findViewById(R.id.entry_company_name) as KeyboardEditText
		city = view.findViewById(R.id.entry_city) as KeyboardEditText
		buildingNumber = view.findViewById(R.id.entry_building_company) as KeyboardEditText
		street = view.findViewById(R.id.entry_street_company) as KeyboardEditText
		apartmentNumber = view.findViewById(R.id.entry_apartment_number_company) as KeyboardEditText
		// The progress bar is looked up in the host activity, not in the inflated layout, and the
		// non-null cast requires the activity to contain it.
		progressLayout = activity?.findViewById(R.id.progressbar) as RelativeLayout
		// Only the five free-text fields get setupEditText; the tax id and postal code get
		// formatting watchers instead.
		city?.let { setupEditText(it) }
		companyName?.let { setupEditText(it) }
		street?.let { setupEditText(it) }
		buildingNumber?.let { setupEditText(it) }
		apartmentNumber?.let { setupEditText(it) }

		// The lazy watcher is built on first read, which is the addTextChangedListener call just
		// below.
		val nipWithSeparatorWatcher by lazy(InvoiceNipWatcher(this, 3))

		val zipCodeWatcher by lazy(InvoiceNipWatcher(this, 1))

		nip?.addTextChangedListener(nipWithSeparatorWatcher as DashSeparatorTextWatcher?)
		zipCode?.addTextChangedListener(zipCodeWatcher as CardNumberFormatWatcher?)

		// Registration happens only when all seven fields were found, because the array needs
		// non-null elements.
		if (city != null && companyName != null && zipCode != null && nip != null && street != null && buildingNumber != null
			&& apartmentNumber != null
		) {
			KeyboardHelper.registerEditTexts(
				activity as AppCompatActivity,
				arrayOf(city!!, companyName!!, zipCode!!, nip!!, street!!, buildingNumber!!, apartmentNumber!!)
			)
		}
		// These settings run after setupEditText and replace its plain TYPE_CLASS_TEXT, so only
		// name, street and city capitalise sentences. Building and apartment numbers stay plain
		// text.
		companyName?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
		street?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
		city?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
		(activity as BillingSettingsActivity).getBillingViewModel().companyEvents.observe(viewLifecycleOwner, Observer { InvoiceCompanyCallback(this, 1).invoke(it) })

		// The loop covers a one-element array, and the touch listener is attached while holding
		// the ViewUtils lock.
		val buttonsArray = arrayOf<View?>(detailsButton)
		for (button in buttonsArray) {
			if (button != null) {
				synchronized(ViewUtils) {
					button.setOnTouchListener(b_2(button, 3))
				}
			}
		}
		// Below, billingEvents is observed against the activity's lifecycle, while companyEvents
		// above stops when this fragment's view does.
		detailsButton?.setOnClickListener(ClickHandler(this, 15))

		(activity as BillingSettingsActivity).getBillingViewModel().billingEvents.observe(requireActivity(), Observer { InvoiceCompanyCallback(this, 0).invoke(it) })

		return view
	}

	/**
	 * Acts only while the view model's current fragment is a CompanyInvoiceFragment, so this sheet
	 * cannot toggle the buttons when it is not shown. The postal code must be exactly 6 characters
	 * and the tax id exactly 13, counting any separators the watchers insert. The tax id must also
	 * pass isValidNip, and name, street, city and building number must be non-blank. The apartment
	 * number is never checked, so it may stay empty.
	 */
	fun updateSaveButton() {
		if (activity != null) {
			if ((activity as BillingSettingsActivity).getBillingViewModel().currentFragment is CompanyInvoiceFragment) {
				(activity as BillingSettingsActivity).setButtonsEnabled(city != null && companyName != null && zipCode != null && nip != null && street != null && buildingNumber != null
					&& apartmentNumber != null && zipCode!!.text.toString().length == 6 && nip!!.text.toString().length == 13 && ViewUtils.isValidNip(nip!!.text.toString())
					&& !ViewUtils.isBlank(companyName!!.text.toString()) && !ViewUtils.isBlank(street!!.text.toString()) && !ViewUtils.isBlank(city!!.text.toString()) && !ViewUtils.isBlank(
						buildingNumber!!.text.toString()
					)
				)
			}
		}
	}

	/**
	 * IME_ACTION_NEXT moves focus to the next field. Disabling horizontal scrolling and allowing
	 * unlimited lines makes long text wrap.
	 */
	fun setupEditText(editText: EditText) {
		val watcher = t2_2(this, 4)
		editText.addTextChangedListener(watcher)
		editText.imeOptions = EditorInfo.IME_ACTION_NEXT
		editText.inputType = InputType.TYPE_CLASS_TEXT
		editText.setHorizontallyScrolling(false)
		editText.maxLines = Integer.MAX_VALUE
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Only the cache is cleared; the field references keep pointing at the destroyed views.
		clearViewCache()
	}

	override fun clearViewCache() {
		cache.clear()
	}

	/**
	 * Each setText fires the watchers attached in onCreateView. Fields still null are skipped.
	 */
	fun fillCompanyData(invoiceCompany: InvoiceCompany) {
		nip?.setText(invoiceCompany.vatId)
		companyName?.setText(invoiceCompany.name)
		zipCode?.setText(invoiceCompany.zipCode)

		city?.setText(invoiceCompany.city)
		street?.setText(invoiceCompany.street)
		buildingNumber?.setText(invoiceCompany.buildNum)
		apartmentNumber?.setText(invoiceCompany.flatNum)
	}

	companion object {
		val DEFAULT_INT = 0
	}
}
