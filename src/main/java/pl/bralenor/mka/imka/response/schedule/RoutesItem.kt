/*
 * Describes one route of a line: its id, stop list, geometry string, shape list, direction, type
 * and icon type. It is parceled in the same field order on write and read. Each list is stored as
 * a presence flag, a size, and then each item behind its own flag, so both null lists and null
 * items survive a round trip. getMarkerStops turns the stop list into map markers, but only for
 * stops that have a name and both coordinates.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import pl.bralenor.mka.imka.entity.StopMarker
import com.google.gson.annotations.SerializedName as b_2

/**
 * Schedule
 */
data class RoutesItem(

   @b_2("id") val id: Long? = null,

   @b_2("stopList") val transportStopList: List<TransportStop?>? = null,

   @b_2("routeGeometry") val routeGeometry: String? = null,

   @b_2("shapeList") val shapeList: List<Shape?>? = null,

   @b_2("direction") val direction: String? = null,

   val type: String? = null,

   @b_2("iconType") val iconType: String? = null

) : Parcelable {

   override fun describeContents() = 0

   override fun writeToParcel(out: Parcel, flags: Int) {
      if (id == null) {
         out.writeInt(0)
      } else {
         out.writeInt(1).apply { out.writeLong(id) }
      }
      if (transportStopList == null) {
         out.writeInt(0)
      } else {
         out.writeInt(1)
         // size first, then each item behind a presence flag
         out.writeInt(transportStopList.size)
         for (stop in transportStopList) {
            if (stop == null) {
               out.writeInt(0)
            } else {
               out.writeInt(1)
               stop.writeToParcel(out, flags)
            }
         }
      }
      out.writeString(routeGeometry)
      if (shapeList == null) {
         out.writeInt(0)
      } else {
         out.writeInt(1)
         // Uses the same size-then-flagged-items layout as the stop list. For example, a
         // three-item list with no nulls writes 1, 3, and then 1 plus the shape data three times.
         out.writeInt(shapeList.size)
         for (shape in shapeList) {
            if (shape == null) {
               out.writeInt(0)
            } else {
               out.writeInt(1)
               shape.writeToParcel(out, flags)
            }
         }
      }
      out.writeString(direction)
      out.writeString(type)
      out.writeString(iconType)
   }

   /**
    * Builds markers in descending stop order, so orders 1, 3, 2 give markers for 3, 2, 1.
    * sortedByDescending places null stops, and stops with a null order, after the rest. Null stops
    * and stops missing a name, latitude or longitude are skipped. The result can therefore be
    * shorter than the stop list, and it is empty when that list is null.
    */
   fun getMarkerStops(): List<StopMarker> {
      val list: MutableList<StopMarker> = mutableListOf()
      transportStopList?.sortedByDescending { it?.order }?.forEach { stop ->
         stop?.let {
            if (it.name != null && it.latitude != null && it.longitude != null)
               list.add(
                  StopMarker(
                     name = it.name,
                     position = LatLng(it.latitude.toDouble(), it.longitude.toDouble()),
                     routeVariant = it.routeVariant
                  )
               )
         }
      }
      return list
   }

   companion object CREATOR : Parcelable.Creator<RoutesItem> {
      /**
       * Named arguments are evaluated in the order written, so this list mirrors writeToParcel.
       * Moving one argument would shift every later read.
       */
      override fun createFromParcel(parcel: Parcel): RoutesItem = RoutesItem(
         id = if (parcel.readInt() == 0) null else parcel.readLong(),
         transportStopList = if (parcel.readInt() == 0) null else {
            // Reads the stop count written before the items; each item then starts with its own
            // presence flag.
            val size = parcel.readInt()
            val list = ArrayList<TransportStop?>(size)
            repeat(size) {
               list.add(if (parcel.readInt() == 0) null else TransportStop.CREATOR.createFromParcel(parcel))
            }
            list
         },
         routeGeometry = parcel.readString(),
         shapeList = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<Shape?>(size)
            repeat(size) {
               list.add(if (parcel.readInt() == 0) null else Shape.CREATOR.createFromParcel(parcel))
            }
            list
         },
         direction = parcel.readString(),
         type = parcel.readString(),
         iconType = parcel.readString()
      )

      override fun newArray(size: Int): Array<RoutesItem?> = arrayOfNulls(size)
   }

}
