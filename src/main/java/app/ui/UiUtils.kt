package app.ui

import android.view.View
import com.google.android.material.search.b_2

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
}
