package pl.bralenor.mka.imka.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse

/**
 * A payment method the user chose in the wizard together with the payment step item it answers.
 */
@Parcelize
class PaymentMethodAndStepItem(
    val paymentMethod: PaymentMethod?,
    val step: CDMWizzardStepItemResponse?
) : Parcelable {
    fun copy(): PaymentMethodAndStepItem = PaymentMethodAndStepItem(paymentMethod, step)
}
