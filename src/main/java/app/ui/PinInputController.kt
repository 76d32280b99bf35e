/*
 * Drives a four-field PIN entry in which every field is masked. Typing in a field moves focus to
 * the next one. Filling the fourth field hides the keyboard, locks that field and passes the four
 * texts, joined in order, to the StringCallback. The shared state is currentFocus, which the text,
 * key and touch callbacks read to choose the field that acts next, and which they set themselves.
 * Touching any field clears all four and restarts at the first, and delete steps back one field at
 * a time.
 */
package app.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import activation.ui.UiPostAction

class PinInputController(
    private val firstDigitField: TextInputEditText,
    private val secondDigitField: TextInputEditText,
    private val thirdDigitField: TextInputEditText,
    private val fourthDigitField: TextInputEditText,
    private val activity: AppCompatActivity,
    private val listener: StringCallback
) : TextWatcher, View.OnTouchListener, View.OnFocusChangeListener, View.OnKeyListener {

    /**
     * The field that text and delete events are taken to belong to. Each focus move in this class
     * sets it explicitly next to requestFocus.
     */
    private var currentFocus: TextInputEditText

    init {
        firstDigitField.transformationMethod = MaskedPasswordTransformation.instance
        secondDigitField.transformationMethod = MaskedPasswordTransformation.instance
        thirdDigitField.transformationMethod = MaskedPasswordTransformation.instance
        fourthDigitField.transformationMethod = MaskedPasswordTransformation.instance

        firstDigitField.addTextChangedListener(this)
        secondDigitField.addTextChangedListener(this)
        thirdDigitField.addTextChangedListener(this)
        fourthDigitField.addTextChangedListener(this)

        firstDigitField.setOnKeyListener(this)
        secondDigitField.setOnKeyListener(this)
        thirdDigitField.setOnKeyListener(this)
        fourthDigitField.setOnKeyListener(this)

        attachTouchListener(firstDigitField)
        attachTouchListener(secondDigitField)
        attachTouchListener(thirdDigitField)
        attachTouchListener(fourthDigitField)

        currentFocus = firstDigitField
    }

    /** The first field, where entry starts: the PIN dialog and the biometric fallback focus it. */
    @JvmField
    val inputView: TextInputEditText = firstDigitField

    val context: Context
        get() = activity

    /** Focuses the first field and opens the keyboard for it (UiPostAction kind 3). */
    fun showKeyboard() = UiPostAction(this, 3).run()

    /**
     * Sends touches to onTouch, which returns true and so consumes them. A tap on any field
     * therefore resets the whole entry.
     */
    fun attachTouchListener(et: TextInputEditText) {
        et.setOnTouchListener { view, event -> onTouch(view, event) }
    }

    /**
     * Shows the keyboard for the field only when the activity already has a focused view, then
     * records it as current. v must be one of the TextInputEditText fields, because of the cast.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (v != null && activity.currentFocus != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(v, 0)
            }
            currentFocus = v as TextInputEditText
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * The same watcher sits on all four fields, so it uses currentFocus, not s, to tell which
     * field changed. Example: typing 7 while currentFocus is the second field moves focus to the
     * third. Empty text does nothing, as after the setText("") calls in onTouch or onKey, so
     * clearing never moves focus forward.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            when (currentFocus) {
                firstDigitField -> {
                    secondDigitField.requestFocus()
                    currentFocus = secondDigitField
                }
                secondDigitField -> {
                    thirdDigitField.requestFocus()
                    currentFocus = thirdDigitField
                }
                thirdDigitField -> {
                    fourthDigitField.requestFocus()
                    currentFocus = fourthDigitField
                }
                // The locked fourth field takes no more input until onTouch makes it focusable
                // again.
                fourthDigitField -> {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(fourthDigitField.windowToken, 0)
                    fourthDigitField.isCursorVisible = false
                    fourthDigitField.isFocusable = false
                    fourthDigitField.isFocusableInTouchMode = false

                    // The texts are joined with no separator, e.g. fields holding 1, 2, 3 and 4
                    // give "1234".
                    listener.onResult(firstDigitField.text.toString() + secondDigitField.text.toString() + thirdDigitField.text.toString() + fourthDigitField.text.toString())
                }
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Each clear fires afterTextChanged with empty text, which does nothing, so focus does not
        // move during the reset.
        firstDigitField.setText("")
        secondDigitField.setText("")
        thirdDigitField.setText("")
        fourthDigitField.setText("")
        // Undoes the lock that afterTextChanged puts on the fourth field when entry completes.
        fourthDigitField.isCursorVisible = true
        fourthDigitField.isFocusable = true
        fourthDigitField.isFocusableInTouchMode = true

        firstDigitField.requestFocus()
        currentFocus = firstDigitField
        // The keyboard is only requested when the activity already has a focused view.
        if (activity.currentFocus != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(firstDigitField, 0)
        }
        return true
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Acting only on ACTION_DOWN makes one press clear one field, not a second one on key
            // up.
            if (event?.action != KeyEvent.ACTION_DOWN) return false
            when (currentFocus) {
                firstDigitField -> {
                    firstDigitField.setText("")
                    firstDigitField.requestFocus()
                    currentFocus = firstDigitField
                }
                // A non-empty current field is cleared in place. An empty one passes the delete
                // back: the previous field is cleared and focused. Example: with currentFocus on
                // an empty third field, delete clears the second field and moves there.
                secondDigitField -> {
                    if (secondDigitField.text.toString().isNotEmpty()) {
                        secondDigitField.setText("")
                    } else {
                        firstDigitField.setText("")
                        firstDigitField.requestFocus()
                        currentFocus = firstDigitField
                    }
                }
                thirdDigitField -> {
                    if (thirdDigitField.text.toString().isNotEmpty()) {
                        thirdDigitField.setText("")
                    } else {
                        secondDigitField.setText("")
                        secondDigitField.requestFocus()
                        currentFocus = secondDigitField
                    }
                }
                // From the fourth field, delete always clears the third field and moves back,
                // without checking the fourth field's own text.
                fourthDigitField -> {
                    thirdDigitField.setText("")
                    thirdDigitField.requestFocus()
                    currentFocus = thirdDigitField
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter is consumed, so it neither moves focus nor submits. Every other key returns
            // false and keeps its default handling.
            return true
        }
        return false
    }
}
