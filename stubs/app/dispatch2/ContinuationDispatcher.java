// Stands in for kotlinx.coroutines.Delay as the inlined delay() of app/authorize/AuthorizeCoroutine.kt
// names it: scheduleResume(timeMillis, continuation) is scheduleResumeAfterDelay. No library
// dispatcher implements this name, so the code's fallback, NoOpHolder, always schedules.
package app.dispatch2;

public interface ContinuationDispatcher {
    void scheduleResume(long timeMillis, CancellableContinuation continuation);
}
