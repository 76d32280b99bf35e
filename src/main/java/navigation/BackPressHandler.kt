package navigation

/** A screen that handles the back press itself. */
interface BackPressHandler {
    fun handleBackPress(): Boolean
}
