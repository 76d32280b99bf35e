/*
 * Runs one of three actions picked by the fixed case value given at construction. The submit path
 * takes the shown form fragment, or the first one if none is current. It reads every field view
 * and stops with Unit if any view is missing or the network is down. Otherwise it builds an
 * invoice entity, blocks the activity UI, serializes the request with Gson, has WorkUtils build
 * the URL body and call, and enqueues the call with a ResponseCallback.
 */
package app.billing.ui

import android.content.Context
import app.api.callback.ResponseCallback
import viewmodels.BillingViewModel as BillingSettingsViewModel
import network.NetworkChecker
import app.invoice.CompanyInvoiceFragment
import app.invoice.UserDataFragment
import com.google.gson.Gson as JsonSerializer
import androidx.lifecycle.ViewModelProvider as ModelProvider
import app.billing.RequestSigner as RequestDefaults
import app.work.WorkUtils
import pl.bralenor.mka.imka.entity.billing.InvoiceCompany
import pl.bralenor.mka.imka.entity.billing.InvoicePerson
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.request.billing.CreateInvoiceCompanyRequest
import pl.bralenor.mka.imka.request.billing.CreateInvoicePersonRequest
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity

/**
 * Actions of [BillingSettingsActivity].
 *
 * - `case = 0` → provides the [BillingSettingsViewModel]
 * - `case = 1` → closes the activity
 * - any other value → validates and submits the invoice form
 */
