// Stands in for Tasks.await and CollectionsKt.throwIndexOverflow under the R8 name that holds both.
package ga;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.ExecutionException;

public final class xa_2 {
    private xa_2() {
    }

    /** com.google.android.gms.tasks.Tasks.await */
    public static Object b(Task task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }

    /** kotlin.collections.CollectionsKt.throwIndexOverflow */
    public static void r() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
