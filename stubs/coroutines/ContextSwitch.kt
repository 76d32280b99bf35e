// Stands in for kotlinx.coroutines.BuildersKt.withContext as the Kotlin callers name it (CoroutineLauncher.switchContext, through an import alias).
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

object ContextSwitch {
    suspend fun <T> switchContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)
}
