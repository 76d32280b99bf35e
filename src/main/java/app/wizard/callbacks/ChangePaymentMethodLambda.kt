/*
 * Runs one of two callbacks for the payment method change wizard, chosen by the selector fixed at
 * construction. Selector 0 takes a list of wizard step responses and clears the progress overlay.
 * It then opens the wallet recharge screen for a result, passing the view model's operator,
 * wallet, currency and next step request along with the list. Any other selector stores the
 * received wallet data in the view model and hands it to the adapter.
 */
package app.wizard.callbacks

import android.content.Intent
import android.widget.RelativeLayout
import kotlin.jvm.internal.Lambda
import pl.bralenor.mka.imka.entity.WalletData
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import pl.bralenor.mka.imka.ui.wallet.RechargeWalletActivity
import pl.bralenor.mka.imka.ui.wizard.ChangePaymentMethodWizzardActivity
import resources.ViewIds

class ChangePaymentMethodLambda(val activity : ChangePaymentMethodWizzardActivity, val selector: Int) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        // The selector picks which of the shared callbacks this instance runs
        when (selector) {
            0 -> {
                val list = o as List<*>
                activity.unBlockUI(activity.findViewCached(ViewIds.progressbar) as RelativeLayout?)
                val intent = Intent(activity, RechargeWalletActivity::class.java)
                intent.putExtra("operator_id", activity.viewModel.operatorId)
                intent.putExtra("wallet_id", activity.viewModel.selectedWalletId)
                intent.putExtra("currency", activity.viewModel.currency)
                intent.putExtra("request", activity.viewModel.nextStepRequest)
                intent.putExtra("buy_ticket", true)
                intent.putParcelableArrayListExtra("items", list as ArrayList<CDMWizzardStepResponse>)
                // Request code 1030 is the value the activity's result handling has to match to
                // recognise the return from the recharge screen.
                activity.startActivityForResult(intent, 1030)
            }
            else -> {
                // The view model keeps the data even when no adapter exists yet; only the adapter
                // refresh is skipped then.
                activity.viewModel.walletData = o as WalletData?
                activity.adapter?.let {
                    it.source = activity.viewModel.walletData
                    it.notifyDataSetChanged()
                }
            }
        }
    }

}
