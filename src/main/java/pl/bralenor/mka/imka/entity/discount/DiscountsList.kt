package pl.bralenor.mka.imka.entity.discount

import com.google.gson.annotations.SerializedName as b_2

/**
 * DiscountsList entity
 *
 * @property discountsList list of discounts
 */
data class DiscountsList(

    @b_2("socialGroups")
    val discountsList: List<Discount>?

)
