/*
 * Wraps a nullable list of City values in one holder.
 */
package pl.bralenor.mka.imka.response.spp

import pl.bralenor.mka.imka.entity.spp.City

data class Cities(
    val sppCities: List<City>?
)
