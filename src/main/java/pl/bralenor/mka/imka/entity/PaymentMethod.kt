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
) : Parcelable {

    /**
     * The defaults constructor as the Java callers reach it (Kotlin's own is synthetic, so javac
     * cannot see it): each set bit of mask, from 2 for paymentType up, takes that parameter's default.
     */
    constructor(idOperator: Long, paymentType: Int, cardId: String?, cardName: String?, isGPay: Boolean, isP24: Boolean,
                active: Boolean, panNumber: String?, value: String?, label: String?, walletId: String?, mask: Int, marker: Any?) :
        this(idOperator, if (mask and 2 != 0) 0 else paymentType, if (mask and 4 != 0) null else cardId,
            if (mask and 8 != 0) null else cardName, if (mask and 16 != 0) false else isGPay, if (mask and 32 != 0) false else isP24,
            if (mask and 64 != 0) false else active, if (mask and 128 != 0) null else panNumber, if (mask and 256 != 0) null else value,
            if (mask and 512 != 0) null else label, if (mask and 1024 != 0) null else walletId)
}
