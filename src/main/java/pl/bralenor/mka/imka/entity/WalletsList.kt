/*
 * Gson maps the JSON key wallets onto walletsList, which may be null.
 */
package pl.bralenor.mka.imka.entity

import com.google.gson.annotations.SerializedName

data class WalletsList (
        @SerializedName("wallets")
        val walletsList: List<WalletData>?
)
