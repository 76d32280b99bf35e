/*
 * Describes one recorded trip and carries it across an Android Parcel. writeToParcel writes
 * thirteen fields one by one. CREATOR.createFromParcel passes the values it reads, in the same
 * order, as positional constructor arguments. Adding, removing or reordering a property means
 * changing both methods in step.
 */
package pl.bralenor.mka.imka.entity.cico

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.enum_.TransportType

/**
 * The default values only apply when the class is built in code; parcel reads always supply every
 * argument.
 */
data class CICOHistoryTripItem(
        var start: String,
        var stop: String,
        var price: String,
        var date: String,
        var duration: Int = 42,
        var noActionCO: Boolean = false,
        var number: Int = 103,
        var transportType: TransportType = TransportType.TRAIN,
        var stopList: List<String> = emptyList(),
        var startTime: String,
        var stopTime: String,
        var destination: String,
        var expanded: Boolean = false
) : Parcelable {

    /**
     * The order of writes here must match the order of constructor arguments in createFromParcel,
     * because each read takes the next value in the stream.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(start)
            writeString(stop)
            writeString(price)
            writeString(date)
            writeInt(duration)
            // The Boolean is written as 1 or 0. On reading, any non-zero int counts as true.
            writeInt(if (noActionCO) 1 else 0)
            writeInt(number)
            writeString(transportType.name)
            // This is read back with createStringArrayList, so an empty list comes back as an
            // empty ArrayList.
            writeStringList(stopList)
            writeString(startTime)
            writeString(stopTime)
            writeString(destination)
            writeInt(if (expanded) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CICOHistoryTripItem> {
        override fun createFromParcel(parcel: Parcel): CICOHistoryTripItem {
            // The arguments are positional, so a read in the wrong order silently places values
            // into the wrong properties whenever the types line up.
            return CICOHistoryTripItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    TransportType.valueOf(parcel.readString()!!),
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CICOHistoryTripItem?> {
            return arrayOfNulls(size)
        }
    }
}
