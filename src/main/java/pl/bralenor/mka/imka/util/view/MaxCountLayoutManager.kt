/*
 * A vertical LinearLayoutManager whose measured height can be capped at maxCount rows, sized from
 * the first child only. Any maxCount of zero or below leaves the height untouched.
 */
package pl.bralenor.mka.imka.util.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MaxCountLayoutManager : LinearLayoutManager {

    /**
     * Default -1 disables the cap.
     */
    @JvmField
    var maxCount = -1

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Vertical, not reversed, with no context.
     */
    constructor() : super(null, VERTICAL, false)

    // Limits the measured height to maxCount rows (with margins) plus the vertical padding.
    override fun setMeasuredDimension(position: Int, offset: Int) {
        var newOffset = offset

        if (childCount != 0 && maxCount > 0) {
            val height = getChildAt(0)!!.height
            val theLayoutParams = getChildAt(0)!!.layoutParams as RecyclerView.LayoutParams
            val verticalMargins = theLayoutParams.topMargin + theLayoutParams.bottomMargin

            // For example, paddingTop 8, child height 48, margins 4 + 4 and maxCount 3 give 8 + 56
            // × 3 + 8 = 184.
            newOffset = (paddingTop + (height + verticalMargins) * maxCount + paddingBottom)

        }

        // The cap only shrinks the height offered in offset. With offset 150 and a computed 184,
        // the original 150 is kept.
        if (newOffset > 0 && newOffset < offset) {
            super.setMeasuredDimension(position, newOffset)
        } else {
            super.setMeasuredDimension(position, offset)
        }
    }

}
