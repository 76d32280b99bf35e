package extensions

import android.view.View
import app.ui.UiUtils

/** Gives this view and [others] the app's touch feedback, in the form view.setTouchListeners(a, b). */
fun View.setTouchListeners(vararg others: View?) = UiUtils.setTouchListeners(this, *others)
