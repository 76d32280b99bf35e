/*
 * Parcelable ticket record whose properties are all mutable and non-null, with parcelling
 * generated by Parcelize.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketFree(
    var name: String, var info: String, var info2: String,
    var transportType: Int, var logo: Int, var tmpNumber: String,
    var tmpInfoDetails: String, var tmpInfoDetails2: String
) : Parcelable
