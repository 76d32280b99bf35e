/*
 * Gson maps JSON keys result and data onto these nullable fields.
 */
package pl.bralenor.mka.imka.response.spp

import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName as b_2

data class BuySppResponse(

	@field:b_2("result")
	val result: Result? = null,

	@field:b_2("data")
	val data: DataBuy? = null
)
