/*
 * Thin Kotlin wrappers that forward each call straight to the matching DateUtils or UiUtils
 * static, letting callers write receiver-style calls such as view.setDebouncedClickListener { } or
 * "2024".parseCalendarLocal(format).
 */
package wizardutil

import android.content.Context
import android.view.View
import app.ui.DatePickerCallback
import app.ui.DateUtils
import app.ui.UiUtils
import java.util.Calendar

/* The step sheets' extension forms of DateUtils and UiUtils. */

fun String.parseCalendarLocal(format: String): Calendar? = DateUtils.parseCalendarLocal(this, format)

fun View.setDebouncedClickListener(action: () -> Unit) = UiUtils.setDebouncedClickListener(this, action)

fun showDatePickerWithRange(context: Context, callback: DatePickerCallback, minDate: Calendar, maxDate: Calendar) =
    DateUtils.showDatePickerWithRange(context, callback, minDate, maxDate)
