/*
 * Groups a Line, a TransportGroupStop and a nullable Long id, and writes all three into a Parcel
 * in line, stop, id order, each behind a presence flag. Line and TransportGroupStop append their
 * own fields after their flags, and the Creator reads them back through their CREATOR objects in
 * the same order. The three writes and the three reads must therefore stay paired.
 */
package pl.bralenor.mka.imka.response.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class GetTransportServiceDetailsResponseData(
    @b_2("line") val line: Line? = null,
    @b_2("stop") val stop: TransportGroupStop? = null,
    @b_2("id") val id: Long? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.line == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.line.writeToParcel(out, flags)
        }
        if (this.stop == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.stop.writeToParcel(out, flags)
        }
        // The nullable Long needs its own flag because writeLong has no null form; id = null
        // writes just 0, while id = 42 writes 1 and then 42.
        if (this.id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetTransportServiceDetailsResponseData> {
        override fun createFromParcel(parcel: Parcel): GetTransportServiceDetailsResponseData {
            return GetTransportServiceDetailsResponseData(
                if (parcel.readInt() == 0) null else Line.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TransportGroupStop.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<GetTransportServiceDetailsResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetTransportServiceDetailsResponseData> = Creator()
    }
}
