/*
 * Pairs an OperatorsItem with an optional Organizator as one Parcelable value.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrganizatorAndOperator(val organizator: Organizator?, val operatorsItem: OperatorsItem) : Parcelable
