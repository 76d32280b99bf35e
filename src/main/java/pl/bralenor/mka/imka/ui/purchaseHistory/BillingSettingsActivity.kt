/*
 * Drives the invoice-data screen: a pager with a company tab and a private-person tab, whose
 * fragment list and current selection are stored on a shared BillingViewModel so code outside this
 * class can reach them. Launch extras decide whether the screen generates an invoice for a
 * transaction or only saves personal data, and that choice shows one of two action buttons. The
 * view model's invoice status enables or disables both buttons together, and its result data is
 * passed to a dispatcher. refreshCurrentTab asks whichever tab fragment is current to recompute
 * its own submit or save state.
 */
package pl.bralenor.mka.imka.ui.purchaseHistory

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.billing.ui.BillingSettingsLambda
import com.google.android.material.tabs.TabLayout
import app.invoice.CompanyInvoiceFragment
import app.invoice.UserDataFragment
import app.parking.TabSelectionListener
import app.cico.CICOPagerAdapter
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.BasedActivity
import app.dispatch.ResultDispatcher
import app.ui.UiUtils.setButtonState
import app.ui.UiUtils.setDebouncedClickListener
import extensions.setTouchListeners
import viewmodels.BillingViewModel

class BillingSettingsActivity : BasedActivity() {
    /**
     * Only a Lazy is built here; the initializer runs on the first getBillingViewModel call, and
     * the cast there expects it to yield a BillingViewModel.
     */
    private val viewModelDelegate = lazy(BillingSettingsLambda(this, 0))

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    fun refreshCurrentTab() {
        // Falls back to the first fragment while currentFragment is null; fragments must already
        // be filled, or indexing 0 throws.
        val current = getBillingViewModel().currentFragment ?: getBillingViewModel().fragments[0]

        // Any other fragment type is left as it is.
        when (current) {
            is UserDataFragment -> current.updateSubmitState()
            is CompanyInvoiceFragment -> current.updateSaveButton()
        }
    }

    /** The screen's view by id, as the company tab's NIP lookup finds the progress overlay. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    fun getBillingViewModel(): BillingViewModel {
        return viewModelDelegate.value as BillingViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing_settings)

        val generateInvoice = intent.getBooleanExtra("generate_invoice", false)
        getBillingViewModel().generateInvoice = generateInvoice

        val transactionId = intent.getLongExtra("transactionId",-1L)
        // Only positive ids are stored, so the -1 default or a 0 leaves the view model's
        // transactionId unchanged.
        if(transactionId > 0)
            getBillingViewModel().transactionId = transactionId

        getBillingViewModel().invoiceStatus.observe(this) {
            setButtonsEnabled(it.isActive)
        }
        val viewPagerBilling = findViewById<ViewPager>(R.id.viewpager_billing)
        val adapter = CICOPagerAdapter(supportFragmentManager)
        adapter.addFragment(CompanyInvoiceFragment(), getString(R.string.company))
        adapter.addFragment(UserDataFragment(), getString(R.string.private_person))
        viewPagerBilling.adapter = adapter
        // The fragment list and the default tab are stored before refreshCurrentTab runs, so its
        // lookup finds them.
        getBillingViewModel().fragments = adapter.fragments
        getBillingViewModel().currentFragment = adapter.fragments[DEFAULT_INDEX]
        refreshCurrentTab()

        viewPagerBilling.addOnPageChangeListener(TabSelectionListener(this, 2))

       findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager_billing))

        getBillingViewModel().resultData.observe(this, ResultDispatcher(this, 19))

        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setDebouncedClickListener { finish() }
        val btDownloadReceipt = findViewById<Button>(R.id.bt_generate_invoice)

        btDownloadReceipt.setDebouncedClickListener {
            refreshCurrentTab()
        }

        val btSavePersonData = findViewById<Button>(R.id.save_data_person)
        btSavePersonData.setDebouncedClickListener { }

        ivBack.setTouchListeners(
           btDownloadReceipt,
            btSavePersonData
        )

        // With generate_invoice true only the invoice button shows; otherwise only the save-data
        // button shows.
        if(getBillingViewModel().generateInvoice) {
            btDownloadReceipt.visibility = View.VISIBLE
            btSavePersonData.visibility = View.GONE
        } else {

            btDownloadReceipt.visibility = View.GONE
            btSavePersonData.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // The keyboard is hidden while the focused view's window token is still valid, before the
        // superclass tears the activity down.
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        }
        super.onDestroy()
    }

    /**
     * Both buttons get the same state, whichever of them is visible.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.bt_generate_invoice).setButtonState(this, enabled)
        findViewById<Button>(R.id.save_data_person).setButtonState(this, enabled)
    }
}
