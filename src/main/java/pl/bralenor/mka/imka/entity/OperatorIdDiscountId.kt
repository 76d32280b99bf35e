package pl.bralenor.mka.imka.entity

/**
 * A discount id with the operator it belongs to: LoadDiscountsSuspend groups the ids by operator
 * before loading the discounts operator by operator.
 */
data class OperatorIdDiscountId(
    val operatorId: Long,
    val discountId: String
)
