/*
 * Holds one shape of a route: a geometry string and an optional route variant from the schedule
 * JSON. It parcels both fields, with a presence flag before the variant.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName as b_2

/**
 * Schedule
 */
data class Shape(

   @b_2("geometry") val geometry: String? = null,

   @b_2("routeVariant") val routeVariant: Int? = null

) : Parcelable {

   /**
    * Declared outside the constructor, so it is not written to the parcel and is not part of
    * equals or copy. It comes back as an empty list from createFromParcel.
    */
   var positions = arrayListOf<LatLng>()

   override fun describeContents() = 0

   override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(geometry)
      if (routeVariant == null) {
         out.writeInt(0)
      } else {
         out.writeInt(1)
         out.writeInt(routeVariant)
      }
   }

   companion object CREATOR : Parcelable.Creator<Shape> {
      override fun createFromParcel(parcel: Parcel): Shape = Shape(
         geometry = parcel.readString(),
         routeVariant = if (parcel.readInt() == 0) null else parcel.readInt()
      )

      override fun newArray(size: Int) = arrayOfNulls<Shape>(size)
   }

}
