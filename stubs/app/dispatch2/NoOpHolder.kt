// Stands in for kotlinx.coroutines' DefaultDelay as the inlined delay() of
// app/authorize/AuthorizeCoroutine.kt names it: hands on to the library's delay(), which schedules
// the resume on the context's own Delay or on the default one.
package app.dispatch2

object NoOpHolder : ContinuationDispatcher {
    override fun scheduleResume(timeMillis: Long, continuation: CancellableContinuation) {
        continuation.delay(timeMillis)
    }
}
