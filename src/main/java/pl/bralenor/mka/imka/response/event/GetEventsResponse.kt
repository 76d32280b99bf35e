/*
 * Holds an events response's Result and optional CategoriesList, mapped by Gson from "result" and
 * "data".
 */
package pl.bralenor.mka.imka.response.event

import com.google.gson.annotations.SerializedName

import pl.bralenor.mka.imka.entity.event.CategoriesList
import pl.bralenor.mka.imka.response.Result

data class GetEventsResponse(

        @SerializedName("result")
        val  result: Result,

        @SerializedName("data")
        val data: CategoriesList?
)
