package pl.bralenor.mka.imka.entity.discount

import vd.b_2

/**
 * DiscountsList entity
 *
 * @property discountsList list of discounts
 */
data class DiscountsList(

    @b_2("socialGroups")
    val discountsList: List<Discount>?

)
