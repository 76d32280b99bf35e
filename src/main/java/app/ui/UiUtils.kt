package app.ui

import android.content.Context
import android.util.Patterns
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.google.android.material.search.b_2
import pl.bralenor.mka.imka.R

/**
 * The app's view helpers (one object; callers also reach it as ViewUtils). Touch listeners are
 * installed while holding it.
 */
object UiUtils {
    /**
     * Runs [action] on a click, dropping clicks that follow the last one within half a second.
     */
    @JvmStatic
    fun View.setDebouncedClickListener(action: () -> Any?) {
        setOnClickListener(DebouncedClickListener(500L) { action() })
    }

    /**
     * Gives each view the app's touch feedback (dimmed while pressed).
     */
    @JvmStatic
    fun setTouchListeners(vararg views: View?) {
        for (view in views) {
            view?.setOnTouchListener(b_2(view, 3))
        }
    }

    /**
     * Enables or disables the button and gives it the background of that state: [background]
     * while enabled, [disabledBackground] while not. A new background brings its own padding;
     * with [keepPadding] the button keeps the padding it had.
     */
    @JvmStatic
    fun Button.setButtonState(
        context: Context,
        enabled: Boolean,
        background: Int = R.drawable.bt_state,
        disabledBackground: Int = R.drawable.bt_state_disabled,
        keepPadding: Boolean = false
    ) {
        val left = paddingLeft
        val top = paddingTop
        val right = paddingRight
        val bottom = paddingBottom
        isEnabled = enabled
        setBackground(ContextCompat.getDrawable(context, if (enabled) background else disabledBackground))
        if (keepPadding) {
            setPadding(left, top, right, bottom)
        }
    }

    /**
     * The form Java callers use, with the defaults mask of the call: bits 4, 8 and 16 take the
     * defaults of background, disabledBackground and keepPadding.
     */
    @JvmStatic
    fun `setButtonState$default`(
        utils: UiUtils, button: Button, context: Context, enabled: Boolean,
        background: Int, disabledBackground: Int, keepPadding: Boolean, mask: Int
    ) {
        button.setButtonState(
            context, enabled,
            if (mask and 4 != 0) R.drawable.bt_state else background,
            if (mask and 8 != 0) R.drawable.bt_state_disabled else disabledBackground,
            if (mask and 16 != 0) false else keepPadding
        )
    }

    /** An e-mail address of the usual form (name@domain.tld). */
    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * A tax number (NIP): ten digits, dashes allowed between them, whose last digit is the check
     * digit, the sum of the first nine weighted 6, 5, 7, 2, 3, 4, 5, 6, 7, modulo 11.
     */
    @JvmStatic
    fun isValidNip(nip: String?): Boolean {
        val digits = nip?.replace("-", "") ?: return false
        if (digits.length != 10 || !digits.all { it in '0'..'9' }) return false
        val weights = intArrayOf(6, 5, 7, 2, 3, 4, 5, 6, 7)
        val sum = weights.indices.sumOf { weights[it] * (digits[it] - '0') }
        return sum % 11 == digits[9] - '0'
    }

    /**
     * The AES key of the app's stored data (the tickets and the previous version's saved login),
     * decoded from its hex form. The source carries no key: [STORAGE_KEY_HEX] is a placeholder of
     * AES length, so data written by a real build does not decrypt here.
     */
    @JvmStatic
    fun hexToBytes(): ByteArray =
        STORAGE_KEY_HEX.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    private const val STORAGE_KEY_HEX = "00000000000000000000000000000000"
}
