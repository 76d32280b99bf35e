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
) {
    /**
     * The defaults constructor as the Java callers (ResponseCallback's card branch) reach it
     * (Kotlin's own is synthetic, so javac cannot see it): each set bit of mask, 1 for
     * lanriTraResponse up, takes that parameter's default.
     */
    constructor(lanriTraResponse: LanriTraResponse?, errorMessage: ErrorMessage?, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) null else lanriTraResponse, if (mask and 2 != 0) null else errorMessage)
}
