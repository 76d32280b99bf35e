/*
 * Response with a non-null result and a nullable payment-type list under data.
 */
package pl.bralenor.mka.imka.response

import pl.bralenor.mka.imka.entity.PaymentTypeList
import com.google.gson.annotations.SerializedName as b_2

data class GetCustomerPaymentsResponse(
    @b_2("result")
    val result: Result,
    @b_2("data")
    val data: PaymentTypeList?
)
