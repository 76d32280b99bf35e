// Parts of UiCallbackAction.kt that R8 merged from library classes whose own copies the served
// libraries hold: kotlinx-coroutines-android's HandlerContext (the cancellation of a delayed post; its
// handler is private in the served library). Moved here unchanged, with the imports only they use; kept
// out of the build.

// ---- imports ----
import dispatch.LooperScheduler

// ---- invoke, between branches 2 and 4 ----
            // This drops every pending post of that runnable from the handler.
            3 -> {
                (target as LooperScheduler).handler.removeCallbacks(extra as Runnable)
            }

