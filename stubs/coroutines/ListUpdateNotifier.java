// Stands in for CoroutineScope(Dispatchers.Main) under the name WearActivity launches its start coroutine in (mainDispatcher).
package coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ListUpdateNotifier {
    public static final CoroutineScope mainDispatcher = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    private ListUpdateNotifier() {
    }
}
