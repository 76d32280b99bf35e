// Stands in for com.bumptech.glide.util.Executors.directExecutor() under the name the blurred-background loader gives it: direct.
package app.vision;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor direct = com.bumptech.glide.util.Executors.directExecutor();

    private ExecutorHolder() {
    }
}
