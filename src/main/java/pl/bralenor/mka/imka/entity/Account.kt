/*
 * Holds a user account record that Gson fills from the JSON keys named in each SerializedName, and
 * that Android can pass between components as a Parcelable. writeToParcel writes the fields in a
 * fixed order. Creator.createFromParcel reads them back in that same order and rebuilds the object
 * through the primary constructor. Nullable nested objects and list entries are each preceded by
 * an int flag (0 absent, 1 present), and booleans travel as ints. Any field added, removed or
 * moved in one method must change the same way in the other, or every later read is shifted.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.entity.billing.Billing
import pl.bralenor.mka.imka.entity.spp.VehiclesItem
import com.google.gson.annotations.SerializedName

/**
 * id, vehicles, companyInvoiceData and personalInvoiceData have no defaults, so a Kotlin caller
 * must pass them explicitly, even when passing null.
 */
data class Account(
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("flatNumber")
        val flatNumber: String? = null,
        @SerializedName("parkingPin")
        val parkingPin: String? = null,
        @SerializedName("postalCode")
        val postalCode: String? = null,
        @SerializedName("nameSurname")
        val nameSurname: String? = null,
        @SerializedName("vehicles")
        var vehicles: MutableList<VehiclesItem?>?,
        @SerializedName("adress")
        var adress: String? = null,
        @SerializedName("birthDate")
        val birthDate: String? = null,
        @SerializedName("buildNumber")
        val buildNumber: String? = null,
        @SerializedName("id")
        val id: Int,
        @SerializedName("nrAccount")
        val nrAccount: String? = null,
        @SerializedName("street")
        val street: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("photo")
        var photo: String? = null,
        @SerializedName("nrApp")
        val nrApp: String? = null,
        @SerializedName("kkGuid")

        var kKGuid: String? = null,

        @SerializedName("kkApiKey")
        var kkApiKey: String? = null,
        @SerializedName("kkApiUrl")
        var kkApiUrl: String? = null,
        @SerializedName("profilesEnabled")
        var profilesEnabled: Boolean = true,
        @SerializedName("isLight")
        var isLight: Boolean = true,
        @SerializedName("companyInvoiceData")
        var companyInvoiceData: Billing?,
        @SerializedName("personalInvoiceData")
        var personalInvoiceData: Billing?,
        @SerializedName("tpurseImkalight")
        var tpurseImkalight: Boolean = false,
        @SerializedName("paymentEmail")
        var paymentEmail: String? = null,
        @SerializedName("nip")
        var nip: String? = null

) : Parcelable {

    // 0 declares that no special objects such as file descriptors are written.
    override fun describeContents() = 0

    // writeString accepts null, so the plain string fields need no presence flag; only nested
    // objects and the list do.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(city)
        dest.writeString(flatNumber)
        dest.writeString(parkingPin)
        dest.writeString(postalCode)
        dest.writeString(nameSurname)
        // Presence flag, then size, then a presence flag before every item
        val vehicles = this.vehicles
        // A null list writes only the 0 flag with no size, which keeps it distinct from an empty
        // list, written as 1 then size 0.
        if (vehicles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vehicles.size)
            for (item in vehicles) {
                // A null entry is just a 0 flag, so the reader puts a null at the same index; [a,
                // null] writes 1, 2, 1, a's fields, 0.
                if (item == null) {
                    dest.writeInt(0)
                    continue
                }
                dest.writeInt(1)
                // The reader passes this stretch to VehiclesItem.CREATOR and then reads adress
                // straight after it, so both sides must agree on its length.
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(adress)
        dest.writeString(birthDate)
        dest.writeString(buildNumber)
        // id is a non-null Int and is written raw, with no flag.
        dest.writeInt(id)
        dest.writeString(nrAccount)
        dest.writeString(street)
        dest.writeString(email)
        dest.writeString(photo)
        dest.writeString(nrApp)
        dest.writeString(kKGuid)
        dest.writeString(kkApiKey)
        dest.writeString(kkApiUrl)
        // true is written as 1 and false as 0; the reader treats any nonzero value as true.
        dest.writeInt(if (profilesEnabled) 1 else 0)
        dest.writeInt(if (isLight) 1 else 0)
        val companyInvoiceData = this.companyInvoiceData
        // Same 0/1 presence flag as the list; when the flag is 1, Billing.CREATOR reads the object
        // that follows.
        if (companyInvoiceData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            companyInvoiceData.writeToParcel(dest, flags)
        }
        val personalInvoiceData = this.personalInvoiceData
        if (personalInvoiceData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            personalInvoiceData.writeToParcel(dest, flags)
        }
        dest.writeInt(if (tpurseImkalight) 1 else 0)
        dest.writeString(paymentEmail)
        dest.writeString(nip)
    }

    // Each read below matches one write in writeToParcel, in the same order.
    class Creator : Parcelable.Creator<Account> {
        override fun createFromParcel(source: Parcel): Account {
            val city = source.readString()
            val flatNumber = source.readString()
            val parkingPin = source.readString()
            val postalCode = source.readString()
            val nameSurname = source.readString()
            val vehicles: ArrayList<VehiclesItem?>?
            if (source.readInt() == 0) {
                vehicles = null
            } else {
                val size = source.readInt()
                vehicles = ArrayList(size)
                var i = 0
                // Runs exactly size times; each pass reads one flag and adds either null or one
                // item read by VehiclesItem.CREATOR.
                while (i != size) {
                    vehicles.add(if (source.readInt() == 0) null else VehiclesItem.CREATOR.createFromParcel(source))
                    i++
                }
            }
            val adress = source.readString()
            val birthDate = source.readString()
            val buildNumber = source.readString()
            val id = source.readInt()
            val nrAccount = source.readString()
            val street = source.readString()
            val email = source.readString()
            val photo = source.readString()
            val nrApp = source.readString()
            val kKGuid = source.readString()
            val kkApiKey = source.readString()
            val kkApiUrl = source.readString()
            // Decodes the ints written from profilesEnabled and isLight, in the same order.
            val profilesEnabled = source.readInt() != 0
            val isLight = source.readInt() != 0
            val companyInvoiceData = if (source.readInt() == 0) null else Billing.CREATOR.createFromParcel(source)
            val personalInvoiceData = if (source.readInt() == 0) null else Billing.CREATOR.createFromParcel(source)
            val tpurseImkalight = source.readInt() != 0
            val paymentEmail = source.readString()
            val nip = source.readString()
            // The arguments are positional, so their order must follow the constructor's parameter
            // order.
            return Account(city, flatNumber, parkingPin, postalCode, nameSurname, vehicles, adress, birthDate,
                    buildNumber, id, nrAccount, street, email, photo, nrApp, kKGuid, kkApiKey, kkApiUrl,
                    profilesEnabled, isLight, companyInvoiceData, personalInvoiceData, tpurseImkalight,
                    paymentEmail, nip)
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Account> = Creator()
    }
}
