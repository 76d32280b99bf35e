// The branch of UiCallbackAction.kt that serves only kotlinx-coroutines-android's internals (the
// cancellation of a delayed post in its HandlerContext, whose handler is private there), unchanged;
// it cannot compile against the served library.

// ---- imports ----
import dispatch.LooperScheduler

// ---- invoke, between branches 2 and 4 ----
            // This drops every pending post of that runnable from the handler.
            3 -> {
                (target as LooperScheduler).handler.removeCallbacks(extra as Runnable)
            }

