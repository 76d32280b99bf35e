/*
 * Implements a zero-argument function object whose integer kind, fixed at construction, picks one
 * action on the stored target. invoke either fetches a view model for an activity through
 * ViewModelProvider with that activity's viewModelFactory, or hands off to performAction for UI
 * actions and returns Unit. Each kind expects a specific target type, but the constructor accepts
 * Any, so a mismatched pair fails with ClassCastException only when invoked. Kinds 17 and 19 share
 * createMainViewModel, and kinds without their own branch fall to a default: a
 * SubscriptionWizardActivity view model in invoke, and finishing a ProfileSettingsActivity in
 * performAction.
 */
package androidx.lifecycle

import app.dalnenex.DalneNexFragment
import parking.ExtendParkingForAmountViewModel
import parking.ExtendParkingOnTimeViewModel
import pl.bralenor.mka.imka.ui.spp.ExtendParkingForAmountActivity
import pl.bralenor.mka.imka.ui.spp.ExtendParkingOnTimeActivity
import pl.bralenor.mka.imka.ui.notification.NotificationActivity
import android.app.AlertDialog
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.users.UsersListFragment
import app.discount.sheet.DiscountBottomSheet
import pl.bralenor.mka.imka.entity.discount.Discount
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda
import pl.bralenor.mka.imka.ui.ScanTextActivity
import pl.bralenor.mka.imka.ui.SplashScreenActivity
import pl.bralenor.mka.imka.ui.TutorialActivity
import app.beacon.SplashViewModel
import app.beacon.TutorialViewModel
import pl.bralenor.mka.imka.ui.BaseBluetoothActivity
import app.beacon.BeaconViewModel
import pl.bralenor.mka.imka.ui.tickets.SubscriptionNotificationActivity
import viewmodel.SubscriptionViewModel2
import app.discount.sheet.RalleVexBottomSheet
import app.dialog.ProgressDialog2
import app.api.callback.ApiCallback
import com.google.gson.Gson as JsonSerializer
import network.NetworkChecker
import app.work.WorkUtils
import app.billing.RequestSigner
import pl.bralenor.mka.imka.ui.wizard.SubscriptionWizardActivity
import app.ticket3.SubscriptionViewModel
import app.stops.wizard.StopSelectNextStepViewModel
import pl.bralenor.mka.imka.ui.wizard.StopSelectActivity
import pl.bralenor.mka.imka.ui.wizard.SelectionPreviewActivity
import app.stops.wizard.StepListViewModel
import pl.bralenor.mka.imka.ui.wizard.ChooseDiscounts2Activity
import app.stops.wizard.DiscountViewModel
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.request.ticket.DistributionId
import parking.ChooseCityViewModel
import pl.bralenor.mka.imka.ui.spp.ChooseCityActivity
import pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.payment.WebViewActivity
import app.tickets.WebViewViewModel
import app.stops.wizard.ChooseLineViewModel
import pl.bralenor.mka.imka.ui.wizard.ChangePaymentMethodWizzardActivity
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity
import app.planner2.PlannerLastLocationViewHolder
import app.ui.adapter.ListenerViewHolder
import android.widget.RelativeLayout
import pl.bralenor.mka.imka.R

/**
 * Zero-argument function whose behaviour is selected by [kind] and which works on [target].
 */
