package pl.bralenor.mka.imka.entity

/**
 * A discount id with the operator it belongs to: LoadDiscountsSuspend groups the ids by operator
 * before loading the discounts operator by operator. The wizard's discount step also keeps each
 * id's ticket type and currency, and groups by type first.
 */
data class OperatorIdDiscountId @JvmOverloads constructor(
    val operatorId: Long,
    val discountId: String,
    val type: String? = null,
    val currency: String? = null
)
