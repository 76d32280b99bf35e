/*
 * Describes one transport line from the schedule JSON: its routes, name, id, type and icon type.
 * It parcels these field by field. writeToParcel and createFromParcel must keep the same order
 * (routes, name, id, type, iconType). The nullable list and the id carry an int presence flag,
 * while the strings go through writeString and readString.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Schedule
 */
data class Line(

   @b_2("routes") val routes: List<RoutesItem?>? = null,

   @b_2("name") val name: String? = null,

   @b_2("id") val id: Long? = null,

   @b_2("type") val type: String? = null,

   @b_2("iconType") val iconType: String? = null

) : Parcelable {

   override fun describeContents() = 0

   override fun writeToParcel(out: Parcel, flags: Int) {
      if (routes == null) {
         out.writeInt(0)
      } else {
         out.writeInt(1)
         // size first, then each item behind a presence flag
         out.writeInt(routes.size)
         // Null entries inside the list are kept as a 0 flag, so positions survive the round trip.
         // For example, a list [a, null] writes 1, 2, 1, then a's data, then 0.
         for (item in routes) {
            if (item == null) {
               out.writeInt(0)
            } else {
               out.writeInt(1)
               item.writeToParcel(out, flags)
            }
         }
      }
      out.writeString(name)
      if (id == null) {
         out.writeInt(0)
      } else {
         // apply runs after the flag has been written, so the layout is flag 1 followed by the
         // long value.
         out.writeInt(1).apply { out.writeLong(id) }
      }
      out.writeString(type)
      out.writeString(iconType)
   }

   companion object CREATOR : Parcelable.Creator<Line> {
      override fun createFromParcel(parcel: Parcel): Line = Line(
         routes = if (parcel.readInt() == 0) null else {
            // The size was written before the items, so it tells how many flag-plus-item pairs to
            // read next.
            val size = parcel.readInt()
            val list = ArrayList<RoutesItem?>(size)
            repeat(size) {
               list.add(if (parcel.readInt() == 0) null else RoutesItem.CREATOR.createFromParcel(parcel))
            }
            list
         },
         name = parcel.readString(),
         id = if (parcel.readInt() == 0) null else parcel.readLong(),
         type = parcel.readString(),
         iconType = parcel.readString()
      )

      override fun newArray(size: Int): Array<Line?> = arrayOfNulls(size)
   }

}
