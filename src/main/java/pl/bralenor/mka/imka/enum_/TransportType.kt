/*
 * Defines seven transport kinds, each with an integer code, plus stateless lookups that turn a
 * code, a textual kind, an operator id or a location-type constant into Android resource ids for
 * icons, colours, backgrounds, stop markers and map arrows. Textual kinds and operator ids become
 * a constant through fromSCString and getTypeFromOperator. Most lookups instead take the plain Int
 * code, compare it with each constant's value, and fall back to a fixed default for unmatched or
 * null codes. Map arrows combine a type with an azimuth: the public arrow lookups pick one of five
 * private arrow sets, and each set splits 0..360 into compass sectors using
 * calculateAzimuthRanges. Nothing is cached or shared between calls, so the functions can be
 * called in any order.
 */
package pl.bralenor.mka.imka.enum_

import pl.bralenor.mka.imka.R

/**
 * The Int-keyed lookups below compare against each constant's value, so the codes must stay unique
 * and unchanged for the mappings to keep working.
 */
enum class TransportType(val value: Int) {
    TRAIN(0),
    BUS(1),
    TRAM(2),
    AUTOBUS(3),
    WALK(4),
    WAIT(5),
    LINE_UNKNOWN(6),
    ;


    companion object {
        /**
         * Returns the first constant whose code equals value. A code with no match, such as 7 or
         * -1, makes first throw NoSuchElementException instead of returning a default.
         */
        fun fromInt(value: Int) = TransportType.values().first { it.value == value }


        /**
         * Branches are tried top to bottom, so if a TransportIconTypeEnum value equals a literal
         * in an earlier branch, the earlier branch wins. "BUS" yields AUTOBUS, while "MINIBUS"
         * yields BUS. Null and any unmatched string fall through to AUTOBUS.
         */
        fun fromSCString(scString: String?): TransportType {
            return when (scString) {
                "WALK" -> WALK
                "BUS", TransportIconTypeEnum.LINE_BUS.value -> AUTOBUS
                "TRAIN", TransportIconTypeEnum.LINE_TRAIN.value, "RAIL" -> TRAIN
                "TRAM", TransportIconTypeEnum.LINE_TRAM.value -> TRAM
                "MINIBUS", TransportIconTypeEnum.LINE_MINIBUS.value -> BUS
                // No plain literal leads to LINE_UNKNOWN; this branch is the only way fromSCString
                // produces it.
                TransportIconTypeEnum.LINE_UNKNOWN.value -> LINE_UNKNOWN
                "WAIT" -> WAIT
                else -> AUTOBUS
            }
        }

        /**
         * Only four codes have explicit branches. AUTOBUS, WALK, WAIT, LINE_UNKNOWN and any other
         * integer all end up with the same marker drawable.
         */
        fun getMarkerTransport(type: Int): Int {
            return when (type) {
                TRAIN.value -> R.drawable.ic_marker_train
                BUS.value -> R.drawable.ic_marker_bus
                TRAM.value -> R.drawable.ic_marker_tram
                AUTOBUS.value -> R.drawable.ic_autibus

                else -> (R.drawable.ic_autibus)
            }
        }


        /**
         * WALK and WAIT get their own icons. LINE_UNKNOWN (6) and out-of-range codes fall back to
         * the train icon, the same one TRAIN gets.
         */
        fun getTransportIconBlue(type: Int): Int {
            return when (type) {
                TRAIN.value -> R.drawable.ic_train_blue
                BUS.value -> R.drawable.ic_bus_blue
                TRAM.value -> R.drawable.ic_tram_blue
                AUTOBUS.value -> R.drawable.ic_autobus_blue
                WALK.value -> R.drawable.ic_walk_blue
                WAIT.value -> R.drawable.ic_clock_blue
                else -> (R.drawable.ic_train_blue)
            }
        }

        /**
         * The when has only an else branch, so every input yields the same grey colour and the
         * argument is never examined.
         */
        fun getVariantColor(transportType: Int): Int {
            return when (transportType) {
                else -> R.color.gray_BC
            }
        }

        /**
         * Like getVariantColor, this returns one grey marker for any input, null included.
         */
        fun getVariantMarker(transportType: Int?): Int {
            return when (transportType) {
                else -> R.drawable.ic_oval_grey_marker
            }
        }
        /**
         * Uses the palette shared by getTransportColor: violet for TRAIN, red for BUS, orange for
         * TRAM and green for AUTOBUS. WALK and WAIT get grey, while LINE_UNKNOWN reaches violet
         * through the else branch.
         */
        fun getTransportRoundBackground(type: Int): Int {
            return when (type) {
                TRAIN.value -> R.drawable.violet7c_background
                BUS.value -> R.drawable.red15_background
                TRAM.value -> R.drawable.orange07_background
                AUTOBUS.value -> R.drawable.green92_background_round
                WALK.value,WAIT.value -> R.drawable.gray_background

                else -> (R.drawable.violet7c_background)
            }
        }

        /**
         * BUS maps to the mini-bus drawable and AUTOBUS to the bus drawable, matching
         * fromSCString's mapping of "MINIBUS" to BUS and "BUS" to AUTOBUS. WALK and WAIT reuse the
         * blue icons rather than monitored ones.
         */
        fun getTransportMonitoredIconWhite(type: Int): Int {
            return when (type) {
                TRAIN.value -> R.drawable.ic_train_monitored
                BUS.value -> R.drawable.ic_mini_bus_monitored
                TRAM.value -> R.drawable.ic_tram_monitored
                AUTOBUS.value -> R.drawable.ic_bus_monitored
                WALK.value -> R.drawable.ic_walk_blue
                WAIT.value -> R.drawable.ic_clock_blue
                else -> (R.drawable.ic_train_monitored)
            }
        }
        /**
         * Returns R.color ids rather than drawables, grouped like getTransportRoundBackground. An
         * unmatched code such as LINE_UNKNOWN gets TRAIN's violet.
         */
        fun getTransportColor(type: Int): Int {
            return when (type) {

                TRAIN.value -> R.color.violet_7C
                BUS.value -> R.color.red_15
                TRAM.value -> R.color.orange_07
                AUTOBUS.value -> R.color.green_92
                WALK.value, WAIT.value ->  R.color.gray_light_97
                else ->  R.color.violet_7C
            }

        }



        /**
         * AUTOBUS, WALK and WAIT share the green dot, and anything unmatched gets violet.
         */
        fun getTransportStopMarker(type: Int): Int {
            return when (type) {
                TRAIN.value -> R.drawable.ic_oval_violet
                BUS.value -> R.drawable.ic_oval_red
                TRAM.value -> R.drawable.ic_oval_orange
                AUTOBUS.value, WALK.value, WAIT.value -> R.drawable.ic_oval_green
                else -> ( R.drawable.ic_oval_violet)
            }

        }
        /**
         * Uses exactly the same grouping and fallback as getTransportStopMarker, only with the
         * _empty drawables.
         */
        fun getTransportStopMarkerEmpty(type: Int): Int {
            return when (type) {
                TRAIN.value -> R.drawable.ic_oval_violet_empty
                BUS.value -> R.drawable.ic_oval_red_empty
                TRAM.value -> R.drawable.ic_oval_orange_empty
                AUTOBUS.value, WALK.value, WAIT.value -> R.drawable.ic_oval_green_empty
                else -> ( R.drawable.ic_oval_violet_empty)
            }

        }

        /**
         * The parameter defaults to null, so a call without an argument lands on the grey
         * drawable, as do WALK, WAIT and LINE_UNKNOWN. Unlike most lookups here, AUTOBUS maps to a
         * blue drawable rather than a green one.
         */
        fun getTopTransportIndicatorBackground(integer: Int? = null): Int {
            return when (integer) {

                TRAIN.value -> R.drawable.top_violet_oval_indicator
                BUS.value -> R.drawable.top_red_oval_indicator
                TRAM.value -> R.drawable.top_orange_oval_indicator_only
                AUTOBUS.value -> R.drawable.top_blue_oval_indicator

                else -> R.drawable.top_grey_oval_indicator
            }
        }

        /**
         * Has the same branch set as the top variant: the four vehicle codes get their own
         * drawable, and null or any other code gets grey.
         */
        fun getBottomTransportIndicatorBackground(integer: Int? = null): Int {
            return when (integer) {
                TRAIN.value -> R.drawable.bottom_violet_oval_indicator
                BUS.value -> R.drawable.bottom_red_oval_indicator
                TRAM.value -> R.drawable.bottom_orange_oval_indicator
                AUTOBUS.value -> R.drawable.bottom_blue_oval_indicator
                else -> R.drawable.bottom_grey_oval_indicator
            }
        }

        /**
         * Differs from getTopTransportIndicatorBackground in three ways: TRAM gets the drawable
         * without the _only suffix, AUTOBUS shares green with WALK and WAIT, and the fallback is
         * violet rather than grey.
         */
        fun getTransportIndicatorBackground(type: Int): Int {
            return when (type) {

                TRAIN.value -> R.drawable.top_violet_oval
                BUS.value -> R.drawable.top_red_oval
                TRAM.value -> R.drawable.top_orange_oval_indicator
                AUTOBUS.value, WALK.value ,WAIT.value -> R.drawable.top_green_oval_indicator

                else -> R.drawable.top_violet_oval
            }
        }

        /**
         * WALK and WAIT share one light-grey background. LINE_UNKNOWN and unmatched codes fall
         * back to TRAIN's violet background.
         */
        fun getTransportBackground(type: Int): Int {
            return when (type) {
                TRAIN.value -> R.drawable.violet_train_background
                BUS.value -> R.drawable.red_bus_background
                TRAM.value -> R.drawable.orange_tram_background
                AUTOBUS.value -> R.drawable.green_autobus_background
                WALK.value, WAIT.value -> R.drawable.very_light_gray_background

                else -> (R.drawable.violet_train_background)
            }
        }
        /**
         * The only Int-keyed lookup here with an explicit LINE_UNKNOWN branch. WALK, WAIT and
         * unmatched codes fall back to the autobus icon.
         */
        fun getTransportIconOnGrayBackground(type: Int): Int {
            return when (type) {
                TRAIN.value -> R.drawable.ic_train_on_gray_background
                BUS.value -> R.drawable.ic_bus_on_gray_background
                TRAM.value -> R.drawable.ic_tram_on_gray_background
                AUTOBUS.value -> R.drawable.ic_autobus_on_gray_background
                LINE_UNKNOWN.value -> R.drawable.ic_unknown_line_on_gray_background
                else -> { R.drawable.ic_autobus_on_gray_background}
            }
        }

        /**
         * WALK and WAIT return blue icons rather than white ones. LINE_UNKNOWN falls back to the
         * white train icon.
         */
        fun getTransportIconWhite(type: Int): Int {
            return when (type) {
                TRAIN.value -> R.drawable.ic_train_white
                BUS.value -> R.drawable.ic_bus_white
                TRAM.value -> R.drawable.ic_tram_white
                AUTOBUS.value -> R.drawable.ic_autobus_white
                WALK.value -> R.drawable.ic_walk_blue
                WAIT.value -> R.drawable.ic_clock_blue
                else -> (R.drawable.ic_train_white)
            }
        }

        /**
         * Keyed by the location enum rather than an Int code. RAIL, MINIBUS, TRAM and BUS reuse
         * the colours getTransportColor gives TRAIN, BUS, TRAM and AUTOBUS. UNKNOWN gets grey, and
         * null or any unlisted constant gets violet.
         */
        fun getTransportLocationIconColor(tlite: TransportLocationIconTypeEnum?):Int{
            return when(tlite){
                TransportLocationIconTypeEnum.RAIL -> R.color.violet_7C
                TransportLocationIconTypeEnum.MINIBUS -> R.color.red_15
                TransportLocationIconTypeEnum.TRAM -> R.color.orange_07
                TransportLocationIconTypeEnum.BUS -> R.color.green_92
                TransportLocationIconTypeEnum.UNKNOWN -> R.color.gray_light_97
                else -> R.color.violet_7C
            }
        }

        /**
         * There is no BUS branch, so BUS, null (the default) and any unlisted constant all get the
         * autobus marker. UNKNOWN has its own drawable.
         */
        fun getTransportLocationMapIndicator(tlite: TransportLocationIconTypeEnum? = null):Int{
            return when(tlite){
                TransportLocationIconTypeEnum.RAIL -> R.drawable.ic_train_marker
                TransportLocationIconTypeEnum.MINIBUS -> R.drawable.ic_bus_marker
                TransportLocationIconTypeEnum.TRAM -> R.drawable.ic_tram_marker
                TransportLocationIconTypeEnum.UNKNOWN -> R.drawable.ic_unknown
                else -> R.drawable.ic_autobus_marker
            }
        }

        /**
         * The parameter is non-null, so the else branch only catches constants not listed here.
         * UNKNOWN gets a grey round background.
         */
        fun getTransportLocationRoundBackground(type: TransportLocationIconTypeEnum): Int {
            return when (type) {
                TransportLocationIconTypeEnum.RAIL -> R.drawable.violet7c_background
                TransportLocationIconTypeEnum.MINIBUS -> R.drawable.red15_background
                TransportLocationIconTypeEnum.TRAM -> R.drawable.orange07_background
                TransportLocationIconTypeEnum.BUS -> R.drawable.green92_background_round
                TransportLocationIconTypeEnum.UNKNOWN -> R.drawable.grey_background_round

                else -> (R.drawable.violet7c_background)
            }
        }

        /**
         * Has the same branch set as getTopTransportIndicatorBackground: AUTOBUS maps to blue, and
         * null or any other code maps to grey.
         */
        fun getTransportIndicatorBackgroundNoRadius(integer: Int? = null ): Int {
            return when (integer) {

                TRAIN.value -> R.drawable.violet_indicator
                BUS.value -> R.drawable.red_indicator
                TRAM.value -> R.drawable.orange_indicator
                AUTOBUS.value -> R.drawable.blue_indicator

                else -> R.drawable.grey_indicator
            }
        }
        /**
         * AUTOBUS, WALK, WAIT and the else branch all give the same marker, so only TRAIN, BUS and
         * TRAM get a marker of their own.
         */
        fun getTransportMapIndicator(integer: Int? = null):Int{
            return when (integer) {
                TRAIN.value -> R.drawable.ic_train_marker
                BUS.value -> R.drawable.ic_bus_marker
                TRAM.value -> R.drawable.ic_tram_marker
                AUTOBUS.value, WALK.value, WAIT.value -> R.drawable.ic_autobus_marker
                else -> (R.drawable.ic_autobus_marker)
            }
        }


        /**
         * All five arrow lookups share this sector test and differ only in the drawables they
         * return. With the default 0..360 range the bounds are
         * [0,22,67,112,157,202,247,292,338,360]. Ranges are inclusive and are tested in order, so
         * a shared bound goes to the earlier sector: 22 is north, 23 is north-east, 338 is
         * north-west and 339 is north again. An azimuth outside from..to, such as -10 or 400,
         * matches nothing and gets the south arrow.
         */
        private fun getUnknownArrow(azimuth: Int, from: Int = 0, to: Int = 360): Int{
            val mutableList = calculateAzimuthRanges(from, to)
            val azimuth0 : Boolean  = (azimuth in mutableList[0]..mutableList[1])
            val azimuth1 : Boolean  = (azimuth in mutableList[1]..mutableList[2])
            val azimuth2 : Boolean  = (azimuth in mutableList[2]..mutableList[3])
            val azimuth3 : Boolean  = (azimuth in mutableList[3]..mutableList[4])
            val azimuth4 : Boolean  = (azimuth in mutableList[4]..mutableList[5])
            val azimuth5 : Boolean  = (azimuth in mutableList[5]..mutableList[6])
            val azimuth6 : Boolean  = (azimuth in mutableList[6]..mutableList[7])
            val azimuth7 : Boolean  = (azimuth in mutableList[7]..mutableList[8])
            val azimuth8 : Boolean  = (azimuth in mutableList[8]..mutableList[9])

            return when {
                azimuth0 -> R.drawable.ic_arrow_grey_n
                azimuth1 -> R.drawable.ic_arrow_grey_ne
                azimuth2 -> R.drawable.ic_arrow_grey_e
                azimuth3 -> R.drawable.ic_arrow_grey_se
                azimuth4 -> R.drawable.ic_arrow_grey_s
                azimuth5 -> R.drawable.ic_arrow_grey_sw
                azimuth6 -> R.drawable.ic_arrow_grey_w
                azimuth7 -> R.drawable.ic_arrow_grey_nw
                azimuth8 -> R.drawable.ic_arrow_grey_n
                else -> R.drawable.ic_arrow_grey_s
            }
        }

        /**
         * Applies the same sector test with the train arrow set. For example, azimuth 100 falls in
         * 68..112 and returns the east arrow.
         */
        private fun getTrainArrow(azimuth: Int, from: Int = 0, to: Int = 360): Int{
            val mutableList = calculateAzimuthRanges(from, to)
            val azimuth0 : Boolean  = (azimuth in mutableList[0]..mutableList[1])
            val azimuth1 : Boolean  = (azimuth in mutableList[1]..mutableList[2])
            val azimuth2 : Boolean  = (azimuth in mutableList[2]..mutableList[3])
            val azimuth3 : Boolean  = (azimuth in mutableList[3]..mutableList[4])
            val azimuth4 : Boolean  = (azimuth in mutableList[4]..mutableList[5])
            val azimuth5 : Boolean  = (azimuth in mutableList[5]..mutableList[6])
            val azimuth6 : Boolean  = (azimuth in mutableList[6]..mutableList[7])
            val azimuth7 : Boolean  = (azimuth in mutableList[7]..mutableList[8])
            val azimuth8 : Boolean  = (azimuth in mutableList[8]..mutableList[9])

            return when {
                azimuth0 -> R.drawable.ic_arrow_purple_n
                azimuth1 -> R.drawable.ic_arrow_purple_ne
                azimuth2 -> R.drawable.ic_arrow_purple_e
                azimuth3 -> R.drawable.ic_arrow_purple_se
                azimuth4 -> R.drawable.ic_arrow_purple_s
                azimuth5 -> R.drawable.ic_arrow_purple_sw
                azimuth6 -> R.drawable.ic_arrow_purple_w
                azimuth7 -> R.drawable.ic_arrow_purple_nw
                azimuth8 -> R.drawable.ic_arrow_purple_n
                else -> R.drawable.ic_arrow_purple_s
            }
        }

        /**
         * Also serves as the fallback arrow set for both map-arrow lookups. Azimuth 200 falls in
         * 158..202 and gives the south arrow, the same drawable returned for an out-of-range
         * azimuth.
         */
        private fun getBusArrow(azimuth: Int, from: Int = 0, to: Int = 360): Int{
            val mutableList = calculateAzimuthRanges(from, to)
            val azimuth0 : Boolean  = (azimuth in mutableList[0]..mutableList[1])
            val azimuth1 : Boolean  = (azimuth in mutableList[1]..mutableList[2])
            val azimuth2 : Boolean  = (azimuth in mutableList[2]..mutableList[3])
            val azimuth3 : Boolean  = (azimuth in mutableList[3]..mutableList[4])
            val azimuth4 : Boolean  = (azimuth in mutableList[4]..mutableList[5])
            val azimuth5 : Boolean  = (azimuth in mutableList[5]..mutableList[6])
            val azimuth6 : Boolean  = (azimuth in mutableList[6]..mutableList[7])
            val azimuth7 : Boolean  = (azimuth in mutableList[7]..mutableList[8])
            val azimuth8 : Boolean  = (azimuth in mutableList[8]..mutableList[9])

            return when {
                azimuth0 -> R.drawable.ic_arrow_red_n
                azimuth1 -> R.drawable.ic_arrow_red_ne
                azimuth2 -> R.drawable.ic_arrow_red_e
                azimuth3 -> R.drawable.ic_arrow_red_se
                azimuth4 -> R.drawable.ic_arrow_red_s
                azimuth5 -> R.drawable.ic_arrow_red_sw
                azimuth6 -> R.drawable.ic_arrow_red_w
                azimuth7 -> R.drawable.ic_arrow_red_nw
                azimuth8 -> R.drawable.ic_arrow_red_n
                else -> R.drawable.ic_arrow_red_s
            }
        }

        /**
         * Returns the AUTOBUS arrow set. For example, azimuth 45 falls in 23..67 and gives the
         * north-east arrow.
         */
        private fun getAutobusArrow(azimuth: Int, from: Int = 0, to: Int = 360): Int{
            val mutableList = calculateAzimuthRanges(from, to)
            val azimuth0 : Boolean  = (azimuth in mutableList[0]..mutableList[1])
            val azimuth1 : Boolean  = (azimuth in mutableList[1]..mutableList[2])
            val azimuth2 : Boolean  = (azimuth in mutableList[2]..mutableList[3])
            val azimuth3 : Boolean  = (azimuth in mutableList[3]..mutableList[4])
            val azimuth4 : Boolean  = (azimuth in mutableList[4]..mutableList[5])
            val azimuth5 : Boolean  = (azimuth in mutableList[5]..mutableList[6])
            val azimuth6 : Boolean  = (azimuth in mutableList[6]..mutableList[7])
            val azimuth7 : Boolean  = (azimuth in mutableList[7]..mutableList[8])
            val azimuth8 : Boolean  = (azimuth in mutableList[8]..mutableList[9])

            return when {
                azimuth0 -> R.drawable.ic_arrow_green_n
                azimuth1 -> R.drawable.ic_arrow_green_ne
                azimuth2 -> R.drawable.ic_arrow_green_e
                azimuth3 -> R.drawable.ic_arrow_green_se
                azimuth4 -> R.drawable.ic_arrow_green_s
                azimuth5 -> R.drawable.ic_arrow_green_sw
                azimuth6 -> R.drawable.ic_arrow_green_w
                azimuth7 -> R.drawable.ic_arrow_green_nw
                azimuth8 -> R.drawable.ic_arrow_green_n
                else -> R.drawable.ic_arrow_green_s
            }
        }

        /**
         * Like the other four arrow lookups, this builds a fresh bounds list on every call from
         * its from and to arguments.
         */
        private fun getTramArrow(azimuth: Int, from: Int = 0, to: Int = 360): Int {
            val mutableList = calculateAzimuthRanges(from,to)
            val azimuth0: Boolean = azimuth in mutableList[0]..mutableList[1]
            val azimuth1: Boolean = azimuth in mutableList[1]..mutableList[2]
            val azimuth2: Boolean = azimuth in mutableList[2]..mutableList[3]
            val azimuth3: Boolean = azimuth in mutableList[3]..mutableList[4]
            val azimuth4: Boolean = azimuth in mutableList[4]..mutableList[5]
            val azimuth5: Boolean = azimuth in mutableList[5]..mutableList[6]
            val azimuth6: Boolean = azimuth in mutableList[6]..mutableList[7]
            val azimuth7: Boolean = azimuth in mutableList[7]..mutableList[8]
            val azimuth8: Boolean = azimuth in mutableList[8]..mutableList[9]

            return when {
                azimuth0 ->  R.drawable.ic_arrow_orange_n
                azimuth1 ->   R.drawable.ic_arrow_orange_ne
                azimuth2 ->   R.drawable.ic_arrow_orange_e
                azimuth3 ->  R.drawable.ic_arrow_orange_se
                azimuth4 ->  R.drawable.ic_arrow_orange_s
                azimuth5 ->  R.drawable.ic_arrow_orange_sw
                azimuth6 ->  R.drawable.ic_arrow_orange_w
                azimuth7 ->  R.drawable.ic_arrow_orange_nw
                azimuth8 ->  R.drawable.ic_arrow_orange_n

                else -> R.drawable.ic_arrow_orange_s
            }
        }

        /**
         * Both public arrow lookups rely on the default 0..360 bounds, so only azimuths in that
         * span get a directional arrow. UNKNOWN is the only route to the grey arrow set, and the
         * else branch covers constants not listed here.
         */
        fun getTransportLocationMapArrow(type: TransportLocationIconTypeEnum, azimuth: Int): Int{
            return  when(type){
               TransportLocationIconTypeEnum.RAIL -> getTrainArrow(azimuth)
               TransportLocationIconTypeEnum.MINIBUS -> getBusArrow(azimuth)
               TransportLocationIconTypeEnum.TRAM -> getTramArrow(azimuth)
               TransportLocationIconTypeEnum.BUS -> getAutobusArrow(azimuth)
               TransportLocationIconTypeEnum.UNKNOWN -> getUnknownArrow(azimuth)
               else -> getBusArrow(azimuth)
           }
        }

        /**
         * BUS, WALK, WAIT, LINE_UNKNOWN and any other code all get the getBusArrow set. The grey
         * arrow set cannot be reached from this Int-keyed path.
         */
        fun getTransportMapArrow(type: Int, azimuth: Int): Int{
            return  when{
                type == TRAIN.value -> getTrainArrow(azimuth)
                type == TRAM.value -> getTramArrow(azimuth)
                type == AUTOBUS.value -> getAutobusArrow(azimuth)
                else -> getBusArrow(azimuth)
            }
        }

        // Sector bounds for eight compass directions; the north sector wraps around both ends.
        fun calculateAzimuthRanges(from: Int, to: Int): MutableList<Int>{
            // Integer division applies here: 360/8 is 45 and step/2 is 22, so offsets truncate and
            // the 292..338 sector comes out one degree wider than the rest. If to - from is below
            // 8, step becomes 0 and every bound except the last two equals from.
            val step = (to - from) / 8
            // Always holds exactly ten bounds (from, seven inner bounds, to - step/2, and to),
            // because the arrow lookups index positions 0 to 9. A shorter list would make them
            // throw IndexOutOfBoundsException.
            val range = mutableListOf<Int>()
            range.add(from)
            // The inner bounds sit half a step off the multiples of step, so each sector is
            // centred on its compass angle. With the defaults, east at 90 spans 67..112.
            for(i in 0..6){
                range.add(from + step/2 + i*step)
            }
            range.add(to - step/2)
            range.add(to)
            return range
        }

        /**
         * Only ids 1 and 2 are special-cased; every other id, including 0 and negatives, maps to
         * AUTOBUS. Id 2 is also the one geBlueIconByOperatorType tests for trams.
         */
        fun getTypeFromOperator(operatorId: Long): TransportType{
            return when {
                operatorId == 1L -> TRAIN

                operatorId == 2L -> TRAM

                else -> AUTOBUS
            }
        }

        /**
         * The operator type is checked first. The tram icon requires the URBAN type, id 2 and a
         * numeric nr below 100: with those, nr "8" gives the tram icon and "150" the autobus icon.
         */
        fun geBlueIconByOperatorType(operatorType: String, operatorId: Long, nr: String): Int {
            if (operatorType == OperatorTypeEum.CARRIER.value) {
                return R.drawable.ic_bus_blue
            } else if (operatorType == OperatorTypeEum.RAIL.value) {
                return R.drawable.ic_train_blue
            } else if (operatorType == OperatorTypeEum.URBAN.value) {
                if (operatorId == 2L) {
                    try {
                        // A non-numeric nr such as "N5" makes toInt throw NumberFormatException,
                        // which the catch absorbs, so control falls through to the autobus icon. A
                        // negative number such as "-3" passes the below-100 test.
                        if (nr.toInt() < 100) {
                            return R.drawable.ic_tram_blue
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            // Reached by any operator type other than CARRIER or RAIL that does not pass the tram
            // test, including URBAN with an id other than 2.
            return R.drawable.ic_autobus_blue
        }
    }
}
