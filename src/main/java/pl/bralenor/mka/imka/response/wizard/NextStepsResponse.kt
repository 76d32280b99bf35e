/*
 * Gson reads the "nextSteps" JSON key into steps; an absent key leaves it null.
 */
package pl.bralenor.mka.imka.response.wizard

import com.google.gson.annotations.SerializedName as b_2

data class NextStepsResponse(
    @b_2("nextSteps")
    val steps: List<CDMWizzardStepResponse>?
)
