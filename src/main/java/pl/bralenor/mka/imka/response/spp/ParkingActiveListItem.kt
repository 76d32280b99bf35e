/*
 * Describes one active parking entry with twelve fields and carries it through a Parcel.
 * writeToParcel emits the fields in declaration order: the id as a plain long, strings through
 * writeString, and each nullable number as a 0 or 1 flag followed by the value when present.
 * createFromParcel passes its reads straight into the constructor in that same positional order.
 * Adding, removing or reordering a field therefore means changing both methods together.
 */
package pl.bralenor.mka.imka.response.spp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParkingActiveListItem(

    var id: Long,

    @SerializedName("vehicleRegistrationNumber")
    val vehicleRegistrationNumber: String? = null,

    @SerializedName("payedAmount")
    val payedAmount: Double? = null,

    @SerializedName("payedTime")
    var payedTime: Int? = null,

    @SerializedName("parkingType")
    val parkingType: String? = null,

    @SerializedName("parkingEnd")
    val parkingEnd: String? = null,

    @SerializedName("vehicleId")
    val vehicleId: Long? = null,

    @SerializedName("vehicleName")
    val vehicleName: String? = null,

    @SerializedName("parkingBegin")
    val parkingBegin: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("paymentType")
    val paymentType: String? = null,

    @SerializedName("tariffId")
    val tariffId: Long? = null
) : Parcelable {
	override fun writeToParcel(out: Parcel, flags: Int) = with(out){

		writeLong(id)
		writeString(vehicleRegistrationNumber)
		// payedAmount, payedTime, vehicleId and tariffId all use this flag-then-value pattern
		// because primitive writes cannot carry null, so a null tariffId writes only a 0 and no
		// long.
		if (payedAmount == null) writeInt(0) else {
			writeInt(1)
			writeDouble(payedAmount)
		}
		// payedTime is a var, so it is copied to a local first, since the compiler smart-casts
		// only the local to a non-null Int.
		val time = payedTime
		if (time == null) writeInt(0) else {
			writeInt(1)
			writeInt(time)
		}
		writeString(parkingType)
		writeString(parkingEnd)
		if (vehicleId == null) writeInt(0) else {
			writeInt(1)
			writeLong(vehicleId)
		}
		writeString(vehicleName)
		writeString(parkingBegin)
		writeString(status)
		writeString(paymentType)
		if (tariffId == null) writeInt(0) else {
			writeInt(1)
			writeLong(tariffId)
		}}

	override fun describeContents(): Int = 0

	override fun toString(): String =
    "ParkingActiveListItem(id=$id, vehicleRegistrationNumber=$vehicleRegistrationNumber, payedAmount=$payedAmount, payedTime=$payedTime, parkingType=$parkingType, parkingEnd=$parkingEnd, vehicleId=$vehicleId, vehicleName=$vehicleName, parkingBegin=$parkingBegin, status=$status, paymentType=$paymentType, tariffId=$tariffId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParkingActiveListItem) return false

        if (id != other.id) return false
        if (vehicleRegistrationNumber != other.vehicleRegistrationNumber) return false
        if (payedAmount != other.payedAmount) return false
        if (payedTime != other.payedTime) return false
        if (parkingType != other.parkingType) return false
        if (parkingEnd != other.parkingEnd) return false
        if (vehicleId != other.vehicleId) return false
        if (vehicleName != other.vehicleName) return false
        if (parkingBegin != other.parkingBegin) return false
        if (status != other.status) return false
        if (paymentType != other.paymentType) return false
        if (tariffId != other.tariffId) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the id and folds in each later field as 31 * result + hash, with a null
        // field adding 0, so an entry whose only set value is id 2 hashes to 2 multiplied by 31
        // eleven times, with Int overflow wrapping the result.
        var result = id.hashCode()
        result = 31 * result + (vehicleRegistrationNumber?.hashCode() ?: 0)
        result = 31 * result + (payedAmount?.hashCode() ?: 0)
        result = 31 * result + (payedTime?.hashCode() ?: 0)
        result = 31 * result + (parkingType?.hashCode() ?: 0)
        result = 31 * result + (parkingEnd?.hashCode() ?: 0)
        result = 31 * result + (vehicleId?.hashCode() ?: 0)
        result = 31 * result + (vehicleName?.hashCode() ?: 0)
        result = 31 * result + (parkingBegin?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (tariffId?.hashCode() ?: 0)
        return result
    }

	companion object CREATOR : Parcelable.Creator<ParkingActiveListItem> {
		override fun createFromParcel(parcel: Parcel): ParkingActiveListItem {
			return ParkingActiveListItem(
				parcel.readLong(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readLong()
			)
		}

		override fun newArray(size: Int): Array<ParkingActiveListItem?> {
			return arrayOfNulls(size)
		}
	}
}
