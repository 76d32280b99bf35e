/*
 * Holds one planner reply parsed by Gson, with the JSON "itineraries" array mapped onto journeys.
 */
package pl.bralenor.mka.imka.response.planner

import com.google.gson.annotations.SerializedName

data class PlannerJourneysResponse(
    val date: String,
    val fromPlace: JourneyPlace,
    @SerializedName("itineraries")
    val journeys: List<Journey>,
    val toPlace: JourneyPlace
)
