/*
 * Holds one stage of a planned journey (times, delays, distance, end places, intermediate stops
 * and route and trip identifiers) and passes it between Android components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * because the parcel stores no field names. Nullable fields are preceded by a presence flag and
 * the stop list by its size. The two StagePlace values and each IntermediateStop are written
 * inline by their own parcel code. getMarkerStops turns the stage's places into map markers.
 */
package pl.bralenor.mka.imka.response.planner

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import pl.bralenor.mka.imka.entity.StopMarker
import pl.bralenor.mka.imka.enum_.TransportType
import pl.bralenor.mka.imka.enum_.TripStageStatusEnum

/*
 * The Class describing one stage of the trip.
 *
 */
data class JourneyStage(
    
    val arrivalDelay: Int = 0,

    
    val departureDelay: Int = 0,

    
    val distance: Double = 0.0,

    
    val endTime: String = "",

    
    var fromPlace: StagePlace = StagePlace(),

    
    val headsign: String = "",

    
    val intermediateStops: List<IntermediateStop> = emptyList(),

    
    val transportType: String = "",

    
    val route: String = "",

    
    val routeLongName: String = "",

    
    val routeShortName: String = "",

    
    val startTime: String = "",

    
    var toPlace: StagePlace = StagePlace(),

    
    val tripShortName: String = "",

    var tmpFirstTransportStage: Boolean = false,

    var tmpLastTransportStage: Boolean = false,

    var delay: Int = 0,

    var expanded: Boolean = false,

    var duration: Long = 0,

    val pathGeometry: String? = null,

    val operator: Long? = null,

    val agencyId: String? = null,

    val tripId: String? = null,

    val routeId: String? = null,

    val tripMonitored: Boolean? = null,

    var status: TripStageStatusEnum? = null,

    var isFirst: Boolean = false,

    var isLast: Boolean = false

) : Parcelable {

    /**
     * Each write here is matched by a positional read in createFromParcel, so adding, removing or
     * reordering a field must be done in both places, or every later read gets the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(arrivalDelay)
        parcel.writeInt(departureDelay)
        parcel.writeDouble(distance)
        parcel.writeString(endTime)
        fromPlace.writeToParcel(parcel, flags)
        parcel.writeString(headsign)
        // The size is written first so the reader knows how many IntermediateStop records follow.
        // For example, 3 stops are written as the int 3 followed by three records.
        val intermediateStopsSize = intermediateStops.size
        parcel.writeInt(intermediateStopsSize)
        repeat(intermediateStopsSize) { intermediateStops[it].writeToParcel(parcel, flags) }
        parcel.writeString(transportType)
        parcel.writeString(route)
        parcel.writeString(routeLongName)
        parcel.writeString(routeShortName)
        parcel.writeString(startTime)
        toPlace.writeToParcel(parcel, flags)
        parcel.writeString(tripShortName)
        // Booleans are stored as 1 or 0 ints, and the reader turns them back with != 0.
        parcel.writeInt(if (tmpFirstTransportStage) 1 else 0)
        parcel.writeInt(if (tmpLastTransportStage) 1 else 0)
        parcel.writeInt(delay)
        parcel.writeInt(if (expanded) 1 else 0)
        parcel.writeLong(duration)
        parcel.writeString(pathGeometry)
        // A null operator is written as a single 0. Otherwise it is a 1 followed by the long,
        // which is why the reader checks the flag before it calls readLong.
        if (operator != null) {
            parcel.writeInt(1)
            parcel.writeLong(operator!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(agencyId)
        parcel.writeString(tripId)
        parcel.writeString(routeId)
        // This keeps all three states: null is written as 0, true as 1 then 1, and false as 1 then
        // 0.
        if (tripMonitored != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (tripMonitored!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // The enum is stored by its name and restored with valueOf, which throws if the name is
        // not a TripStageStatusEnum constant.
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeString(status!!.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isFirst) 1 else 0)
        parcel.writeInt(if (isLast) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The local value hides the transportType property. The result is false only when the mapped
     * type is WALK or WAIT.
     */
    val isNotWalkAndWait: Boolean
        get() {
            val transportType = TransportType.Companion.fromSCString(transportType)
            return transportType != TransportType.WALK &&
                    transportType != TransportType.WAIT
        }

    /**
     * Builds the markers in travel order: fromPlace, then each intermediate stop, then toPlace. A
     * stage with 3 intermediate stops gives 5 markers.
     */
    fun getMarkerStops(): List<StopMarker> {
        val markerStops = ArrayList<StopMarker>()
        markerStops.add(StopMarker(fromPlace.name, LatLng(fromPlace.latitude, fromPlace.longitude)))
        for (intStop in intermediateStops) {
            markerStops.add(StopMarker(intStop.name, LatLng(intStop.latitude, intStop.longitude)))
        }
        markerStops.add(StopMarker(toPlace.name, LatLng(toPlace.latitude, toPlace.longitude)))
        return markerStops
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JourneyStage> {
            override fun createFromParcel(parcel: Parcel): JourneyStage = JourneyStage(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                StagePlace.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                mutableListOf<IntermediateStop>().apply {
                    // Reads the count written by writeToParcel and then that many stop records.
                    repeat(parcel.readInt()) { add(IntermediateStop.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                StagePlace.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) TripStageStatusEnum.valueOf(parcel.readString()!!) else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            // Returns an array of the given size with every slot set to null.
            override fun newArray(size: Int): Array<JourneyStage?> = arrayOfNulls(size)
        }
    }
}
