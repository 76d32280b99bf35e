package app.ui.handlers

import app.dispatch2.AppDispatchers
import kotlinx.coroutines.withContext
import pl.bralenor.mka.imka.ui.WearActivity

// Runs the background part of the wear start-up off the calling dispatcher
suspend fun WearActivity.WearStartCoroutine() {
    // Only WearBackgroundCoroutine is handed to the background dispatcher.
    withContext(AppDispatchers.background) {
        WearConnectedNodesLoader(this@WearStartCoroutine, null).invokeSuspend(Unit)
    }
}
