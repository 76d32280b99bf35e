/*
 * Holds the trainStops list that Gson reads, which is null when the list is missing.
 */
package pl.bralenor.mka.imka.entity

import com.google.gson.annotations.SerializedName

data class TrainStopList(
        @SerializedName("trainStops")
        val trainStops: List<TrainStop>? = null
)
