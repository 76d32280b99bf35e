package pl.bralenor.mka.imka.util.view

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text size shrinks until its text fits the view's width on the set number of
 * lines.
 */
class AutoResizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** The rectangle TicketUiHelper's text size search measures the text into. */
    val textRect = RectF()

    /** The width the text is laid out in over several lines. */
    val widthLimit: Int get() = width - paddingLeft - paddingRight

    val spacingMult: Float get() = lineSpacingMultiplier

    val spacingAdd: Float get() = lineSpacingExtra

    /** Lowers the text size one pixel at a time until the text fits the width (not below 1 px). */
    fun shrinkToFit() {
        val available = width - paddingLeft - paddingRight
        if (available <= 0) {
            return
        }
        var size = textSize
        while (size > 1f && paint.measureText(text.toString()) > available.toFloat() * maxLines) {
            size -= 1f
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }
}
