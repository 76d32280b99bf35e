package pl.bralenor.mka.imka.entity

import pl.bralenor.mka.imka.response.ErrorMessage
import pl.bralenor.mka.imka.response.LanriTraResponse

/**
 * The card reply the main screen observes: the card when it was downloaded, otherwise the message
 * to show.
 */
data class LanriTraAndMsgResponse(
        val lanriTraResponse: LanriTraResponse? = null,
        val errorMessage: ErrorMessage? = null
)
