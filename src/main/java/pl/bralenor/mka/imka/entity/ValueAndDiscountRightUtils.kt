/*
 * Helpers that pick, filter and mark Discount objects against ValueAndDiscountRight entries and a
 * User, and that size a TextView by text length. Several functions change the count and choice
 * fields of the Discount objects passed in, so that state is shared with the caller.
 */
package pl.bralenor.mka.imka.entity

import android.widget.TextView
import pl.bralenor.mka.imka.entity.discount.Discount
import pl.bralenor.mka.imka.entity.discount.TypeAndCount
import pl.bralenor.mka.imka.entity.profile.User

object ValueAndDiscountRightUtils {

    /**
     * Drops discounts whose operator is in freeTravels, then keeps those the user holds, matched
     * by id and operator. With no user match it returns the last selected discount or else the
     * zero-rate one. If valueAndDiscountRightList is given, it returns the cheapest matching
     * entry's discount. Otherwise it returns the highest-rate user discount.
     */
    fun getMinDiscountForUserAndForOperator(user: User, discountListTmp: List<Discount>, lastSelectedDiscount: ValueAndDiscountRight?, valueAndDiscountRightList: List<ValueAndDiscountRight>? = null,
                                            freeTravels: List<Int> = arrayListOf()): Discount? {
        val discounts: List<Discount> = discountListTmp.filter { it.operatorId.toInt() !in freeTravels }
        val userDiscount = discounts.filter { discount -> user.discounts?.any { it.id == discount.id && discount.operatorId == it.operatorId } ?: false }

        return when {
            discounts.isNullOrEmpty() -> null
            userDiscount.isNullOrEmpty() -> when (lastSelectedDiscount) {
                null -> discounts.find { it.rate == 0.00 }
                else -> discounts.find { it.id == lastSelectedDiscount.discount?.id }
            }
            valueAndDiscountRightList != null -> {
                val valueAndDiscounts = valueAndDiscountRightList.filter { it.discount in userDiscount }
                // Yields null if no priced entry carries a user discount.
                valueAndDiscounts.sortedBy { it.price }.firstOrNull()?.discount
            }
            else -> userDiscount.sortedByDescending { it.rate }[0]
        }
    }

    /**
     * Sizes are in sp, so a 15-character name gets 20f and a 41-character one gets 16f.
     */
    fun changeTextSize(name: String, tv: TextView) {
        val length = name.length
        tv.textSize = when (length) {
            in 0..10 -> 22f
            in 11..20 -> 20f
            in 21..40 -> 18f
            else -> 16f
        }
    }

    /**
     * Keeps, in their original order, the entries whose discount id matches any id in
     * discountList.
     */
    fun List<ValueAndDiscountRight>.getFilterListValueAndDiscountRight(discountList: List<Discount>): List<ValueAndDiscountRight> {

        val filterList: ArrayList<ValueAndDiscountRight> = arrayListOf()
        forEach { v ->
            if (discountList.any { d -> d.id == v.discount?.id }) {
                filterList.add(v)
            }
        }
        return filterList
    }

    fun getNoHumanDiscounts(discounts: List<Discount>, typeAndCountsList: ArrayList<TypeAndCount>): Unit {
        if (discounts.isNotEmpty() && typeAndCountsList.isNotEmpty()) {
            // Adds each type's count to the first discount of that type and marks that discount
            // chosen; types with no matching discount are skipped.
            typeAndCountsList.forEach { v -> discounts.firstOrNull { d -> d.type == v.type }?.run { count += v.count; choice = true } }
        }
    }

    /**
     * Returns null when there is no zero-rate discount or no entry for it; otherwise it returns
     * that single entry, with its discount chosen and count set to 1.
     */
    fun getNoRateDiscountAndSelect(valueAndDiscountRightList: List<ValueAndDiscountRight>, discountList: List<Discount>): List<ValueAndDiscountRight>? {
        val discount = discountList.find { it.rate == 0.00 }
        var list: ArrayList<ValueAndDiscountRight>? = null
        if (discount != null) {
            val data = valueAndDiscountRightList.find { it.discount?.id == discount.id }
            data?.run {

                this.discount?.choice = true
                this.discount?.count = 1
                list = arrayListOf(this)
            }
        }
        return list
    }

    fun unSelectTickets(discountList: List<Discount>) {
        discountList.forEach {
            // Clears the selection state that the functions above set.
            it.count = 0
            it.choice = false
        }
    }
}
