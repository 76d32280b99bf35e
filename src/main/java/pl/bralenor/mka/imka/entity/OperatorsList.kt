/*
 * Holds the list Gson reads from the "operators" key, null by default.
 */
package pl.bralenor.mka.imka.entity

import com.google.gson.annotations.SerializedName as b_2

data class OperatorsList(
    @b_2("operators") val operators: List<OperatorsItem>? = null
)
