/*
 * Holds one payment option: label, value, numeric paymentType, optional type, merchantId and
 * description, and a PIN flag, parcelable between Android components.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

@Parcelize
data class PaymentType(
    val label: String,
    var value: String,
    var pinRequired: Boolean = false,
    var paymentType: Int,
    var type: String? = null,
    @SerializedName("merchantId")
    var merchantId: String? = null,
    var description: String? = null
) : Parcelable {
    // Deep copy through a JSON round trip.
    fun copy() : PaymentType {
        // Gson writes this object to JSON and reads it back, so the result shares no instance with
        // the original.
        return Gson().fromJson(
            Gson().toJson(this),
            PaymentType::class.java
        )
    }
}
