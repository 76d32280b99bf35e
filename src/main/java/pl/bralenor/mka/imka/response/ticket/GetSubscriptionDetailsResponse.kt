/*
 * Wraps a subscription-details reply. The JSON key data maps to the field subscriptionDetails, and
 * both fields may be null.
 */
package pl.bralenor.mka.imka.response.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.bralenor.mka.imka.response.Result
import com.google.gson.annotations.SerializedName

@Parcelize
data class GetSubscriptionDetailsResponse(

	@SerializedName("result")
	val result: Result? = null,

	@SerializedName("data")
	val subscriptionDetails: SubscriptionDetails? = null

) : Parcelable
