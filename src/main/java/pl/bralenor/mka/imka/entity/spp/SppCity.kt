/*
 * Plain data holder for a city's id and its optional name and description.
 */
package pl.bralenor.mka.imka.entity.spp

data class SppCity (
    val id: Long,
    val cityName: String?,
    val description: String?

    )
