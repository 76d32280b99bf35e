/*
 * Maps a nullable TransportLocationIconTypeEnum to drawable resource ids for oval, square and
 * grey-background transport indicators. Unlike CicoDevice, these functions only return the id and
 * leave applying it to the caller. Each one is a plain when with no shared state. Every one has an
 * else branch, so null always gets a fallback drawable.
 */
package pl.bralenor.mka.imka.enum_

import pl.bralenor.mka.imka.R

object TransportLocationIconTypeUtils {

    /**
     * Shares drawables with CicoDevice: RAIL and MINIBUS give the same violet and red bottom ovals
     * as TI and TBUS there, while null falls to grey here rather than blue.
     */
    fun getBottomTransportIndicatorBackground(tlite: TransportLocationIconTypeEnum? = null): Int {
        return when (tlite) {
            TransportLocationIconTypeEnum.RAIL -> R.drawable.bottom_violet_oval_indicator
            TransportLocationIconTypeEnum.BUS -> R.drawable.bottom_blue_oval_indicator
            TransportLocationIconTypeEnum.TRAM -> R.drawable.bottom_orange_oval_indicator
            TransportLocationIconTypeEnum.MINIBUS -> R.drawable.bottom_red_oval_indicator
            else -> R.drawable.bottom_grey_oval_indicator
        }
    }

    fun getTopTransportIndicatorBackground(tlite: TransportLocationIconTypeEnum? = null): Int {
        return when (tlite) {
            TransportLocationIconTypeEnum.RAIL -> R.drawable.top_violet_oval_indicator
            TransportLocationIconTypeEnum.BUS -> R.drawable.top_blue_oval_indicator
            // TRAM is the one case that uses the top_orange_oval_indicator_only drawable rather
            // than a plain top oval.
            TransportLocationIconTypeEnum.TRAM -> R.drawable.top_orange_oval_indicator_only
            TransportLocationIconTypeEnum.MINIBUS -> R.drawable.top_red_oval_indicator
            else -> R.drawable.top_grey_oval_indicator
        }
    }

    fun getTransportIndicatorBackgroundNoRadius(tlite: TransportLocationIconTypeEnum? = null): Int {
        return when (tlite) {
            TransportLocationIconTypeEnum.RAIL -> R.drawable.violet_indicator
            TransportLocationIconTypeEnum.BUS -> R.drawable.blue_indicator
            TransportLocationIconTypeEnum.TRAM -> R.drawable.orange_indicator
            TransportLocationIconTypeEnum.MINIBUS -> R.drawable.red_indicator
            else -> R.drawable.grey_indicator
        }
    }

    /**
     * This function has no default argument, so callers must pass the type. UNKNOWN gets its own
     * icon, and only null or any other constant reaches the grey stop icon.
     */
    fun getTransportIconOnGrayBackground(tlite: TransportLocationIconTypeEnum?): Int {
        return when (tlite) {
            TransportLocationIconTypeEnum.RAIL -> R.drawable.ic_train_on_gray_background
            TransportLocationIconTypeEnum.BUS -> R.drawable.ic_autobus_on_gray_background
            TransportLocationIconTypeEnum.TRAM -> R.drawable.ic_tram_on_gray_background
            TransportLocationIconTypeEnum.MINIBUS -> R.drawable.ic_bus_on_gray_background
            TransportLocationIconTypeEnum.UNKNOWN -> R.drawable.ic_unknown_line
            else -> R.drawable.ic_stop_grey
        }
    }
}
