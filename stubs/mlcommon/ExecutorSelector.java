// Stands in for ML Kit's ExecutorSelector (com.google.mlkit.common internals, which no registry here serves): the executor used when the options name none, ML Kit's background executor.
package mlcommon;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public final class ExecutorSelector {
    public final Supplier<Executor> provider = () -> BackgroundExecutor.INSTANCE;
}