class q0_2(@JvmField val target: Any, @JvmField val kind: Int) : Lambda<Any>(0),
    () -> Any {
    /**
     * Both branches ask for SplashViewModel: kind 17 reads it from a SplashScreenActivity target,
     * and any other kind (in practice 19 from invoke) reads it from a NotificationActivity.
     * ViewModelProvider.get returns the instance already held in the activity's store before
     * creating one with the factory, so repeated calls on the same activity yield the same view
     * model.
     */
    fun createMainViewModel(): SplashViewModel {
        return when (kind) {
            17 -> {
                val createViewModel = (target as SplashScreenActivity).run {
                    ViewModelProvider(
                        this,
                        viewModelFactory
                    )
                }
                createViewModel[SplashViewModel::class.java]
            }

            else -> {
                val createViewModel = (target as NotificationActivity).run {
                    ViewModelProvider(
                        this,
                        viewModelFactory
                    )
                }
                createViewModel[SplashViewModel::class.java]
            }
        }
    }

    /**
     * Dispatches on kind. The view-model kinds return the view model, kinds 6 to 13, 16 and 21 run
     * performAction and return Unit, and any other value, such as 0 or 29, yields the
     * SubscriptionWizardActivity's SubscriptionViewModel.
     */
    override fun invoke(): Any {
        return when (kind) {
            // Kinds 14 to 28 pass the activity and its viewModelFactory to ViewModelProvider and
            // index it by a view model class; each target must be exactly the activity named in
            // its cast.
            14 -> {
                return (target as BaseBluetoothActivity).run {
                    ViewModelProvider(
                        this,
                        viewModelFactory
                    )
                }[BeaconViewModel::class.java]
            }

            // This branch has no explicit return, but the when is the returned expression, so the
            // ChooseLineViewModel is still the result; the target only has to be a BasedActivity.
            15 -> {
                (target as BasedActivity).run {
                    ViewModelProvider(
                        this,
                        viewModelFactory
                    )
                }[ChooseLineViewModel::class.java]
            }

            20 -> {
                return (target as WebViewActivity).run {
                    ViewModelProvider(
                        this,
                        viewModelFactory
                    )
                }[WebViewViewModel::class.java]
            }

            18 -> {
                return (target as TutorialActivity).run {
                    ViewModelProvider(
                        this,
                        viewModelFactory
                    )
                }[TutorialViewModel::class.java]
            }

            22 -> {
                return (target as ChooseCityActivity).run {
                    ViewModelProvider(
                        this,
                        viewModelFactory
                    )
                }[ChooseCityViewModel::class.java]
            }

            23 -> {
                return (target as ExtendParkingForAmountActivity).run {
                    ViewModelProvider(
                        this,
                        viewModelFactory
                    )
                }[ExtendParkingForAmountViewModel::class.java]
            }

            24 -> {
                return (target as ExtendParkingOnTimeActivity).run {
                    ViewModelProvider(
                        this,
                        viewModelFactory
                    )
                }[ExtendParkingOnTimeViewModel::class.java]
            }

            25 -> {
                return (target as SubscriptionNotificationActivity).run {
                    ViewModelProvider(
                        this,
                        viewModelFactory
                    )
                }[SubscriptionViewModel2::class.java]
            }

            26 -> {
                return (target as ChooseDiscounts2Activity).run {
                    ViewModelProvider(
                        this,
                        viewModelFactory
                    )
                }[DiscountViewModel::class.java]
            }

            27 -> {
                return (target as SelectionPreviewActivity).run {
                    ViewModelProvider(
                        this,
                        viewModelFactory
                    )
                }[StepListViewModel::class.java]
            }

            28 -> {
                return (target as StopSelectActivity).run {
                    ViewModelProvider(
                        this,
                        viewModelFactory
                    )
                }[StopSelectNextStepViewModel::class.java]
            }

            // Kind 17 resolves against a SplashScreenActivity and kind 19 against a
            // NotificationActivity, both inside createMainViewModel.
            19, 17 -> createMainViewModel()
            // Kinds 8, 9 and 21 have no branch in performAction and land in its default, which
            // finishes a ProfileSettingsActivity.
            21, 16, 13, 12, 11, 10, 9, 8, 7, 6 -> {
                performAction()
                return Unit
            }

            else -> {
                // Reached by every kind not listed above, so the target must then be a
                // SubscriptionWizardActivity.
                return (target as SubscriptionWizardActivity).run {
                    ViewModelProvider(
                        this,
                        viewModelFactory
                    )
                }[SubscriptionViewModel::class.java]
            }
        }
    }

    /**
     * Runs a side-effecting UI action for the kinds that invoke routes here; results reach the UI
     * through callbacks, live data or navigation rather than a return value.
     */
    fun performAction() {
        when (kind) {
            11 -> {
                (target as RalleVexBottomSheet).run {
                    // Without a network the whole action is skipped before any dialog is created.
                    if (!NetworkChecker.isNetworkAvailable(this.requireContext())) {
                        return@run
                    }
                    val context = this.requireContext()
                    // The progress dialog is stored in the sheet's presenter field and is shown as
                    // non-cancelable before the request is built, so the back key does not dismiss
                    // it.
                    this.presenter = ProgressDialog2(context).apply {
                        setCancelable(false)
                    }
                    val progress = this.presenter
                    progress?.show()
                    // Each of these returns leaves the run block silently when the view model, the
                    // selected distribution or its id is missing; no request is sent in those
                    // cases.
                    val viewModel = this.viewModel ?: return@run
                    val context2 = this.requireContext()
                    val takenTicket = viewModel.selectedDistribution ?: return@run
                    val distributionId = takenTicket.distributionId ?: return@run
                    val id = distributionId.toLong()
                    val httpServices = viewModel.httpServices
                    val authorizeApplication = viewModel.authorizeApplication
                    val errorMsg = viewModel.errorMsg
                    val lockTickets = viewModel.liveData
                    // The request body is the distribution id wrapped in DistributionId and
                    // serialized with Gson; the same JSON string is passed both as the call
                    // payload and into the signed URL.
                    val jsonValue = JsonSerializer().toJson(
                        DistributionId(
                            id
                        )
                    )
                    val defaultInstance = RequestSigner.DEFAULT
                    val keyComms = authorizeApplication.keyComms.toString()
                    // The URL builder combines the application credentials, the JSON,
                    // RequestSigner.DEFAULT and the string form of keyComms. The call is enqueued
                    // asynchronously, and ApiCallback receives the sheet's context, the view
                    // model's liveData and errorMsg, plus the constant 7.
                    WorkUtils.createApiCall(
                        authorizeApplication,
                        RequestName.lockFreeTicket,
                        jsonValue,
                        WorkUtils.buildAuthorizeUrlChecked(
                            authorizeApplication,
                            jsonValue,
                            "requestTemp",
                            defaultInstance,
                            RequestName.lockFreeTicket,
                            jsonValue,
                            keyComms
                        ), httpServices
                    ).enqueue(
                        ApiCallback(
                            context2,
                            lockTickets,
                            errorMsg,
                            7
                        )
                    )
                }
            }

            6 -> {
                val listener = (target as ListenerViewHolder).listener
                // The operator's top-up steps are asked for only when a listener exists, the
                // network is up and both the organizer's value and the operator id are set;
                // blockUI runs before the operator check.
                if (listener != null) {
                    // The listener is assumed to be the wizard activity itself; any other listener
                    // type throws ClassCastException here.
                    val activity = listener as ChangePaymentMethodWizzardActivity
                    if (NetworkChecker.isNetworkAvailable(activity)) {
                        val paymentMethod = activity.viewModel.walletDetails
                        if (paymentMethod != null) {
                            activity.blockUI(activity.findViewCached(R.id.progressbar) as RelativeLayout)
                            val paymentToken = activity.viewModel.operatorId
                            if (paymentToken != null) {
                                // requestOperatorSteps receives the activity itself plus the
                                // wallet details and operator id read above.
                                activity.viewModel.requestOperatorSteps(activity, paymentMethod, paymentToken)
                            }
                        }
                    }
                }
            }

            7 -> (target as AlertDialog).dismiss()
            12 -> {
                (target as UsersListFragment).run {
                    // A busy view model suppresses the action entirely, so taps during work
                    // neither block touches nor open a second screen.
                    if (!this.viewModel.isBusy) {
                        val activity = this.context
                        // 16 == FLAG_NOT_TOUCHABLE: ignore touches while the next screen opens
                        (activity as AppCompatActivity).window.setFlags(16, 16)
                        // AddEditUserActivity is opened with a plain Intent that carries no
                        // extras.
                        this.startActivity(
                            Intent(
                                this.context,
                                AddEditUserActivity::class.java
                            )
                        )
                    }
                }
            }

            10 -> {
                val dialog = target as DiscountBottomSheet
                // Comparing with true treats a null multiSelect as single-select mode.
                if (dialog.multiSelect == true) {
                    val stepData = dialog.viewModel
                    if (stepData != null) {
                        // In multi-select mode the whole discounts list from the view model is
                        // forwarded; if the view model, the list or the callback is missing,
                        // nothing is sent.
                        val stops = stepData.discounts
                        if (stops != null) {
                            val callback = dialog.callback
                            if (callback != null) {
                                callback.onItemsUpdated(stops as List<Discount>)
                            }
                        }
                    }
                } else {
                    val adapter2 = dialog.adapter
                    // In single-select mode the adapter's selected discount goes out as a
                    // one-element list; with no selection a set callback gets an empty list, so
                    // the receiver still learns that the choice is now empty.
                    if (adapter2?.selectedDiscount != null) {
                        dialog.callback!!.onItemsUpdated(listOf(dialog.adapter!!.selectedDiscount!!))
                    } else {
                        val callback = dialog.callback
                        if (callback != null) {
                            callback.onItemsUpdated(emptyList())
                        }
                    }
                }
                // pendingDiscounts is cleared and refilled from selectedIds, keeping only Int
                // entries, so a null selectedIds leaves it empty. The adapter's lookup then maps
                // each id to itself, for example ids 3 and 5 become {3=3, 5=5}, before d() is
                // called.
                val listener = dialog.listener
                if (listener != null) {
                    val selectedDiscounts = dialog.selectedIds
                    val activity = listener as AddEditUserActivity
                    activity.viewModel.pendingDiscounts.clear()
                    if (selectedDiscounts != null) {
                        activity.viewModel.pendingDiscounts.addAll(selectedDiscounts.filterIsInstance<Int>())
                    }
                    val selectionListener = activity.operatorAndDiscountAdapter
                    val ids = activity.viewModel.pendingDiscounts
                    selectionListener.lookup = ids.associateBy { it }
                    selectionListener.d()
                }
                // The sheet is dismissed in every path that does not throw, after the callback and
                // listener updates.
                dialog.dismiss()
            }

            13 -> {
                val fragment = target as DalneNexFragment
                // The adapter's operatorId takes the organizer operator's item id, or null when no
                // organizer operator or item is set.
                val chooseLineViewModel = fragment.listAdapter
                val operatorSelection = fragment.operatorTypeSelectionViewModel.organizatorOperator
                val selectionId: String? = operatorSelection?.operatorsItem?.id
                chooseLineViewModel.operatorId = selectionId
                // The single request is copied into nextStepRequest3 before navigation;
                // navigateToNextStep then gets the view model, its responseSteps and two false
                // flags.
                fragment.operatorTypeSelectionViewModel.nextStepRequest3 = fragment.operatorTypeSelectionViewModel.singleRequest
                val activity = fragment.activity
                (activity as OperatorTypeSelectionActivity).navigateToNextStep(
                    fragment.operatorTypeSelectionViewModel,
                    fragment.operatorTypeSelectionViewModel.responseSteps,
                    false,
                    false
                )
            }

            16 -> (target as ScanTextActivity).finish()
            else -> {
                (target as ProfileSettingsActivity).finish()
            }
        }
    }
}
