/*
 * Pairs a category with an optional event and an integer view type.
 */
package pl.bralenor.mka.imka.entity.event

data class CategoriesAndEvents(
        val category: Category,
        val event: Event?,
        val viewType: Int)
