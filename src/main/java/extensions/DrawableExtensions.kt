package extensions

import android.graphics.drawable.Drawable

/** Sizes the drawable to width x height from its top-left corner (as an ImageSpan needs). */
fun Drawable.setSize(width: Int, height: Int) {
    setBounds(0, 0, width, height)
}
