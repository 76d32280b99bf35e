package pl.bralenor.mka.imka.response.map

import pl.bralenor.mka.imka.entity.ErrorMsg

/**
 * What the details screen observes: the vehicle's details when the request succeeded, and the
 * message of its result (code 0 with details, another code or -1 without).
 */
data class TransportLocationDetailsResponseErrorMsg(
    val transportLocationDetails: TransportLocationDetails? = null,
    val errorMsg: ErrorMsg? = null
) {
    /**
     * The defaults constructor as the Java callers reach it (Kotlin's own is synthetic, so javac
     * cannot see it): each set bit of mask, 1 for transportLocationDetails up, takes that parameter's default.
     */
    constructor(transportLocationDetails: TransportLocationDetails?, errorMsg: ErrorMsg?, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) null else transportLocationDetails, if (mask and 2 != 0) null else errorMsg)
}
