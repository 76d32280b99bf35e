/*
 * Holds the data for an application activation: credentials, activation method and step, social
 * login fields, PIN, device data and photo. Gson maps each property to the JSON key in its
 * annotation. The class also implements Parcelable, so it can be passed between Android
 * components. writeToParcel and createFromParcel must handle the fields in the same order.
 */
package pl.bralenor.mka.imka.request

import android.os.Parcel
import android.os.Parcelable
import pl.bralenor.mka.imka.enum_.ActivationMethod
import pl.bralenor.mka.imka.enum_.ActivationStep
import com.google.gson.annotations.SerializedName as b_2

/**
 * The JSON key for facebookId is "socialId", not the property name; socialToken defaults to null
 * when omitted.
 */
data class ActivateApplicationRequest constructor(
        @b_2("email") val email: String?,
        @b_2("password") val password: String?,
        @b_2("method") var method: ActivationMethod,
        @b_2("step") var activationStep: ActivationStep,
        @b_2("socialId") val facebookId: String?,
        @b_2("name") val name: String?,
        @b_2("lastName") val lastName: String?,
        @b_2("pin") var pin: String?,
        @b_2("deviceData") val deviceData: String?,
        @b_2("photo") val photo: String?,
        @b_2("socialToken") val socialToken: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        // The enum is stored by name and restored with valueOf, so reading throws if the stored
        // name is null or matches no constant.
        parcel.writeString(method.name)
        // ActivationStep writes itself inline, so its own write order must match
        // ActivationStep.CREATOR, which reads it back at this position.
        activationStep.writeToParcel(parcel,flags)
        parcel.writeString(facebookId)
        parcel.writeString(name)
        parcel.writeString(lastName)
        parcel.writeString(pin)
        parcel.writeString(deviceData)
        parcel.writeString(photo)
        parcel.writeString(socialToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivateApplicationRequest> {
        override fun createFromParcel(parcel: Parcel): ActivateApplicationRequest {
            // The values are read positionally in constructor order, mirroring writeToParcel
            // exactly.
            return ActivateApplicationRequest(
                    parcel.readString(),
                    parcel.readString(),
                    ActivationMethod.valueOf(parcel.readString()!!),
                    ActivationStep.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ActivateApplicationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
