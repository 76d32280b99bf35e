package app.ui

/**
 * The app's view helpers (one object; callers also reach it as ViewUtils). Touch listeners are
 * installed while holding it.
 */
object UiUtils
