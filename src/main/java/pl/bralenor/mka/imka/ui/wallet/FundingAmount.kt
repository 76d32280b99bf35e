package pl.bralenor.mka.imka.ui.wallet

import android.app.Activity
import pl.bralenor.mka.imka.entity.WalletData

/** The result code the recharge screen finishes with once a top-up was accepted. */
const val TPURSE_SUCCESS = Activity.RESULT_OK

/** The smallest top-up, in zloty. */
const val MINIMUM_FUNDING_AMOUNT = 1.0

/** The most a wallet may hold after a top-up, in zloty. */
const val MAXIMUM_WALLET_AMOUNT = 1000.0

/** How a top-up amount stands against the limits. */
enum class AmountStatus {
    MINIMUM,
    MAXIMUM,
    PASS
}

/**
 * Checks a top-up [amount] against the limits: below the smallest top-up is MINIMUM; above what
 * the wallet may hold, counting the cash in it ([wallet] is its WalletData, or 0 while none is
 * known), is MAXIMUM.
 */
fun checkFundingAmount(amount: Double, wallet: Any): AmountStatus {
    val cash = (wallet as? WalletData)?.walletCash?.replace(",", ".")?.toDoubleOrNull() ?: 0.0
    return when {
        amount < MINIMUM_FUNDING_AMOUNT -> AmountStatus.MINIMUM
        amount + cash > MAXIMUM_WALLET_AMOUNT -> AmountStatus.MAXIMUM
        else -> AmountStatus.PASS
    }
}
