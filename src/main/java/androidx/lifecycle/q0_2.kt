package androidx.lifecycle

import adapter.PaymentMethodsAdapter
import android.app.AlertDialog
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.w_2
import app.api.callback.ApiCallback
import certificates.CertificateHolder
import app.data.ConnectionRecord
import db.DatabaseConfig
import db.DatabaseOpenHelper
import app.dialog.ProgressDialog2
import java.io.File
import java.security.cert.X509Certificate
import com.google.gson.Gson as JsonSerializer
import kotlin.jvm.internal.Lambda
import network.NetworkChecker
import parking.ChooseCityViewModel
import parking.ExtendParkingForAmountViewModel
import parking.ExtendParkingOnTimeViewModel
import app.dalnenex.DalneNexFragment
import persistence.Database
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.request.ticket.DistributionId
import pl.bralenor.mka.imka.ui.BaseBluetoothActivity
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.ScanTextActivity
import pl.bralenor.mka.imka.ui.SplashScreenActivity
import pl.bralenor.mka.imka.ui.TutorialActivity
import pl.bralenor.mka.imka.ui.notification.NotificationActivity
import pl.bralenor.mka.imka.ui.payment.WebViewActivity
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity
import pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity
import pl.bralenor.mka.imka.ui.spp.ChooseCityActivity
import pl.bralenor.mka.imka.ui.spp.ExtendParkingForAmountActivity
import pl.bralenor.mka.imka.ui.spp.ExtendParkingOnTimeActivity
import pl.bralenor.mka.imka.ui.tickets.SubscriptionNotificationActivity
import pl.bralenor.mka.imka.ui.wizard.ChangePaymentMethodWizzardActivity
import pl.bralenor.mka.imka.ui.wizard.ChooseDiscounts2Activity
import pl.bralenor.mka.imka.ui.wizard.OperatorTypeSelectionActivity
import pl.bralenor.mka.imka.ui.wizard.SelectionPreviewActivity
import pl.bralenor.mka.imka.ui.wizard.StopSelectActivity
import pl.bralenor.mka.imka.ui.wizard.SubscriptionWizardActivity
import planner.LastLocationsAdapter
import app.planner2.PlannerLastLocationViewHolder
import app.discount.sheet.DiscountBottomSheet
import app.discount.sheet.RalleVexBottomSheet
import app.billing.RequestSigner
import sql.SqlQuery
import stops.StopSelectionHolder
import subscription.SubscriptionViewModel2
import support.OwnerSupport
import app.ticket3.SubscriptionViewModel
import app.users.UsersListFragment
import app.beacon.BeaconViewModel
import viewmodel.ChooseLineViewModel
import app.beacon.SplashViewModel
import app.beacon.TutorialViewModel
import app.tickets.WebViewViewModel
import wizard.DiscountViewModel
import app.stops.wizard.StepListViewModel
import app.stops.wizard.StopSelectNextStepViewModel
import app.work.WorkUtils

/**
 * Zero-argument function whose behaviour is selected by [kind] and which works on [target].
 */
