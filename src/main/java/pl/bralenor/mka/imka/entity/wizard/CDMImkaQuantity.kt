/*
 * Gson-mapped pair of a nullable string value and a nullable count, read from JSON "value" and
 * "quantity".
 */
package pl.bralenor.mka.imka.entity.wizard

import com.google.gson.annotations.SerializedName

/**
 * Entity class for quantity
 */
data class CDMImkaQuantity(
        @SerializedName("value")
        val value: String?,

        @SerializedName("quantity")
        val quantity: Int?
) {
    override fun toString() = "CDMImkaQuantity(value=$value, quantity=$quantity)"
}
