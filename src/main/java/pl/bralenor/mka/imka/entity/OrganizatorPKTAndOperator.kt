/*
 * Pairs an OperatorsItem with an optional OrganizatorPKT as one Parcelable value.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrganizatorPKTAndOperator(val organizator: OrganizatorPKT?, val operatorsItem: OperatorsItem) : Parcelable
