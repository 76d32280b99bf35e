/*
 * Runs the given suspending block in the caller's coroutine and returns once it finishes.
 */
package app.ui

suspend fun postJourneyBlock(block: suspend () -> Unit) {
    block()
}
