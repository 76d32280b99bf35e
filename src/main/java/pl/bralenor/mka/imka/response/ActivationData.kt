/*
 * Gson maps the JSON key activationResult onto the activation field.
 */
package pl.bralenor.mka.imka.response

import pl.bralenor.mka.imka.entity.Activation
import com.google.gson.annotations.SerializedName as b_2

data class ActivationData(
    @b_2("activationResult")
    val activation: Activation
)
