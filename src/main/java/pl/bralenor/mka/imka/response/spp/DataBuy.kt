/*
 * Gson fills these two nullable fields from JSON keys sppParkingResponse and payment.
 */
package pl.bralenor.mka.imka.response.spp

import pl.bralenor.mka.imka.response.wizard.BuyProduct
import com.google.gson.annotations.SerializedName as b_2

data class DataBuy(

	@field:b_2("sppParkingResponse")
	val sppParkingResponse: SppResponse? = null,

	@field:b_2("payment")
	val payment: BuyProduct? = null

)
