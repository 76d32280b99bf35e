/*
 * Describes a payment card that Gson maps from JSON by the listed field names and that can be
 * written to a Parcel.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only cardId is declared non-null, and cardName is the one field that can be reassigned after
 * construction.
 */
@Parcelize
data class PaymentCard(
    @b_2("cardId")
    val cardId: String,
    @b_2("cardType")
    val cardType: String?,
    @b_2("panNumber")
    val panNumber: String?,
    @b_2("applyDate")
    val applyDate: String?,
    @b_2("cardName")
    var cardName: String?
) : Parcelable
