/*
 * Carries a name, a transport type and line numbers, and writes them to and reads them from an
 * Android Parcel in one fixed field order.
 */
package pl.bralenor.mka.imka.entity.cico

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.enum_.TransportType

data class CICOTransportItem(var name: String,
                             var transportType: TransportType,
                             var lineNumbers: List<String>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // The enum is stored by its constant name, so reading uses valueOf, which throws if the
        // name matches no TransportType constant.
        out.writeString(transportType.name)
        out.writeStringList(lineNumbers)
    }

    companion object CREATOR : Parcelable.Creator<CICOTransportItem> {
        override fun createFromParcel(parcel: Parcel): CICOTransportItem {

            // reconstruct in order in which it was written
            return CICOTransportItem(
                    name = parcel.readString(),
                    transportType = TransportType.valueOf(parcel.readString()),
                    lineNumbers = parcel.createStringArrayList()
            )
        }

        /**
         * Android calls this to allocate typed arrays when unparcelling several items; every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<CICOTransportItem?> = arrayOfNulls(size)
    }


}
