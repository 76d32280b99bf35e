/*
 * Routes the results of payment-related requests back into the payment methods screen. The class
 * extends Lambda with arity 1 and implements Function1, so an instance built with a mode and the
 * activity can be handed over as a one-argument callback. invoke casts the incoming message
 * according to the mode. It either handles the message directly (errors, card registration, step
 * 1) or forwards it as a list to handleResult. handleResult then fills adapters, toggles payment
 * sections or launches the wallet recharge screen, reading and writing the activity's
 * paymentViewModel.
 */
package app.payments

import android.content.Intent
import android.os.Parcelable
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.ui.RegisterCardHelper
import app.util.IntegerListConverter
import kotlin.jvm.internal.Lambda
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.ErrorMsg
import pl.bralenor.mka.imka.entity.PaymentCardsList
import pl.bralenor.mka.imka.response.AddPaymentCardResponse
import pl.bralenor.mka.imka.response.wizard.NextStepResponse
import pl.bralenor.mka.imka.ui.settings.PaymentMethodsActivity
import pl.bralenor.mka.imka.ui.wallet.RechargeWalletActivity
import app.dialog.InfoDialog

class PaymentMethodsCallback(val activity: PaymentMethodsActivity, val mode: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Only ON_PAYMENTS_SUCCESS, ON_STEP_3 and ON_STEP_4 have their own branch;
     * ON_PAYMENT_CARDS_SUCCESS and any other value reach the card-list branch.
     */
    private fun handleResult(result: List<Any?>) {
        when (mode) {
            ON_STEP_4 -> {
                activity.unBlockUI(activity.findCachedView(ViewIds.progressbar) as RelativeLayout)
                val intent = Intent(
                    activity,
                    RechargeWalletActivity::class.java
                )
                // The !! throws if no organizer was selected by the time the step 4 result
                // arrives.
                intent.putExtra(
                    "operator_id",
                    activity.paymentViewModel.selectedOrganizator!!.operatorsItem.id
                )
                intent.putExtra(
                    "request",
                    activity.paymentViewModel.nextStepRequest4
                )
                // The cast succeeds only if the list passed in is an ArrayList; otherwise it
                // throws ClassCastException before the activity starts.
                intent.putParcelableArrayListExtra("items", result as ArrayList<out Parcelable>)
                activity.startActivity(intent)
            }

            ON_STEP_3 -> {
                activity.organizersAdapter
                    .setItems(result)
            }

            ON_PAYMENTS_SUCCESS -> {
                activity.paymentViewModel.paymentMethods = result

                // Each section is shown only when hasPaymentType finds its key in the list just
                // stored, so a result with no "TPURSE" entry hides the purse layout.
                RegisterCardHelper.
                setVisible(activity.findCachedView(ViewIds.p_24) as LinearLayout,
                    activity.paymentViewModel.hasPaymentType("P24"))
                RegisterCardHelper.
                setVisible(activity.findCachedView(ViewIds.g_pay) as LinearLayout,
                    activity.paymentViewModel.hasPaymentType("GOOGLE_PAY_"))
                RegisterCardHelper.setVisible(activity.findCachedView(ViewIds.list_payment_cards) as RecyclerView,
                    activity.paymentViewModel.hasPaymentType("PAYMENT_CARD_"))
                RegisterCardHelper.setVisible(activity.findCachedView(ViewIds.purse) as RelativeLayout,
                    activity.paymentViewModel.hasPaymentType("TPURSE"))
            }

            else -> {
                val adapter = activity.paymentCardsAdapter
                // The adapter's own list is cleared and refilled in place rather than replaced, so
                // items must be an ArrayList; refresh then redraws it.
                val paymentCards = PaymentCardsList(result as List<pl.bralenor.mka.imka.entity.PaymentCard>)
                (adapter.items as ArrayList<Any?>).clear()
                (adapter.items as ArrayList<Any?>).addAll(paymentCards.paymentCards)
                adapter.refresh()
            }
        }
    }

    override fun invoke(msg: Any?) {

        when (mode) {
            ON_PAYMENTS_SUCCESS -> handleResult(msg as List<Any?>)

            ON_STEP_4ERROR -> {
                val errorMsg = msg as ErrorMsg
                activity.unBlockUI(activity.findCachedView(ViewIds.progressbar) as RelativeLayout)
                activity.handleError(errorMsg, null)
            }

            ON_STEP_3 -> handleResult(msg as List<Any?>)

            ON_STEP_4 -> handleResult(msg as List<Any?>)

            ON_ADD_CARD_SUCCESS -> {
                val response = msg as AddPaymentCardResponse

                val btAddCard = activity.findCachedView(ViewIds.bt_add_card) as Button
                // The button and the progress overlay are released before the code is checked, so
                // they recover on both success and failure.
                btAddCard.isEnabled = true
                activity.unBlockUI(activity.findCachedView(ViewIds.progressbar) as RelativeLayout)

                // A null code also counts as failure, since null?.toInt() is null and differs from
                // 0. The error dialog appears only when a description is present; otherwise
                // nothing is shown.
                if (response.result.code?.toInt() != 0) {
                    var errorDialog: InfoDialog? = null
                    val description = response.result.description
                    if (description != null) {
                        errorDialog = InfoDialog(
                            activity, activity.getString(
                                R.string.error
                            ), description
                        )
                    }

                    errorDialog?.setCancelable(false)
                    errorDialog?.show()
                } else {
                    // On success, the registration page opens only if the response carries a
                    // redirect URL.
                    response.data.redirectURL?.let {
                        RegisterCardHelper
                            .openRegisterCard(
                                it, activity
                            )
                    }
                }
            }

            ON_STEP_1_SUCCESS -> {
                val response = msg as NextStepResponse
                val repository = activity.paymentViewModel.paymentMethodsRepository
                response.data?.let {
                    // No view is touched here; the step 1 data goes to IntegerListConverter
                    // together with the repository's organizer DAO.
                    IntegerListConverter.convert(it, null, repository.organizatorDao, 2)
                }
            }

            else -> handleResult(msg as List<Any?>)
        }
    }

    companion object {
        val ON_PAYMENTS_SUCCESS = 0
        val ON_STEP_4ERROR = 1
        val ON_STEP_3 = 2
        val ON_STEP_4 = 3
        val ON_ADD_CARD_SUCCESS = 4
        val ON_STEP_1_SUCCESS = 5
        val ON_PAYMENT_CARDS_SUCCESS = 6
    }
}
