/*
 * Maps a transport device code, held as a raw Int, to drawable resources and applies them to
 * views. fromInt turns a code into a constant. Every other helper matches the Int against
 * TBUS.value and TI.value and picks one drawable. It then either passes that drawable to
 * WorkUtils.setDrawableBackground with the view and the context's resources, or sets it directly
 * on a TextView. None of the helpers keeps state, so they can be called in any order.
 */
package pl.bralenor.mka.imka.enum_

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.work.WorkUtils
import pl.bralenor.mka.imka.R

/**
 * value is the code every helper compares against; if two constants shared a code, fromInt would
 * return the one declared first.
 */
enum class CicoDevice(val value: Int) {
    TBUS(0),
    TI(1);

    companion object {
        /**
         * first throws NoSuchElementException when no constant has the code, e.g. fromInt(2), so
         * callers that may see other codes must check before calling.
         */
        fun fromInt(type: Int) = values().first { it.value == type }
        fun getIcon(view: ImageView, type: Int, context: Context) {
            // An unknown type returns before anything is drawn, so the view keeps whatever
            // background it already had.
            val icon = when (type) {
                TBUS.value -> R.drawable.ic_cico_bus
                TI.value -> R.drawable.ic_cico_train
                else -> return
            }
            WorkUtils.setDrawableBackground(
                context,
                context.resources,
                icon,
                "{\n            context.re\u2026 context.theme)\n        }",
                view
            )
        }

        fun getGreyIcon(view: ImageView, type: Int, context: Context) {
            // Uses the same code mapping as getIcon, but with icons drawn on a grey background;
            // unknown types also leave the view unchanged.
            val icon = when (type) {
                TBUS.value -> R.drawable.ic_bus_on_gray_background
                TI.value -> R.drawable.ic_train_on_gray_background
                else -> return
            }
            WorkUtils.setDrawableBackground(
                context,
                context.resources,
                icon,
                "{\n            context.re\u2026 context.theme)\n        }",
                view
            )
        }

        fun getTransportRoundBackground(view: TextView, type: Int, lineName: String) {
            // Unlike the icon helpers, an unknown type does not return early: it falls back to the
            // green round background, and the line name is set in every case.
            val drawable = when (type) {
                TBUS.value -> R.drawable.red15_background
                TI.value -> R.drawable.violet7c_background
                else -> R.drawable.green92_background_round
            }
            view.setBackgroundResource(drawable)
            view.text = lineName
        }

        // The indicator helpers below as calls on the indicator view, the form the stop list
        // (StopListAdapter) uses.
        @JvmName("topIndicatorOf")
        fun ImageView.getTopTransportIndicatorBackground(deviceValue: Int? = null, context: Context) =
            getTopTransportIndicatorBackground(this, deviceValue, context)
        @JvmName("bottomIndicatorOf")
        fun ImageView.getBottomTransportIndicatorBackground(deviceValue: Int? = null, context: Context) =
            getBottomTransportIndicatorBackground(this, deviceValue, context)
        @JvmName("topBottomIndicatorOf")
        fun ImageView.getTopBottomTransportIndicatorBackground(deviceValue: Int? = null, context: Context) =
            getTopBottomTransportIndicatorBackground(this, deviceValue, context)
        @JvmName("noRadiusIndicatorOf")
        fun ImageView.getTransportIndicatorBackgroundNoRadius(deviceValue: Int? = null, context: Context) =
            getTransportIndicatorBackgroundNoRadius(this, deviceValue, context)

        /**
         * deviceValue may be null; null and any code other than 0 or 1 fall to the grey top
         * indicator. Because context follows the defaulted parameter, a call that leaves out
         * deviceValue must name context.
         */
        fun getTopTransportIndicatorBackground(
            view: ImageView,
            deviceValue: Int? = null,
            context: Context
        ) {

            val bottomTransportIndicatorBackground = when (deviceValue) {
                TBUS.value -> R.drawable.top_red_oval_indicator
                TI.value -> R.drawable.top_violet_oval_indicator
                else -> R.drawable.top_grey_oval_indicator
            }

            WorkUtils.setDrawableBackground(
                context,
                context.resources,
                bottomTransportIndicatorBackground,
                "{\n            context.re\u2026 context.theme)\n        }",
                view
            )
        }

        /**
         * The fallback here is blue rather than grey as in the top variant, so a top and bottom
         * pair drawn for an unknown code differ in colour.
         */
        fun getBottomTransportIndicatorBackground(
            view: ImageView,
            deviceValue: Int? = null,
            context: Context
        ) {

            val bottomTransportIndicatorBackground = when (deviceValue) {
                TBUS.value -> R.drawable.bottom_red_oval_indicator
                TI.value -> R.drawable.bottom_violet_oval_indicator
                else -> R.drawable.bottom_blue_oval_indicator
            }

            WorkUtils.setDrawableBackground(
                context,
                context.resources,
                bottomTransportIndicatorBackground,
                "{\n            context.re\u2026 context.theme)\n        }",
                view
            )
        }

        /**
         * Picks the combined top-and-bottom indicator with the same red, violet and blue-fallback
         * choice as the bottom variant.
         */
        fun getTopBottomTransportIndicatorBackground(
            view: ImageView,
            deviceValue: Int? = null,
            context: Context
        ) {

            val topBottomTransportIndicatorBackground = when (deviceValue) {
                TBUS.value -> R.drawable.bottom_top_red_oval_indicator
                TI.value -> R.drawable.bottom_top_violet_oval_indicator
                else -> R.drawable.bottom_top_blue_oval_indicator
            }

            WorkUtils.setDrawableBackground(
                context,
                context.resources,
                topBottomTransportIndicatorBackground,
                "{\n            context.re\u2026 context.theme)\n        }",
                view
            )
        }

        /**
         * This is the square variant; like the bottom and combined variants, it falls back to
         * blue.
         */
        fun getTransportIndicatorBackgroundNoRadius(
            view: ImageView,
            deviceValue: Int? = null,
            context: Context
        ) {

            val bottomTransportIndicatorBackground = when (deviceValue) {
                TBUS.value -> R.drawable.red_indicator
                TI.value -> R.drawable.violet_indicator
                else -> R.drawable.blue_indicator
            }

            WorkUtils.setDrawableBackground(
                context,
                context.resources,
                bottomTransportIndicatorBackground,
                "{\n            context.re\u2026 context.theme)\n        }",
                view
            )
        }
    }
}
