/*
 * Pairs a fixed count with a nullable price text that stays reassignable.
 */
package pl.bralenor.mka.imka.entity

data class CountAndPrice (
        var price: String?,
        val count: Int
)
