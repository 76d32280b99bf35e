/*
 * Holds a label and id with an optional value, as a Parcelable.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrganizatorPKT(
    val label: String,
    val value: String? = null,
    val id: String
) : Parcelable
