/*
 * Holds a stop's display name and map position and carries both through an Android Parcel, with
 * Creator reading them back in the order they were written. The LatLng is itself Parcelable and is
 * written through writeParcelable, so reading it needs a class loader that can resolve it.
 */
package pl.bralenor.mka.imka.entity.planner

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class PlannerJourneyStop(var name : String = "Adres",
                              var position : LatLng = LatLng(0.0, 0.0)) : Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeParcelable(position, flags)
    }

    class Creator : Parcelable.Creator<PlannerJourneyStop> {

        override fun createFromParcel(parcel: Parcel): PlannerJourneyStop {
            return PlannerJourneyStop(
                parcel.readString()!!,
                parcel.readParcelable<LatLng>(PlannerJourneyStop::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PlannerJourneyStop?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlannerJourneyStop> = Creator()
    }
}
