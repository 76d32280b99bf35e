// The parts of q0_2.kt for screens not yet built, unchanged and in their order, with the imports
// only they use; each moves back into q0_2.kt when its screen comes in.

import pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity
import adapter.PaymentMethodsAdapter
import android.content.Intent
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.api.callback.ApiCallback
import app.dialog.ProgressDialog2
import com.google.gson.Gson as JsonSerializer
import network.NetworkChecker
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.request.ticket.DistributionId
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.ui.ScanTextActivity
import pl.bralenor.mka.imka.ui.payment.WebViewActivity
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity
import pl.bralenor.mka.imka.ui.wizard.ChangePaymentMethodWizzardActivity
import planner.LastLocationsAdapter
import app.planner2.PlannerLastLocationViewHolder
import app.discount.sheet.RalleVexBottomSheet
import app.billing.RequestSigner
import stops.StopSelectionHolder
import app.beacon.BeaconViewModel
import app.users.UsersListFragment
import viewmodel.ChooseLineViewModel
import app.tickets.WebViewViewModel
import app.work.WorkUtils

// ---- invoke(), kinds 14 and 15 ----
            15 -> {
                (target as BasedActivity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }[ChooseLineViewModel::class.java]
            }


// ---- invoke(), kinds 20, 22-28 ----
            20 -> {
                return (target as WebViewActivity).run {
                    ConnectionRecord(
                        this,
                        viewModelFactory
                    )
                }[WebViewViewModel::class.java]
            }



// ---- invoke(), the else branch (SubscriptionWizardActivity) ----

// ---- performAction(), kind 6 ----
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


// ---- performAction(), kinds 8-13, 16 and the else branch (ProfileSettingsActivity) ----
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

            // Kinds 16 and 21 only close their activity; 16 expects a ScanTextActivity.
            16 -> (target as ScanTextActivity).finish()
            else -> {
                (target as ProfileSettingsActivity).finish()
            }
