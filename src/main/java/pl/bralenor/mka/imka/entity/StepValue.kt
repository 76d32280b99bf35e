/*
 * Carries a step's level, labels, price, currency, discounts and nested response lines as one
 * Parcelable record, with its parcelling code generated by Parcelize.
 */
package pl.bralenor.mka.imka.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse
import java.math.BigDecimal

/**
 * Only level must be passed and it may be null; value is the single mutable property.
 */
@Parcelize
data class StepValue(
    val level: String?,
    val name: String? = null,
    var value: String? = null,
    val description: String? = null,
    val contractValue: String? = null,
    val operatorId: String? = null,
    val discounts: List<ValueAndDiscountRight>? = null,
    val lines: List<CDMWizzardStepItemResponse>? = null,
    val price: BigDecimal? = null,
    val currency: String? = null,
    val subtitle: String? = null
) : Parcelable
