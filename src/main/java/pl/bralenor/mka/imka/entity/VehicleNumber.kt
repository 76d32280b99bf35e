/*
 * Holds one mutable vehicle number string, with data-class equality and copy.
 */
package pl.bralenor.mka.imka.entity

data class VehicleNumber(
    var vehicleNumber: String
)
