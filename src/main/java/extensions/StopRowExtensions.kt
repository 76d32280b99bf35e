package extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.UiUtils

/** Sets the view's top and bottom margins to [top] and [bottom] dp (the stop list's indicator ends). */
fun View.setImageMargins(top: Int, bottom: Int, context: Context) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = UiUtils.dpToPx(top, context)
    params.bottomMargin = UiUtils.dpToPx(bottom, context)
    layoutParams = params
}

/** The text colour from the colour resource [color], as a call on the view. */
fun TextView.setTextColorFromResource(color: Int) = UiUtils.setTextColorFromResource(this, color)
