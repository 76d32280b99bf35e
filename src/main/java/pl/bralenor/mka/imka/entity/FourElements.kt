/*
 * A read-only, Serializable tuple of four values whose toString prints, for example, (1, a, null,
 * 2.0).
 */
package pl.bralenor.mka.imka.entity

import java.io.Serializable

data class FourElements<out A, out B, out C, out D>(val first: A, val second: B, val third:C, val fourth:D) : Serializable {
    override fun toString() = "($first, $second, $third, $fourth)"
}
