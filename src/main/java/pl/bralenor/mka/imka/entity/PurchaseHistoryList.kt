/*
 * Gson target whose "purchaseHistory" JSON key fills the list, possibly null.
 */
package pl.bralenor.mka.imka.entity

import com.google.gson.annotations.SerializedName as b_2

data class PurchaseHistoryList(
        @b_2("purchaseHistory") val purchaseHistoryList: List<PurchaseHistory>?
)
