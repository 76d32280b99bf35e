/*
 * Holds one purchase record that Android can pass between components as a Parcel. writeToParcel
 * writes the fields in a fixed order and createFromParcel reads them back in exactly that order,
 * because a Parcel has no field names. Strings are written directly, while each nullable number or
 * Boolean gets an int presence flag, 0 meaning null, before its value. Adding, removing or
 * reordering a field therefore needs the same change in both methods, or every later read is
 * shifted.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable

data class PurchaseHistory(val id: Long, val purchaseType: String? = null,
                           val purchaseDate: String? = null, val organizer: String? = null,
                           val product: String? = null, val pricePaid: Double? = null,
                           val validityPeriodFrom: String? = null, val validityPeriodTo: String? = null,
                           val status: String? = null, val parkingAdress: String? = null,
                           val operationType: String? = null, val invoiceURL: String? = null, val invoiceExists: Boolean? = null,
                           val purchaseTypeId: Int? = null, val currency: String? = null, var statusId: String? = null,
                           val operatorId: Int? = null,val sppVehicleNo:String?=null) : Parcelable{

    /**
     * The write order here must match the argument order in createFromParcel field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(purchaseType)
            writeString(purchaseDate)
            writeString(organizer)
            writeString(product)
            // nullable values are written as a presence flag followed by the value
            if (pricePaid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(pricePaid)
            }
            writeString(validityPeriodFrom)
            writeString(validityPeriodTo)
            writeString(status)
            writeString(parkingAdress)
            writeString(operationType)
            writeString(invoiceURL)
            // The Boolean is encoded as two ints: null gives just 0, false gives 1 then 0, and
            // true gives 1 then 1.
            if (invoiceExists == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (invoiceExists) 1 else 0)
            }
            if (purchaseTypeId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(purchaseTypeId)
            }
            writeString(currency)
            writeString(statusId)
            if (operatorId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(operatorId)
            }
            writeString(sppVehicleNo)
        }
    }

    /**
     * Zero declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so the Parcelable machinery can find it; each
     * presence-flag check below consumes the flag int before the value.
     */
    companion object CREATOR : Parcelable.Creator<PurchaseHistory> {
        override fun createFromParcel(parcel: Parcel): PurchaseHistory {
            return PurchaseHistory(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PurchaseHistory?> {
            return arrayOfNulls(size)
        }
    }

}
