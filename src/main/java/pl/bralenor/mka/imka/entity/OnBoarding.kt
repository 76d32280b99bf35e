/*
 * Groups a title string, an info string and a raw resource id.
 */
package pl.bralenor.mka.imka.entity

data class OnBoarding(
        val tittle: String,
        val info: String,
        val rawRes:Int
)
