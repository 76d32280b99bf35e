/*
 * Carries three integer colour channels between Android components as a Parcelable. No range check
 * is applied to r, g or b.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable

data class Color (
    val r: Int,
    val g: Int,
    val b: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(r)
        parcel.writeInt(g)
        parcel.writeInt(b)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Color> {
        override fun createFromParcel(parcel: Parcel): Color {
            return Color(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<Color?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Color> = Creator()
    }
}
