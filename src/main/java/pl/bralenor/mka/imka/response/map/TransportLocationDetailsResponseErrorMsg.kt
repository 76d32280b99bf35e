package pl.bralenor.mka.imka.response.map

import pl.bralenor.mka.imka.entity.ErrorMsg

/**
 * What the details screen observes: the vehicle's details when the request succeeded, and the
 * message of its result (code 0 with details, another code or -1 without).
 */
data class TransportLocationDetailsResponseErrorMsg(
    val transportLocationDetails: TransportLocationDetails? = null,
    val errorMsg: ErrorMsg? = null
)
