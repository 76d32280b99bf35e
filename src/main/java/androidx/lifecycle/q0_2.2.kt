// The parts of q0_2.kt that stay out, unchanged: performAction kinds 6 (adapter.PaymentMethodsAdapter
// stands nowhere: the tree's app.ui.adapter.PaymentMethodsAdapter has no listener, and
// ChangePaymentMethodViewModel no paymentMethod/paymentToken/changePaymentMethod), 8
// (planner.LastLocationsAdapter stands nowhere) and 9 (stops.StopSelectionHolder stands nowhere), with
// the imports only they use.

import adapter.PaymentMethodsAdapter
import android.widget.RelativeLayout
import pl.bralenor.mka.imka.R
import planner.LastLocationsAdapter
import stops.StopSelectionHolder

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


