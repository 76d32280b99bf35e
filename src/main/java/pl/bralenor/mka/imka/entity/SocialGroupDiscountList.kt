/*
 * Holds a possibly null list of social group discounts as one value.
 */
package pl.bralenor.mka.imka.entity

data class SocialGroupDiscountList(
    val socialGroupDiscountList: List<SocialGroupDiscount>?
)
