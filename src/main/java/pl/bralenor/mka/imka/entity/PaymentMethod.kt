package pl.bralenor.mka.imka.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only idOperator is required; isGPay and isP24 are independent flags, and any mutation changes
 * equality.
 */
@Parcelize
data class PaymentMethod(
    var idOperator: Long,
    var paymentType: Int = 0,
    var cardId: String? = null,
    var cardName: String? = null,
    var isGPay: Boolean = false,
    var isP24: Boolean = false,
    var active: Boolean = false,
    val panNumber: String? = null,
    var value: String? = null,
    val label: String? = null,
    val walletId: String? = null
) : Parcelable
