package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.c0_2
import api.ImkaApi
import app.di.ApplicationDaos
import pl.bralenor.mka.imka.entity.AuthorizeApplication
import pl.bralenor.mka.imka.entity.ErrorMsg
import pl.bralenor.mka.imka.entity.billing.InvoiceCompany
import pl.bralenor.mka.imka.response.billing.GetInvoiceDataGUSResponse

/**
 * The invoice data screen's view model (BillingSettingsActivity, its company and private-person
 * tabs, and BillingSettingsLambda, which reads it as BillingSettingsViewModel): the purchase the
 * invoice is for, the tabs and the one shown, and the streams the screen and its tabs observe.
 */
class BillingViewModel(@JvmField val daos: ApplicationDaos, @JvmField val httpServices: ImkaApi) : ViewModel() {
    /** Whether the screen was opened to generate an invoice (else to save the invoice data). */
    var generateInvoice = false

    /** The purchase (transaction) the invoice is for. */
    var transactionId = 0L

    /** The id the invoice data requests are sent with: the purchase's transaction id. */
    val customerId: Long
        get() = transactionId

    /** The tabs, in the pager's order, and the tab shown (the tab listener and the tabs call them tabs/selectedTab and screen). */
    var fragments: List<Any?> = emptyList()
    var currentFragment: Any? = null
    var tabs: List<Any?>
        get() = fragments
        set(value) { fragments = value }
    var selectedTab: Any?
        get() = currentFragment
        set(value) { currentFragment = value }
    val screen: Any?
        get() = currentFragment

    @JvmField
    val authorizeApplication: AuthorizeApplication = daos.authorizeApplicationDao.getApplication(0)

    @JvmField
    val errorMsg = c0_2<ErrorMsg>()

    @JvmField
    val resultData = errorMsg

    /** The errors under the name the company tab's NIP lookup (ClickHandler kind 15) reads. */
    val _errorMsg = errorMsg

    /** Whether the screen's buttons may be used. */
    val invoiceStatus = c0_2<InvoiceStatus>()

    val nextButtonEnabled = c0_2<Boolean>()

    /** The company data stored for the account, and the company found by its NIP. */
    val companyEvents = c0_2<InvoiceCompany?>()
    val billingEvents = c0_2<GetInvoiceDataGUSResponse>()

    /** The company found by a NIP (getInvoiceDataGUS), as the lookup posts it: the company tab observes it as billingEvents. */
    val companyInvoice = billingEvents

    data class InvoiceStatus(val isActive: Boolean)
}
