/*
 * Shows the schedules directions dialog with one button that gets press feedback and the caller's
 * click listener. When topMargin is positive, the dialog is moved by setting margins on the root
 * view: topMargin is reduced by a dimension resource, rightMargin is used as given, and the left
 * margin is a fixed 15dp.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.UiUtils as ViewUtils
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.BaseMapActivity

class SchedulesDirectionsDialog(
    context: BaseMapActivity, private val clickListener: View.OnClickListener, private val topMargin: Int, private val rightMargin: Int
) : Dialog(context) {
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.schedules_directions_dialog)
        window!!.decorView.setBackgroundResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val buttonDialog = findViewById<Button>(R.id.dialog_btn)
        val views = arrayOf<View?>(buttonDialog)
        for (view in views) {
            if (view != null) {
                // touch feedback, installed under the shared ViewUtils lock
                synchronized(ViewUtils) {
                    // Alpha drops to half while the button is pressed and returns to full on up or
                    // cancel. Returning false leaves the event unconsumed, so the click listener
                    // still receives the click.
                    view.setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
                        }
                        false
                    }
                }
            }
        }
        buttonDialog.setOnClickListener(clickListener)

        // A zero or negative topMargin leaves all margins as in the layout, so rightMargin then
        // has no effect either.
        if (topMargin > 0) {
            val wholeView = findViewById<View>(R.id.whole_view_dialog)
            if (wholeView.layoutParams is ViewGroup.MarginLayoutParams) {
                val p = wholeView.layoutParams as ViewGroup.MarginLayoutParams
                // 15dp is converted to pixels with the display density. With topMargin 200 and
                // text_dp_25 resolving to 60 px, the top margin becomes 140. rightMargin goes in
                // unchanged, as pixels.
                p.setMargins(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, context.resources.displayMetrics).toInt(),
                    topMargin - context.resources.getDimension(R.dimen.text_dp_25).toInt(), rightMargin, 0
                )
                wholeView.requestLayout()
            }
        }
    }
}