class BillingSettingsLambda(
    private val activity: BillingSettingsActivity,
    private val case: Int,
) : () -> Any {

    /**
     * The return type is Any so one type can both hand out the view model (case 0) and run
     * side-effect actions that yield Unit; a caller that wants the view model must cast the
     * result.
     */
    override fun invoke(): Any {
        return when (case) {
            0 -> getViewModel()
            // finish() is called directly and Unit is returned, because the when is an expression
            // whose value becomes the result.
            1 -> {
                activity.finish()
                Unit
            }
            else -> {
                // Submits the data of the currently shown invoice form
                val fragment = activity.getBillingViewModel().currentFragment
                    ?: activity.getBillingViewModel().fragments[0]

                // If the fragment is neither form type, no branch runs and Unit is returned with
                // no request sent.
                when (fragment) {
                    is UserDataFragment -> {
                        val userFragment = fragment
                        val viewModel = activity.getBillingViewModel()

                        // Each field view is nullable. If any one is null, the method returns Unit
                        // at once, before reading any text, so no partial request is ever built.
                        val nameEdit = userFragment.nameEdit ?: return Unit
                        val surnameEdit = userFragment.surnameEdit ?: return Unit
                        val cityEdit = userFragment.cityEdit ?: return Unit
                        val streetEdit = userFragment.streetEdit ?: return Unit
                        val codeEdit = userFragment.codeEdit ?: return Unit
                        val buildingEdit = userFragment.buildingEdit ?: return Unit
                        val apartmentEdit = userFragment.apartmentEdit ?: return Unit

                        val personName = nameEdit.text.toString()
                        val personSurname = surnameEdit.text.toString()
                        val personCity = cityEdit.text.toString()
                        val personStreet = streetEdit.text.toString()
                        val personCode = codeEdit.text.toString()
                        val personBuilding = buildingEdit.text.toString()
                        // Only the apartment number becomes null when empty; every other field is
                        // passed as typed, empty strings included.
                        var personApartment: String? = null

                        if (apartmentEdit.text.toString().isNotEmpty()) {
                            personApartment = apartmentEdit.text.toString()
                        }

                        val personEntity = InvoicePerson(
                            personName, personSurname, personCity, personStreet,
                            personCode, personBuilding, personApartment
                        )
                        // Casting the fragment's activity to a non-null type throws if the
                        // fragment has no activity at this point.
                        val activityReq = userFragment.activity as Context
                        // The network check comes before blockUI, so an offline attempt leaves the
                        // UI usable and sends nothing.
                        if (!NetworkChecker.isNetworkAvailable(activityReq)) {
                            return Unit
                        }
                        val activityBaseP = userFragment.activity as BillingSettingsActivity
                        // The UI is blocked with this form's progressBar before the call is
                        // enqueued; nothing in this method unblocks it.
                        activityBaseP.blockUI(userFragment.progressBar)
                        val activityBaseP1 = userFragment.activity as Context
                        val customerId = viewModel.customerId
                        val createInvoicePersonRequest = CreateInvoicePersonRequest(personEntity, customerId)
                        val authorizeApp = viewModel.authorizeApplication
                        val httpService = viewModel.httpServices
                        val msgError = viewModel.errorMsg

                        // The one serialized string is passed both to URL building and to call
                        // creation, so both use identical JSON.
                        val jsonPayload = JsonSerializer().toJson(createInvoicePersonRequest)
                        // The keyComms value at this moment is captured as a string and passed
                        // along with the request.
                        val snapshotId = authorizeApp.keyComms.toString()

                        val urlBody = WorkUtils.buildAuthorizeUrlChecked(
                            authorizeApp, jsonPayload, "requestTemp", RequestDefaults.defaultInstance,
                            RequestName.createInvoicePerson, jsonPayload, snapshotId
                        )
                        val call = WorkUtils.createApiCall(authorizeApp, RequestName.createInvoicePerson, jsonPayload, urlBody, httpService)
                        // enqueue is asynchronous, so invoke returns Unit before any response
                        // arrives. The callback gets the activity as context, the view model's
                        // error message and the flag 1, where the company branch passes 0.
                        call.enqueue(ResponseCallback(activityBaseP1, msgError, 1))
                    }
                    is CompanyInvoiceFragment -> {
                        val companyFragment = fragment
                        val viewModel = activity.getBillingViewModel()

                        val companyNameEdit = companyFragment.companyName ?: return Unit
                        val companyNipEdit = companyFragment.nip ?: return Unit
                        val companyCityEdit = companyFragment.city ?: return Unit
                        val companyZipCodeEdit = companyFragment.zipCode ?: return Unit
                        val companyStreetEdit = companyFragment.street ?: return Unit
                        val companyBuildingEdit = companyFragment.buildingNumber ?: return Unit
                        val companyApartmentEdit = companyFragment.apartmentNumber ?: return Unit

                        val companyName = companyNameEdit.text.toString()
                        // Hyphens are stripped from the NIP before sending, e.g. "123-456-78-90"
                        // becomes "1234567890"; no other formatting is checked here.
                        val companyNip = companyNipEdit.text.toString().replace("-", "")
                        val companyCity = companyCityEdit.text.toString()
                        val companyStreet = companyStreetEdit.text.toString()
                        val companyCode = companyZipCodeEdit.text.toString()
                        val companyBuilding = companyBuildingEdit.text.toString()
                        val companyApartmentText = companyApartmentEdit.text.toString()
                        var companyApartment: String? = null

                        // As in the person branch, an empty apartment field is sent as null rather
                        // than "".
                        if (companyApartmentText.isNotEmpty()) {
                            companyApartment = companyApartmentText
                        }

                        val companyEntity = InvoiceCompany(
                            companyName, companyNip, companyCity, companyStreet,
                            companyCode, companyBuilding, companyApartment
                        )
                        val activityReq = companyFragment.activity as Context
                        if (!NetworkChecker.isNetworkAvailable(activityReq)) {
                            return Unit
                        }
                        val activityBaseP = companyFragment.activity as BillingSettingsActivity
                        // This form blocks the UI with its progressLayout rather than a progress
                        // bar.
                        activityBaseP.blockUI(companyFragment.progressLayout)
                        val activityBaseP1 = companyFragment.activity as Context
                        val customerId = viewModel.customerId
                        val createInvoiceCompanyRequest = CreateInvoiceCompanyRequest(companyEntity, customerId)
                        val authorizeApp = viewModel.authorizeApplication
                        val httpService = viewModel.httpServices
                        val msgError = viewModel.errorMsg

                        val jsonPayload = JsonSerializer().toJson(createInvoiceCompanyRequest)
                        val snapshotId = authorizeApp.keyComms.toString()

                        val urlBody = WorkUtils.buildAuthorizeUrlChecked(
                            authorizeApp, jsonPayload, "requestTemp", RequestDefaults.defaultInstance,
                            RequestName.createInvoiceCompany, jsonPayload, snapshotId
                        )
                        val call = WorkUtils.createApiCall(authorizeApp, RequestName.createInvoiceCompany, jsonPayload, urlBody, httpService)
                        // This branch uses flag 0, which keeps its callback apart from the
                        // person-form callback that uses 1.
                        call.enqueue(ResponseCallback(activityBaseP1, msgError, 0))
                    }
                }
                // Both form branches end here; the early returns inside them yield the same Unit.
                Unit
            }
        }
    }

    /**
     * ViewModelProvider scopes the view model to the activity, so repeated case-0 calls on the
     * same activity return the same instance, created through activity.viewModelFactory.
     */
    private fun getViewModel(): BillingSettingsViewModel {
        return ModelProvider(activity, activity.viewModelFactory).get(BillingSettingsViewModel::class.java)
    }
}
