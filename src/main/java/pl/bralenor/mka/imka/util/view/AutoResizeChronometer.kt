package pl.bralenor.mka.imka.util.view

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.Chronometer

/**
 * The chronometer of a start-stop parking, showing the time parked.
 */
class AutoResizeChronometer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Chronometer(context, attrs) {

    /** The rectangle TicketUiHelper's text size search measures the text into. */
    val textRect = RectF()

    /** The width the text is laid out in over several lines. */
    val widthLimit: Int get() = width - paddingLeft - paddingRight

    val spacingMult: Float get() = lineSpacingMultiplier

    val spacingAdd: Float get() = lineSpacingExtra
}
