package pl.bralenor.mka.imka.ui.wallet

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.recharge.RechargeWalletViewModel
import app.vision.ErrorMsgMapper
import app.vision.RequestHelpers
import com.google.gson.Gson
import com.google.gson.JsonElement
import pl.bralenor.mka.imka.entity.Organizator
import pl.bralenor.mka.imka.entity.PaymentMethod
import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps
import pl.bralenor.mka.imka.enum_.LevelType
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.enum_.TransactionType
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest
import pl.bralenor.mka.imka.response.wizard.BuyProductResponse
import pl.bralenor.mka.imka.ui.BasedActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The outcome of a wallet top-up request: accepted when the server answered it without an error. */
class FundingResult(val accepted: Boolean)

/**
 * Wallet top-ups sent straight from the recharge screen, without the wizard's steps: a wallet
 * (PKT) purchase of the amount at the organizator, paid with the payment method given.
 */
object FundingActivity {

    /**
     * Sends the top-up of [amount] (as typed, a comma or a dot before the grosze) to [operator]'s
     * wallet as buyProduct, with the operator, the amount (PKT) and the payment (the method's
     * value, none without a method) as its steps. The outcome goes to [observer], and to the
     * screen's view model as its walletState; a failed call is not accepted.
     */
    fun addFundingRequest(
        amount: String,
        operator: Organizator,
        paymentMethod: PaymentMethod?,
        activity: BasedActivity,
        observer: Observer<FundingResult>
    ) {
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory).get(RechargeWalletViewModel::class.java)
        val steps = arrayListOf(
            CDMWizzardStepItemRequest(LevelType.OPERATOR.value, operator.value ?: operator.id, label = operator.label),
            CDMWizzardStepItemRequest(LevelType.PKT.value, amount.trim().replace(",", ".")),
            CDMWizzardStepItemRequest(LevelType.PAYMENT.value, paymentMethod?.value)
        )
        val request = CDMWizzardNextStepRequest(
            TransactionType.PKT,
            arrayListOf(CDMOperatorSteps(steps, operatorLabel = operator.label, operatorValue = operator.value))
        )
        @Suppress("UNCHECKED_CAST")
        val call = RequestHelpers.buildNextStepCall(
            viewModel.httpServices, viewModel.authorizeApplication, request, RequestName.buyProduct
        ) as Call<JsonElement>
        call.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                val body = response.body()
                val accepted = body != null &&
                    ErrorMsgMapper.toErrorMsg(Gson().fromJson(body, BuyProductResponse::class.java).result, activity).code == 0
                deliver(FundingResult(accepted))
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                deliver(FundingResult(false))
            }

            private fun deliver(result: FundingResult) {
                viewModel.walletState.postValue(result)
                observer.onChanged(result)
            }
        })
    }
}
