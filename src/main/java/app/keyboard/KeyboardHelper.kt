package app.keyboard

import androidx.appcompat.app.AppCompatActivity
import pl.bralenor.mka.imka.util.KeyboardEditText

/**
 * Keyboard handling of the invoice data forms: a field whose keyboard is closed with back gives
 * up its focus, so the form stops editing it.
 */
object KeyboardHelper {
    @JvmStatic
    fun registerEditTexts(activity: AppCompatActivity, editTexts: Array<KeyboardEditText>) {
        for (editText in editTexts) {
            editText.setListener { it.clearFocus() }
        }
    }
}
