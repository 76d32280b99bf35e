/*
 * Holds the event categories that Gson reads from the JSON key eventCategories; the list is null
 * when that key is missing.
 */
package pl.bralenor.mka.imka.entity.event

import com.google.gson.annotations.SerializedName

data class CategoriesList(
        @field:SerializedName("eventCategories")
        val eventCategories: List<EventCategory>?)
