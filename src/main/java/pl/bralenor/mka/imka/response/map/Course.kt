/*
 * Describes one transport course, with its ordered stops, route shapes, vehicle type and
 * direction, as read by Gson and passed between Android components as a Parcelable. getMarkerStops
 * turns the stop list into map markers sorted by stop order. Parceling writes the fields in
 * declaration order, and each list also writes its size. The private constructor must read them
 * back in exactly that order. currentStopId has no serialized name, so Gson maps it by its field
 * name.
 */
package pl.bralenor.mka.imka.response.map

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

import pl.bralenor.mka.imka.entity.StopMarker
import pl.bralenor.mka.imka.enum_.TransportItemTypeEnum
import pl.bralenor.mka.imka.response.schedule.Shape

data class Course(
        @SerializedName("stopList")
        val stopList: List<StopListItem?>? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("id")
        val id: Long? = null,

        @SerializedName("type")
        val type: TransportItemTypeEnum? = null,

        @SerializedName("direction")
        val direction: String? = null,

        val currentStopId: Long? = null,

        @SerializedName("shapeList")
        val shapeList: List<Shape?>? = null
) : Parcelable {

    // Each nullable value, list and list item is preceded by a presence flag (0 = null).
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The size written before the items tells how many flag-and-item pairs follow.
            val size = parcel.readInt()
            ArrayList<StopListItem?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else StopListItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else TransportItemTypeEnum.valueOf(parcel.readString()!!),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Shape?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else Shape.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    /**
     * Sorts a copy of stopList by order with compareValues, which puts null orders and null items
     * first, then keeps only stops with a name and both coordinates. For orders 3, null and 1, the
     * sorted list runs null, 1, 3 before filtering. A missing stop list gives an empty result.
     */
    fun getMarkerStops(): List<StopMarker> {
        val markers = mutableListOf<StopMarker>()
        stopList?.sortedWith(Comparator { o1, o2 ->
            return@Comparator compareValues(o1?.order, o2?.order)
        })?.forEach {
            if (it?.name != null && it.latitude != null && it.longitude != null) {
                markers.add(
                    StopMarker(
                        it.name, LatLng(it.latitude.toDouble(), it.longitude.toDouble()), it.routeVariant
                    )
                )
            }
        }
        return markers
    }

    /**
     * This method must stay in step with the private constructor: any field added or moved here
     * needs the same change there, or every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (stopList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(stopList.size)
            for (item in stopList) {
                if (item == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(name)
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The enum travels by its constant name and is rebuilt with valueOf, which throws if
            // the name no longer matches a constant.
            parcel.writeString(type.name)
        }
        parcel.writeString(direction)
        if (currentStopId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(currentStopId)
        }
        if (shapeList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(shapeList.size)
            for (shape in shapeList) {
                if (shape == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    shape.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Course> {
        override fun createFromParcel(parcel: Parcel): Course {
            return Course(parcel)
        }

        override fun newArray(size: Int): Array<Course?> {
            return arrayOfNulls(size)
        }
    }
}
