/*
 * Pairs an icon type code with a mutable selection flag that starts unselected.
 */
package pl.bralenor.mka.imka.entity

data class SavedLocationIconItem(
    val iconType: Int,
    var selected: Boolean = false
)