class q0_2(@JvmField val target: Any, @JvmField val kind: Int) : Lambda<Any>(0),
    () -> Any {
    /**
     * Serves kinds 17 and 19 only: 17 expects a SplashScreenActivity, and every other kind is cast
     * to NotificationActivity, so a wrong target throws ClassCastException.
     */
    fun createMainViewModel(): SplashViewModel {
        return when (kind) {
            17 -> {
                val createViewModel = (target as SplashScreenActivity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }
                createViewModel[SplashViewModel::class.java]
            }

            else -> {
                val createViewModel = (target as NotificationActivity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }
                createViewModel[SplashViewModel::class.java]
            }
        }
    }

    /**
     * The target is cast to the type its kind expects, so a target of any other type throws
     * ClassCastException rather than returning a default.
     */
    override fun invoke(): Any {
        return when (kind) {
            // Receives only targets of type d1_2; the result is whatever OwnerSupport.resolve
            // returns.
            0 -> OwnerSupport.resolve(target as d1_2)
            1 -> {
                val statement = target as SqlQuery
                val sql = statement.createQuery()
                val database = statement.database as Database
                // Both checks run before the statement is compiled, so a call from the main thread
                // or inside a suspending transaction fails before the writable database is opened.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                database.openHelper.writableDatabase.compileStatement(sql)
            }

            2 -> {
                val config = target as DatabaseConfig
                val helper: SQLiteOpenHelper
                // A database file goes under noBackupFilesDir only when it has a name and the flag
                // is set; a null name falls through to the else branch with name null.
                if (config.name != null && config.useNoBackupDirectory) {
                    val file = File(config.context.noBackupFilesDir, config.name)
                    helper = DatabaseOpenHelper(
                        config.context,
                        file.absolutePath,
                        w_2(null, 11),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    helper = DatabaseOpenHelper(
                        config.context,
                        config.name,
                        w_2(null, 11),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging is set on the helper after construction, so it applies from
                // the first open of the database.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }

            // Each call returns a fresh iterator over the same Iterable.
            3 -> (target as Iterable<*>).iterator()
            // Kinds 4 and 5 both go through getCertificateList, which picks its branch from kind
            // again.
            4 -> getCertificateList()
            5 -> getCertificateList()
            // Kinds 14 to 28 pass the activity and its viewModelFactory to ConnectionRecord and
            // index it by a view model class; each target must be exactly the activity named in
            // its cast.
            14 -> {
                return (target as BaseBluetoothActivity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }[BeaconViewModel::class.java]
            }

            15 -> {
                (target as BasedActivity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }[ChooseLineViewModel::class.java]
            }

            18 -> {
                return (target as TutorialActivity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }[TutorialViewModel::class.java]
            }

            // Kind 17 is handled only here, and createMainViewModel repeats the choice between 17
            // and 19.
            19, 17 -> createMainViewModel()
            20 -> {
                return (target as WebViewActivity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }[WebViewViewModel::class.java]
            }

            22 -> {
                return (target as ChooseCityActivity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }[ChooseCityViewModel::class.java]
            }

            23 -> {
                return (target as ExtendParkingForAmountActivity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }[ExtendParkingForAmountViewModel::class.java]
            }

            24 -> {
                return (target as ExtendParkingOnTimeActivity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }[ExtendParkingOnTimeViewModel::class.java]
            }

            25 -> {
                return (target as SubscriptionNotificationActivity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }[SubscriptionViewModel2::class.java]
            }

            26 -> {
                return (target as ChooseDiscounts2Activity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }[DiscountViewModel::class.java]
            }

            27 -> {
                return (target as SelectionPreviewActivity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }[StepListViewModel::class.java]
            }

            28 -> {
                return (target as StopSelectActivity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }[StopSelectNextStepViewModel::class.java]
            }

            // These kinds return Unit after a side effect, and performAction needs a branch for
            // each; kind 21 reaches its else branch and finishes a ProfileSettingsActivity.
            21, 16, 13, 12, 11, 10, 9, 8, 7, 6 -> {
                performAction()
                return Unit
            }

            else -> {
                // Every kind not listed above lands here, including out-of-range values, and needs
                // a SubscriptionWizardActivity target.
                return (target as SubscriptionWizardActivity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }[SubscriptionViewModel::class.java]
            }
        }
    }

    fun getCertificateList(): List<*> {
        return when (kind) {
            // Kind 4 returns the target list as it is, unchecked and uncopied.
            4 -> (target as List<*>)
            else -> {
                // Kind 5 needs a non-null handshake; `!!` throws otherwise, and each certificate
                // must be an X509Certificate or the cast in map throws.
                val certificates = (target as CertificateHolder).handshake!!.certificates
                certificates.map { it as X509Certificate }
            }
        }
    }

    fun performAction() {
        when (kind) {
            6 -> {
                val listener = (target as PaymentMethodsAdapter).listener
                // The payment method changes only when a listener exists, the network is up and
                // both method and token are set; blockUI runs before the token check.
                if (listener != null) {
                    val activity = listener as ChangePaymentMethodWizzardActivity
                    if (NetworkChecker.isNetworkAvailable(activity)) {
                        val paymentMethod = activity.viewModel.paymentMethod
                        if (paymentMethod != null) {
                            activity.blockUI(activity.findCachedViewById(R.id.progressbar) as RelativeLayout)
                            val paymentToken = activity.viewModel.paymentToken
                            if (paymentToken != null) {
                                activity.viewModel.changePaymentMethod(activity, paymentMethod, paymentToken)
                            }
                        }
                    }
                }
            }

            7 -> (target as AlertDialog).dismiss()
            8 -> {
                val target = target as PlannerLastLocationViewHolder
                val listener = target.listener
                if (listener != null) {
                    val location = target.location
                    // The holder's listener must be a LastLocationsAdapter, and the adapter's own
                    // listener may be null, in which case the selection is dropped.
                    val adapter = listener as LastLocationsAdapter
                    adapter.listener?.onLastLocationSelected(location)
                }
            }

            9 -> {
                var callback = (target as StopSelectionHolder).callback
                if (callback != null) {
                    callback.onStopSelected()
                }
            }

            10 -> {
                val dialog = target as DiscountBottomSheet
                // A null multiSelect counts as single-select, because only an explicit true takes
                // the first branch.
                if (dialog.multiSelect == true) {
                    val stepData = dialog.state
                    if (stepData != null) {
                        val stops = stepData.discounts
                        if (stops != null) {
                            val callback = dialog.callback
                            if (callback != null) {
                                callback.onItemsUpdated(stops)
                            }
                        }
                    }
                } else {
                    val adapter2 = dialog.adapter
                    if (adapter2?.selectedDiscount != null) {
                        // In single-select mode a selected discount requires a set callback, since
                        // `!!` throws when it is null.
                        dialog.callback!!.onItemsUpdated(listOf(dialog.adapter!!.selectedDiscount!!))
                    } else {
                        val callback = dialog.callback
                        if (callback != null) {
                            // With no selection the callback still receives an empty list, so the
                            // receiver can clear its previous choice.
                            callback.onItemsUpdated(emptyList())
                        }
                    }
                }
                val listener = dialog.listener
                if (listener != null) {
                    val selectedDiscounts = dialog.selectedIds
                    val activity = listener as AddEditUserActivity
                    // The free travels are replaced, not merged: cleared first, then refilled, so
                    // null selectedIds leaves the list empty.
                    activity.viewModel.freeTravels.clear()
                    if (selectedDiscounts != null) {
                        activity.viewModel.freeTravels.addAll(selectedDiscounts)
                    }
                    val selectionListener = activity.operatorAndDiscountAdapter
                    val ids = activity.viewModel.freeTravels
                    // Maps each id to itself, and duplicates collapse into one key; for ids [3, 5,
                    // 3] the adapter gets {3=3, 5=5}.
                    selectionListener.freeTravels = ids.associateBy { it }
                    selectionListener.refresh()
                }
                // The dialog is dismissed on every path through this branch, whichever callbacks
                // were present.
                dialog.dismiss()
            }

            11 -> {
                (target as RalleVexBottomSheet).run {
                    // Without a network the branch returns before any progress dialog is created.
                    if (!NetworkChecker.isNetworkAvailable(this.requireContext())) {
                        return@run
                    }
                    val context = this.requireContext()
                    // The progress dialog cannot be cancelled, so it stays up until code elsewhere
                    // closes it.
                    this.presenter = ProgressDialog2(context).apply {
                        setCancelable(false)
                    }
                    val progress = this.presenter
                    progress?.show()
                    val viewModel = this.viewModel ?: return@run
                    val context2 = this.requireContext()
                    val takenTicket = viewModel.distribution ?: return@run
                    val distributionId = takenTicket.distributionId ?: return@run
                    val id = distributionId.toLong()
                    val httpServices = viewModel.httpServices
                    val authorizeApplication = viewModel.authorizeApplication
                    val errorMsg = viewModel.errorMsg
                    val lockTickets = viewModel.lockTickets
                    // One serialized body is used both as the request payload and to build the
                    // signed URL, so both must come from this same string.
                    val jsonValue = JsonSerializer().toJson(
                        DistributionId(
                            id
                        )
                    )
                    val defaultInstance = RequestSigner.DEFAULT
                    val keyComms = authorizeApplication.keyComms.toString()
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

            12 -> {
                (target as UsersListFragment).run {
                    // The add-user screen opens only when no operation is in progress on the view
                    // model.
                    if (!this.viewModel.inProgress) {
                        val activity = this.context
                        // 16 == FLAG_NOT_TOUCHABLE: ignore touches while the next screen opens
                        (activity as AppCompatActivity).window.setFlags(16, 16)
                        this.startActivity(
                            Intent(
                                this.myContext,
                                AddEditUserActivity::class.java
                            )
                        )
                    }
                }
            }

            13 -> {
                val fragment = target as DalneNexFragment
                val chooseLineViewModel = fragment.chooseLineViewModel
                val operatorSelection = fragment.viewModel.selectedOperator
                val selectionId: String? = operatorSelection?.operatorsItem?.id
                // The operator id becomes null when no operator or operator item is selected.
                chooseLineViewModel.operatorId = selectionId
                // Both operatorId and nextStepRequest3 are assigned before navigateToNextStep,
                // which receives the same view model.
                fragment.viewModel.nextStepRequest3 = fragment.viewModel.getSingleRequest()
                val activity = fragment.activity
                (activity as OperatorTypeSelectionActivity).navigateToNextStep(
                    fragment.viewModel,
                    fragment.viewModel.responseSteps,
                    false,
                    false
                )
            }

            // Kinds 16 and 21 only close their activity; 16 expects a ScanTextActivity.
            16 -> (target as ScanTextActivity).finish()
            else -> {
                (target as ProfileSettingsActivity).finish()
            }
        }
    }
}
