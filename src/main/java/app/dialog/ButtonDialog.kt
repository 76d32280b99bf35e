/*
 * Shows a dialog whose layout and wiring depend on kind. TYPE_FAVOURITE shows the favourite
 * schedules layout and puts clickListener on its button. Any other kind shows the scan vehicle
 * number layout, where clickListener goes on the dismiss text and the button gets a ClickHandler.
 * Both branches clear the window background, stretch the dialog to full width and, when topMargin
 * is positive, set margins on the root view.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.listeners.ClickHandler
import app.ui.UiUtils as ViewUtils
import app.ui.UiUtils.dpToPx
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.BasedActivity

class ButtonDialog(
    context: BasedActivity, private val clickListener: View.OnClickListener, private val topMargin: Int, private val kind: Int
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // In each branch super.onCreate runs first and setContentView runs before any
        // findViewById, because the lookups only find views after the layout is set.
        when (kind) {

            TYPE_FAVOURITE -> {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.favourite_schedules_dialog)
                window!!.decorView.setBackgroundResource(android.R.color.transparent)
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val buttonDialog = findViewById<Button>(R.id.dialog_btn)
                ViewUtils.setTouchListeners(buttonDialog)
                buttonDialog.setOnClickListener(clickListener)
                // If the margin is applied, the top is topMargin minus text_dp_25 in pixels: 300
                // with a 75 px dimension gives 225. Left is 15dp and right is 35dp. Root params
                // without margin support skip this step.
                if (topMargin > 0) {
                    val wholeView = findViewById<View>(R.id.whole_view_dialog)
                    if (wholeView.layoutParams is ViewGroup.MarginLayoutParams) {
                        val p = wholeView.layoutParams as ViewGroup.MarginLayoutParams
                        p.setMargins(
                            15.dpToPx(context), topMargin - context.resources.getDimension(R.dimen.text_dp_25).toInt(), 35.dpToPx(context), 0
                        )
                        wholeView.requestLayout()
                    }
                }
            }

            else -> {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.scan_vehicle_number_dialog)
                window!!.decorView.setBackgroundResource(android.R.color.transparent)
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val buttonDialog = findViewById<Button>(R.id.dialog_btn)
                ViewUtils.setTouchListeners(buttonDialog)
                val tv = findViewById<TextView>(R.id.btn_dismiss)
                tv.setOnClickListener(clickListener)
                // The main button gets a ClickHandler built from this dialog, not the caller's
                // listener; only the dismiss text uses clickListener.
                buttonDialog.setOnClickListener(ClickHandler(
                    this@ButtonDialog, 11
                ))
                if (topMargin > 0) {
                    val wholeView = findViewById<View>(R.id.whole_view_dialog)
                    if (wholeView.layoutParams is ViewGroup.MarginLayoutParams) {
                        val p = wholeView.layoutParams as ViewGroup.MarginLayoutParams
                        // Unlike the favourite branch, topMargin is used without subtracting
                        // text_dp_25, and the sides are 40dp left and 10dp right.
                        p.setMargins(
                            40.dpToPx(context), topMargin, 10.dpToPx(context), 0
                        )
                        wholeView.requestLayout()
                    }
                }
            }
        }

    }

    companion object {
        /**
         * TYPE_FAVOURITE is the only named kind, so every other value selects the scan layout.
         */
        const val TYPE_FAVOURITE = 0
    }

}
