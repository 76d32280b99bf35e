/*
 * Holds one selectable planner time option with its offset and optional calendar, and is
 * Parcelable so it can be passed between Android components.
 */
package pl.bralenor.mka.imka.entity.planner

import android.os.Parcelable
import java.util.Calendar
import kotlinx.parcelize.Parcelize
import com.google.gson.Gson

@Parcelize
data class PlannerTimeOption(val id: Int,
                             var name: String,
                             var selected: Boolean = false,
                             var timeOffset: Int,
                             var calendar: Calendar? = null) : Parcelable {

    /** Deep copy made by a JSON round trip. */
    fun copy(): PlannerTimeOption = Gson().toJson(this).let {
        // Parsing the JSON back builds new objects, so changing the copy's calendar leaves this
        // option's calendar untouched.
        Gson().fromJson(it, PlannerTimeOption::class.java)
    }
}
