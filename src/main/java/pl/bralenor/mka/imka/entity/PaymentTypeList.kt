/*
 * Gson parsing target; a missing paymentTypeList key leaves the list null rather than empty.
 */
package pl.bralenor.mka.imka.entity

import com.google.gson.annotations.SerializedName

data class PaymentTypeList(
    @SerializedName("paymentTypeList")
    val paymentTypeList: List<PaymentType>?
)
