/*
 * Bundles a list of TicketFree records with name, info texts and Int logos as one Parcelable.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketFreePackage(var name: String, var info: String, var info2: String,
                             var tickets: List<TicketFree>, var logos: List<Int>):
        Parcelable
